// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.bitswarm.sessions.bluebox;

import java.util.concurrent.atomic.AtomicLong;

/** Counts the BlueBox packets read and their sizes. */
public class BBStats {

	private final AtomicLong readPackets = new AtomicLong();
	private final AtomicLong readBytes = new AtomicLong();

	public void addReadPacket(int size) {
		readPackets.incrementAndGet();
		readBytes.addAndGet(size);
	}
}
