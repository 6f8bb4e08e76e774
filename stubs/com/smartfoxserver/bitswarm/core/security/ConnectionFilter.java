// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.bitswarm.core.security;

import com.smartfoxserver.bitswarm.exceptions.RefusedAddressException;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Refuses the addresses of the "bannedAddresses" setting (comma-separated) and records the others.
 */
public class ConnectionFilter implements IConnectionFilter {

	public final Set<String> bannedAddresses = ConcurrentHashMap.newKeySet();
	private final Set<String> addresses = ConcurrentHashMap.newKeySet();

	public ConnectionFilter() {
		Arrays.stream(System.getProperty("bannedAddresses", "").split(","))
			.map(String::trim).filter(a -> !a.isEmpty()).forEach(bannedAddresses::add);
	}

	@Override
	public void validateAndAddAddress(String address) throws RefusedAddressException {
		if (bannedAddresses.contains(address))
			throw new RefusedAddressException("Address is banned: " + address);

		addresses.add(address);
	}
}
