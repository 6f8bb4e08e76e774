// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.bitswarm.sessions;

import com.smartfoxserver.v2.SmartFoxServer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SessionManager {

	private final Map<String, ISession> sessions = new ConcurrentHashMap<>();

	public ISession createBlueBoxSession() {
		return new Session(UUID.randomUUID().toString().replace("-", ""));
	}

	/**
	 * Keeps the session by its hash id and, standing in for the login that a game client sends,
	 * logs it in as a guest user of the server's zone.
	 */
	public void addSession(ISession session) {
		sessions.put(session.getHashId(), session);
		SmartFoxServer.getInstance().getUserManager().login(session);
	}

	public ISession getLocalSessionByHash(String hash) {
		return sessions.get(hash);
	}
}
