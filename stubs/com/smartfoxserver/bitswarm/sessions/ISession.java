// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.bitswarm.sessions;

public interface ISession {
	String getHashId();

	String getAddress();

	void setAddress(String address);

	void setSystemProperty(String name, Object value);
}
