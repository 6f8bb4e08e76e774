// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.bitswarm.core;

import com.smartfoxserver.bitswarm.core.security.ConnectionFilter;
import com.smartfoxserver.bitswarm.sessions.SessionManager;

public class BitSwarmEngine {

	private static final BitSwarmEngine instance = new BitSwarmEngine();

	private final SocketAcceptor socketAcceptor = new SocketAcceptor();
	private final SessionManager sessionManager = new SessionManager();

	public static BitSwarmEngine getInstance() {
		return instance;
	}

	public SocketAcceptor getSocketAcceptor() {
		return socketAcceptor;
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}

	public static class SocketAcceptor {
		private final ConnectionFilter connectionFilter = new ConnectionFilter();

		public ConnectionFilter getConnectionFilter() {
			return connectionFilter;
		}
	}
}
