/*
 * Resolves layouts, ids, styles and strings by name in the host app's package through
 * getIdentifier. It also wraps a few user-center calls: a CHANGE_PASSWORD request, and setters
 * that write into UserInfo.
 */
package com.belsanex.ganga.yj.usercenter;

import android.content.Context;

import com.belsanex.ganga.usercenter.info.UserInfo;

/**
 * Looks resources up by name, so the library works inside whatever package the game has.
 */
public final class ResourceHelper {
	private static final ResourceHelper INSTANCE = new ResourceHelper();

	public static ResourceHelper getInstance() {
		return INSTANCE;
	}

	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getStyleId(Context context, String name) {
		return getIdentifier(context, name, "style");
	}

	public static String getString(Context context, String name) {
		// getIdentifier returns 0 for an unknown name, and getString then throws
		// Resources.NotFoundException.
		return context.getString(getIdentifier(context, name, "string"));
	}

	public static void changePassword(Context context, String oldPassword, String newPassword,
			RequestCallback callback) {
		// The old password goes first, then the new one, each as a 2-byte-length string.
		// RequestResultAdapter maps a result of 0 to success.
		new RequestSender().send(context, 5, RequestPacket.ofStrings(oldPassword, newPassword),
				MessageIds.CHANGE_PASSWORD_REQ,
				MessageIds.CHANGE_PASSWORD_ACK, new RequestResultAdapter(INSTANCE, callback));
	}

	public void setEmail(String email) {
		UserInfo.setEmail(email);
	}

	public void setRegState(int regState) {
		UserInfo.setRegState(regState);
	}
}
