package welvedor.ws.tomcat.bluebox.protocol;

import welvedor.ws.tomcat.bluebox.data.BBMessage;
import welvedor.ws.tomcat.bluebox.data.IBBMessage;

/**
 * Writes a message as the text "sessionId|command|data", where the word "null" stands for a
 * missing session id or data. Only the first two '|' separate fields, so data may hold '|'.
 */
public class BBMessageCodec implements IMessageCodec {

	private static final String SEPARATOR = "|";
	private static final String NULL = "null";

	@Override
	public IBBMessage decode(String rawData) throws BBProtocolException {
		String[] fields = rawData.split("\\|", 3);
		
		if (fields.length < 3 || fields[1].isEmpty())
			throw new BBProtocolException("Malformed message: " + rawData);
		
		return new BBMessage(orNull(fields[0]), fields[1], orNull(fields[2]));
	}

	@Override
	public String encode(IBBMessage message) {
		return message.getSessionId() + SEPARATOR + message.getCommand() + SEPARATOR + message.getData();
	}
	
	private static String orNull(String field) {
		return NULL.equals(field) ? null : field;
	}
}
