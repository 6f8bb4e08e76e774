// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.v2.entities;

public record User(String name, Zone zone) {

	public Zone getZone() {
		return zone;
	}
}
