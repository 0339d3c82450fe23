/*
 * Holds an account field with a clear button and an error line, all wired to listeners in
 * onCreate. queryBindState sends a BIND_STATE request for the typed account. requestEmailVerify
 * sends an EMAIL_VERIFY request for that stored account, so queryBindState has to run first.
 */
package com.belsanex.ganga.yj.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Asks for the account again and verifies it by its bound email.
 */
final class AccountVerifyDialog extends UserCenterDialog {
	int verifyTime;
	String account;
	EditText accountInput;
	ImageView clearButton;
	TextView errorText;
	Handler handler = new AccountVerifyHandler(this);

	AccountVerifyDialog(Context context, String source) {
		super(context, source, "belsanex_account_verify");
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		accountInput = (EditText) find("account_input");
		clearButton = (ImageView) find("clear_account");
		errorText = (TextView) find("account_error");
		accountInput.addTextChangedListener(new AccountInputWatcher(this));
		clearButton.setOnClickListener(new ClearInputClickListener(this));
		find("btn_identity_verify").setOnClickListener(new IdentityVerifyClickListener(this));
		find("btn_close").setOnClickListener(new AccountVerifyCloseListener(this));
	}

	/**
	 * Returns the localized empty-account message for an empty string, and null when the account
	 * may be sent, so a null result means no error.
	 */
	String checkInput(String account) {
		return account.isEmpty() ? ResourceHelper.getString(context, "sf_account_input_empty") : null;
	}

	// The account is kept at the query, so that the later requests are for the account checked.
	void queryBindState() {
		account = accountInput.getText().toString();
		new RequestSender().send(context, 5, RequestPacket.ofStrings(account),
				MessageIds.BIND_STATE_REQ, MessageIds.BIND_STATE_ACK, new AccountVerifyBindCallback(this));
	}

	/**
	 * Uses a 5 second timeout. If queryBindState has not run, account is null, and writeString
	 * sends it as an empty string.
	 */
	void requestEmailVerify() {
		new RequestSender().send(context, 5, RequestPacket.ofStrings(account),
				MessageIds.EMAIL_VERIFY_REQ, MessageIds.EMAIL_VERIFY_ACK, new EmailVerifyCallback(this));
	}

	void sendHandlerMessage(int what, String obj) {
		handler.sendMessage(handler.obtainMessage(what, obj));
	}
}
