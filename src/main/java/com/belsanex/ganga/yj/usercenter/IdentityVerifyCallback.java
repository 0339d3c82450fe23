/*
 * Reads the bind-state reply for identity verification and picks the route. Bit 0x4 leads to phone
 * verification; otherwise bit 0x2 opens the account verify dialog; otherwise the unbound-account
 * dialog opens. The phone number is kept on the dialog for the phone step.
 */
package com.belsanex.ganga.yj.usercenter;

final class IdentityVerifyCallback implements ResponseListener {
	private IdentityVerifyDialog dialog;

	IdentityVerifyCallback(IdentityVerifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void response(boolean success, ResponsePacket reply, String errorCode) {
		if(success) {
			int bindResult = reply.buffer.readInt();
			if (bindResult == 0) {
				int bindState = reply.buffer.readInt();
				dialog.phoneNum = reply.readString(2);
				String email = reply.readString(2);
				DebugLog.log("startIdentityVerify: #bindResult=" + bindResult + " #bindState=" + bindState + " #phoneNum="
						+ dialog.phoneNum + " #email=" + email);
				UserCenterLog.log("startIdentityVerify: #bindResult=" + bindResult + " #bindState=" + bindState + " #phoneNum="
						+ dialog.phoneNum + " #email=" + email);
				// Phone is checked first, so a state of 6, which has both bits, goes to phone.
				if((bindState & 0x4) != 0) {
					dialog.verifyByPhone();
				} else if ((bindState & 0x2) != 0) {
					dialog.dismiss();
					new AccountVerifyDialog(dialog.getContext(), dialog.source).show();
				} else {
					dialog.dismiss();
					new UnboundAccountDialog(dialog.getContext(), dialog.source).show();
				}
				return;
			}
		}
		// Codes here are 2 for network errors and 3 otherwise, the reverse of the account verify
		// callbacks.
		if (errorCode != null && errorCode.equals("networkerror")) {
			dialog.sendHandlerMessage(2, "");
		} else {
			dialog.sendHandlerMessage(3, "");
		}
	}
}
