package welvedor.ws.tomcat.bluebox.data;

/**
 * A BlueBox message: the client's session id (null before the handshake), a command and its data.
 */
public interface IBBMessage {

	String getSessionId();

	String getCommand();

	String getData();
}
