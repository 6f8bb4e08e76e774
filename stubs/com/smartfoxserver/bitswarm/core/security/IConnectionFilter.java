// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.bitswarm.core.security;

import com.smartfoxserver.bitswarm.exceptions.RefusedAddressException;

public interface IConnectionFilter {
	void validateAndAddAddress(String address) throws RefusedAddressException;
}
