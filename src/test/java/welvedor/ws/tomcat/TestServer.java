/*
 * Test helper that boots the embedded web server and sends HTTP POSTs to it through one shared
 * client; start must run before any request, since each URL reads the port from the running
 * connector.
 */
package welvedor.ws.tomcat;

import com.smartfoxserver.v2.SmartFoxServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;

import org.apache.catalina.startup.Tomcat;

/**
 * The server as the README starts it, on a free port, and requests to it.
 */
public final class TestServer {

	private static final HttpClient client = HttpClient.newHttpClient();
	/**
	 * Set by start and read by post and stop, so calling either before start throws
	 * NullPointerException.
	 */
	private static Tomcat tomcat;

	public static void start() throws Exception {
		// Port 0 lets the system pick a free port.
		tomcat = SmartFoxServer.start(0);
	}

	public static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	public static HttpResponse<String> post(String path, String contentType, String body, String... headers) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + path))
			.header("Content-Type", contentType).POST(HttpRequest.BodyPublishers.ofString(body));
		
		// Extra headers come as name, value pairs and are only added when some are given.
		if (headers.length > 0)
			request.headers(headers);
		
		return client.send(request.build(), BodyHandlers.ofString());
	}

	public static HttpResponse<String> bluebox(String sfsHttp, String... headers) throws Exception {
		// The message goes into the sfsHttp form field unencoded, so its '|' characters travel as
		// they are.
		return post("/BlueBox.do", "application/x-www-form-urlencoded", "sfsHttp=" + sfsHttp, headers);
	}

	/** The session id that a BlueBox handshake answers. */
	public static String handshake(String... headers) throws Exception {
		// A handshake reply reads "id|connect|null", so the text before the first '|' is the new
		// session id.
		return bluebox("null|connect|null", headers).body().split("\\|")[0];
	}
}
