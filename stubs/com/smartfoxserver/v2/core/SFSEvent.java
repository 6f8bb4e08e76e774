// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.v2.core;

import java.util.Map;

public record SFSEvent(SFSEventType type, Map<ISFSEventParam, Object> params) {

	public SFSEventType getType() {
		return type;
	}

	public Object getParameter(ISFSEventParam param) {
		return params.get(param);
	}
}
