/*
 * Checked exception a codec throws for text it cannot decode.
 */
package welvedor.ws.tomcat.bluebox.protocol;

public class BBProtocolException extends Exception {

	private static final long serialVersionUID = 1L;

	public BBProtocolException(String message) {
		super(message);
	}
}
