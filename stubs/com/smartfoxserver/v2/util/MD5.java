// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.v2.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class MD5 {

	private static final MD5 instance = new MD5();

	public static MD5 getInstance() {
		return instance;
	}

	/** The MD5 digest of the text's UTF-8 bytes, as lowercase hex. */
	public String getHash(String text) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
		}
		catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
