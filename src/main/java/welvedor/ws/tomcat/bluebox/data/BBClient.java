package welvedor.ws.tomcat.bluebox.data;

import com.smartfoxserver.bitswarm.sessions.ISession;
import com.smartfoxserver.bitswarm.sessions.bluebox.IBBClient;

import javax.servlet.ServletContext;

/**
 * A BlueBox client: its session, the address it connected from and the servlet context that
 * serves it.
 */
public class BBClient implements IBBClient {

	private final ISession session;
	private final String remoteAddress;
	private final ServletContext servletContext;

	public BBClient(ISession session, String remoteAddress, ServletContext servletContext) {
		this.session = session;
		this.remoteAddress = remoteAddress;
		this.servletContext = servletContext;
		
		// The upload servlet compares the sender's address with this one
		session.setAddress(remoteAddress);
	}

	/**
	 * The session's hash id, the token that the client sends back.
	 */
	@Override
	public String getSessionId() {
		return session.getHashId();
	}
}
