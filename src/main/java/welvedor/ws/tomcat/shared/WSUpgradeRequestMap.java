package welvedor.ws.tomcat.shared;

/**
 * The one map of upgrade requests, shared by the web socket and BlueBox clients.
 */
public class WSUpgradeRequestMap {

	private static final WSUpgradeRequestMap instance = new WSUpgradeRequestMap();

	public static WSUpgradeRequestMap getInstance() {
		return instance;
	}

	private WSUpgradeRequestMap() {
	}
}
