/*
 * Handles the bind-state reply for the account verify dialog. On a zero bind result it reads the
 * state, phone and email, then posts code 1 with "email" or "other". Any other outcome posts code
 * 3 for a network error, or 2 otherwise.
 */
package com.belsanex.ganga.yj.usercenter;

final class AccountVerifyBindCallback implements ResponseListener {
	private AccountVerifyDialog dialog;

	AccountVerifyBindCallback(AccountVerifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void response(boolean success, ResponsePacket reply, String errorCode) {
		if (success) {
			int bindResult = reply.buffer.readInt();
			if (bindResult == 0) {
				int bindState = reply.buffer.readInt();
				String phoneNum = reply.readString(2);
				String email = reply.readString(2);
				DebugLog.log("AccountVerifyDialog: #bindResult=" + bindResult + " #bindState=" + bindState
						+ " #phoneNum=" + phoneNum + " #email=" + email);
				UserCenterLog.log("AccountVerifyDialog: #bindResult=" + bindResult + " #bindState=" + bindState
						+ " #phoneNum=" + phoneNum + " #email=" + email);
				// Only bit 0x2 is tested, so a state of 3 or 2 gives "email" and a state of 4
				// gives "other".
				if ((bindState & 0x2) != 0) {
					dialog.sendHandlerMessage(1, "email");
				} else {
					dialog.sendHandlerMessage(1, "other");
				}
				return;
			}
		}
		if (errorCode != null && errorCode.equals("networkerror")) {
			dialog.sendHandlerMessage(3, "");
		} else {
			dialog.sendHandlerMessage(2, "");
		}
	}
}
