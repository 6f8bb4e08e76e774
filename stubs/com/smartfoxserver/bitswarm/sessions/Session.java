// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.bitswarm.sessions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Session implements ISession {

	private final String hashId;
	private final Map<String, Object> systemProperties = new ConcurrentHashMap<>();
	private volatile String address;

	public Session(String hashId) {
		this.hashId = hashId;
	}

	@Override
	public String getHashId() {
		return hashId;
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public void setSystemProperty(String name, Object value) {
		systemProperties.put(name, value);
	}

	@Override
	public String toString() {
		return "Session(" + hashId + ", " + address + ")";
	}
}
