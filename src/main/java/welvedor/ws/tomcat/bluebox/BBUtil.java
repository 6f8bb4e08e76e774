package welvedor.ws.tomcat.bluebox;

import com.smartfoxserver.bitswarm.sessions.bluebox.IBBConnectionManager;

import welvedor.ws.tomcat.bluebox.protocol.IMessageCodec;

/**
 * Holds the connection manager and the codec for code on the same servlet context.
 */
public class BBUtil {

	private final IBBConnectionManager connectionManager;
	private final IMessageCodec codec;

	public BBUtil(IBBConnectionManager connectionManager, IMessageCodec codec) {
		this.connectionManager = connectionManager;
		this.codec = codec;
	}
}
