/*
 * End-to-end checks of the BlueBox endpoint: a handshake creates a session whose address comes
 * from the request, later messages with that id pass on to the container, and banned or malformed
 * requests get an empty 200 reply. Forwarding and the ban list are set before the server starts
 * and are shared by every test in the class.
 */
package welvedor.ws.tomcat.bluebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smartfoxserver.bitswarm.core.BitSwarmEngine;
import com.smartfoxserver.v2.SmartFoxServer;

import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import welvedor.ws.tomcat.TestServer;

public class BBSessionFilterTest {

	private static final SmartFoxServer.WebServerSettings webServer = SmartFoxServer.getInstance().getConfigurator().getServerSettings().webServer;

	@BeforeClass
	public static void start() throws Exception {
		// With forwarding on, the session address is taken from the last X-Forwarded-For hop
		// rather than the socket.
		webServer.isXForwardedForActive = true;
		BitSwarmEngine.getInstance().getSocketAcceptor().getConnectionFilter().bannedAddresses.add("127.0.0.9");
		TestServer.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		TestServer.stop();
		// Puts the flag back to its default so later test classes see direct addresses.
		webServer.isXForwardedForActive = false;
	}

	private static String sessionAddress(String id) {
		return SmartFoxServer.getInstance().getSessionManager().getLocalSessionByHash(id).getAddress();
	}

	@Test
	public void handshakeGivesSessionAndMessagesWithItPassDown() throws Exception {
		HttpResponse<String> reply = TestServer.bluebox("null|connect|null");
		assertEquals(200, reply.statusCode());
		// The reply echoes the connect command with a word-character session id in front.
		assertTrue(reply.body(), reply.body().matches("\\w+\\|connect\\|null"));
		
		String id = reply.body().split("\\|")[0];
		// Without a forwarding header the socket address is recorded, here the loopback the client
		// sent from.
		assertEquals("127.0.0.1", sessionAddress(id));
		
		// The container's default servlet answers what the filter hands down
		assertEquals(404, TestServer.bluebox(id + "|ping|a|b").statusCode());
	}

	@Test
	public void lastForwardedHopIsTheClientAndBannedOnesGetNothing() throws Exception {
		String id = TestServer.handshake("X-Forwarded-For", "127.0.0.7, 127.0.0.8");
		assertEquals("127.0.0.8", sessionAddress(id));
		
		HttpResponse<String> refused = TestServer.bluebox("null|connect|null", "X-Forwarded-For", "127.0.0.8, 127.0.0.9");
		assertEquals(200, refused.statusCode());
		assertEquals("", refused.body());
	}

	@Test
	public void badRequests() throws Exception {
		// A body with no sfsHttp field fails with 500, unlike malformed messages.
		assertEquals(500, TestServer.post("/BlueBox.do", "application/x-www-form-urlencoded", "other=1").statusCode());
		
		// No second separator, an empty command, and a disconnect with no session each get an
		// empty 200.
		for (String raw : new String[] { "garbage", "null||x", "null|disconnect|null" }) {
			HttpResponse<String> reply = TestServer.bluebox(raw);
			assertEquals(raw, 200, reply.statusCode());
			assertEquals(raw, "", reply.body());
		}
	}
}
