/*
 * Keeps one shared instance holding the server URL, which RequestSender reads on every request,
 * and the game listener returned by getListener. The string constants are public key names for
 * callers. logout clears the session and reopens the login dialog.
 */
package com.belsanex.ganga.usercenter;

import android.app.Activity;

import com.belsanex.ganga.usercenter.info.UserInfo;
import com.belsanex.ganga.yj.usercenter.LoginDialog;

/**
 * The game's entry point: init hands in the server URL and the listener before any dialog shows.
 */
public final class SFUserCenter {
	public static final String USER_ID = "userId";
	public static final String USER_NAME = "userName";
	public static final String SESSION_ID = "sessionId";
	public static final String EXTEND = "extend";

	private static final SFUserCenter INSTANCE = new SFUserCenter();

	private String serverUrl;
	private UserCenterListener listener;

	public static SFUserCenter instance() {
		return INSTANCE;
	}

	public void init(String serverUrl, UserCenterListener listener) {
		this.serverUrl = serverUrl;
		this.listener = listener;
	}

	public UserCenterListener getListener() {
		return listener;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	/**
	 * The session id is cleared first, so requests from the new login dialog carry an empty
	 * session string, since RequestPacket writes null as empty.
	 */
	public void logout(Activity activity, String source) {
		UserInfo.setSessionId(null);
		new LoginDialog(activity, source).show();
	}
}
