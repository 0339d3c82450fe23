/*
 * Decodes the email-verify reply for the account verify dialog. Result 0 records the returned time
 * and replaces this dialog with the code-entry dialog for the same account. Results 2 and 3 show
 * inline errors and keep the dialog open. A null decode, a missing ack, any other result or a
 * protocol error falls through to handler code 3 for network errors, or 2 otherwise.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;

import org.apache.http.ProtocolException;

final class EmailVerifyCallback implements ResponseListener {
	private AccountVerifyDialog dialog;

	EmailVerifyCallback(AccountVerifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void response(boolean success, ResponsePacket reply, String errorCode) {
		if (success) {
			MessageDecoder decoder = new MessageDecoder();
			decoder.register(MessageIds.EMAIL_VERIFY_ACK, new EmailVerifyAckParser());
			try {
				DecodedMessages responseData = decoder.decode(reply.buffer.data);
				if (responseData != null) {
					EmailVerifyAck emailVerifyAck = (EmailVerifyAck) responseData.get(MessageIds.EMAIL_VERIFY_ACK);
					if (emailVerifyAck != null) {
						DebugLog.log("emailVeryfyReq: #result=" + emailVerifyAck.result + " #time=" + emailVerifyAck.time);
						UserCenterLog.log("emailVeryfyReq: #result=" + emailVerifyAck.result + " #time="
								+ emailVerifyAck.time);
						if (emailVerifyAck.result == 0) {
							// The time is stored on the dialog before dismissing, and the new
							// dialog is given it from there.
							dialog.verifyTime = emailVerifyAck.time;
							dialog.dismiss();
							new EmailCodeDialog(dialog.getContext(), dialog.verifyTime, dialog.account).show();
							return;
						} else if (emailVerifyAck.result == 2) {
							dialog.errorText.setText(ResourceHelper.getString(dialog.context, "sf_unbind_email_error"));
							dialog.errorText.setVisibility(View.VISIBLE);
							return;
						} else if (emailVerifyAck.result == 3) {
							dialog.errorText.setText(ResourceHelper.getString(dialog.context, "sf_invalid_email"));
							dialog.errorText.setVisibility(View.VISIBLE);
							return;
						}
					}
				}
			} catch (ProtocolException e) {
				e.printStackTrace();
			}
		}
		if (errorCode != null && errorCode.equals("networkerror")) {
			dialog.sendHandlerMessage(3, "");
		} else {
			dialog.sendHandlerMessage(2, "");
		}
	}
}
