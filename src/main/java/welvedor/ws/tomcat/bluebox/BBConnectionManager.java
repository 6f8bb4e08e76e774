/*
 * Keeps one shared registry of BlueBox clients, keyed by session id, plus the traffic stats object
 * that init creates.
 */
package welvedor.ws.tomcat.bluebox;

import com.smartfoxserver.bitswarm.sessions.bluebox.BBStats;
import com.smartfoxserver.bitswarm.sessions.bluebox.IBBClient;
import com.smartfoxserver.bitswarm.sessions.bluebox.IBBConnectionManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the connected BlueBox clients by session id, and the BlueBox traffic stats.
 */
public class BBConnectionManager implements IBBConnectionManager {

	private static final BBConnectionManager instance = new BBConnectionManager();
	
	private final Map<String, IBBClient> clients = new ConcurrentHashMap<>();
	/**
	 * Null until init runs, so getBBStats returns null before then; volatile so the object init
	 * sets is seen by request threads, and each init call starts fresh counters.
	 */
	private volatile BBStats stats;

	public static BBConnectionManager getInstance() {
		return instance;
	}

	private BBConnectionManager() {
	}

	public void init() {
		stats = new BBStats();
	}

	public void addClient(String sessionId, IBBClient client) {
		// A second client under the same session id replaces the first.
		clients.put(sessionId, client);
	}

	@Override
	public BBStats getBBStats() {
		return stats;
	}
}
