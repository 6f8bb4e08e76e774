// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.bitswarm.exceptions;

public class RefusedAddressException extends Exception {

	private static final long serialVersionUID = 1L;

	public RefusedAddressException(String message) {
		super(message);
	}
}
