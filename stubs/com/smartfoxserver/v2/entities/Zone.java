// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.v2.entities;

public class Zone {

	private final String name;

	/** From the "uploadEnabled" setting, true by default. */
	public volatile boolean uploadEnabled = Boolean.parseBoolean(System.getProperty("uploadEnabled", "true"));

	public Zone(String name) {
		this.name = name;
	}

	public boolean isUploadEnabled() {
		return uploadEnabled;
	}

	@Override
	public String toString() {
		return name;
	}
}
