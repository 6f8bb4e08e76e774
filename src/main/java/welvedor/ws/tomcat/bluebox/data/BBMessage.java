/*
 * Immutable value for one decoded BlueBox message, which a codec builds from text and reads back
 * to write a reply.
 */
package welvedor.ws.tomcat.bluebox.data;

public class BBMessage implements IBBMessage {

	private final String sessionId;
	private final String command;
	private final String data;

	public BBMessage(String sessionId, String command, String data) {
		this.sessionId = sessionId;
		this.command = command;
		this.data = data;
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public String getCommand() {
		return command;
	}

	@Override
	public String getData() {
		return data;
	}

	@Override
	public String toString() {
		// String.format prints a null session id or data as the word null.
		return String.format("BBMessage(sessionId: %s, command: %s, data: %s)", sessionId, command, data);
	}
}
