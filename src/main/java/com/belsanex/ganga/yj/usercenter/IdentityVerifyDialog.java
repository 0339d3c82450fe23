package com.belsanex.ganga.yj.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Forgot password: asks the account's bind state at once. IdentityVerifyCallback then calls
 * verifyByPhone or opens the email or unbound path.
 */
final class IdentityVerifyDialog extends UserCenterDialog implements Handler.Callback, ResponseListener {
	String phoneNum;
	private String account;
	private Handler handler = new Handler(this);
	private TextView tipText;

	IdentityVerifyDialog(Context context, String source, String account) {
		super(context, source, "belsanex_identity_verify");
		this.account = account;
		new RequestSender().send(context, 5, RequestPacket.ofStrings(account),
				MessageIds.BIND_STATE_REQ, MessageIds.BIND_STATE_ACK, new IdentityVerifyCallback(this));
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tipText = (TextView) find("verify_tip");
	}

	void verifyByPhone() {
		tipText.setText(String.format(ResourceHelper.getString(context, "sf_phone_verify_tip"), phoneNum));
		new RequestSender().send(context, 5, RequestPacket.ofStrings(account),
				MessageIds.PHONE_VERIFY_REQ, MessageIds.PHONE_VERIFY_ACK, this);
	}

	// The PHONE_VERIFY reply is int result and int time, the seconds the code is valid.
	@Override
	public final void response(boolean success, ResponsePacket reply, String errorCode) {
		if (success && reply.buffer.readInt() == 0) {
			dismiss();
			new EmailCodeDialog(context, reply.buffer.readInt(), account).show();
		} else {
			sendHandlerMessage("networkerror".equals(errorCode) ? 2 : 3, "");
		}
	}

	void sendHandlerMessage(int what, String obj) {
		handler.sendMessage(handler.obtainMessage(what, obj));
	}

	// 2 is a network error and 3 a verify error; both return to the login dialog.
	@Override
	public final boolean handleMessage(Message msg) {
		toast(msg.what == 2 ? "sf_network_error" : "sf_account_verify_error");
		backToLogin();
		return true;
	}
}
