/*
 * Turns raw request text into messages, and messages back into reply text.
 */
package welvedor.ws.tomcat.bluebox.protocol;

import welvedor.ws.tomcat.bluebox.data.IBBMessage;

public interface IMessageCodec {

	IBBMessage decode(String rawData) throws BBProtocolException;

	String encode(IBBMessage message);
}
