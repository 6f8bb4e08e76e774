// Stand-in for the host game server, which is not to be had: only what this project calls.
package com.smartfoxserver.v2.core;

public enum SFSEventParam implements ISFSEventParam {
	ZONE, USER, UPLOAD_FILE_LIST, UPLOAD_HTTP_PARAMS
}
