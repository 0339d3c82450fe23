/*
 * Handles the sign-up reply for EmailRegisterDialog, storing the new user's id, session and name
 * before signalling success.
 */
package com.belsanex.ganga.yj.usercenter;

import com.belsanex.ganga.usercenter.info.UserInfo;

/**
 * Sends EmailRegisterHandler 1 when signed up, 4 when refused, 5 on a network error and 2
 * otherwise.
 */
final class RegisterCallback implements ResponseListener {
	private EmailRegisterDialog dialog;

	private String userName;

	RegisterCallback(EmailRegisterDialog dialog, String userName) {
		this.dialog = dialog;
		this.userName = userName;
	}

	@Override
	public final void response(boolean success, ResponsePacket reply, String errorCode) {
		if (success) {
			// A nonzero result is a refusal, so the id and session are read only when the result
			// is 0.
			if (reply.buffer.readInt() != 0) {
				dialog.sendHandlerMessage(4);
				return;
			}
			UserInfo.setUserId(reply.buffer.readLong());
			UserInfo.setSessionId(reply.readString(2));
			// The name is the one typed in, because the success reply carries only the id and the
			// session.
			UserInfo.setUserName(userName);
			dialog.sendHandlerMessage(1);
		} else if ("networkerror".equals(errorCode)) {
			dialog.sendHandlerMessage(5);
		} else {
			dialog.sendHandlerMessage(2);
		}
	}
}
