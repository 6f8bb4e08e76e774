// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.bitswarm.sessions.bluebox;

public interface IBBConnectionManager {
	BBStats getBBStats();
}
