/*
 * Shows a tip naming the account and the code's lifetime. On the reset button it checks the new
 * password locally, then sends the account, the typed code and the password as a RESET_PASSWORD
 * request. RequestResultAdapter turns the reply into a RequestResult call, which toasts and either
 * returns to login or leaves the dialog open.
 */
package com.belsanex.ganga.yj.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Resets the password with the code sent to the account's phone or email; time is the seconds
 * the code is valid.
 */
final class EmailCodeDialog extends UserCenterDialog implements View.OnClickListener, RequestCallback {
	private int time;
	private String account;
	private EditText codeInput;
	private EditText passwordInput;

	EmailCodeDialog(Context context, int time, String account) {
		super(context, "Login", "belsanex_email_code");
		this.time = time;
		this.account = account;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) find("code_tip")).setText(String.format(ResourceHelper.getString(context,
				"sf_email_code_tip"), account, time));
		codeInput = (EditText) find("code_input");
		passwordInput = (EditText) find("password_input");
		find("btn_reset").setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		String password = passwordInput.getText().toString();
		// Checking here stops a password outside 6 to 20 letters or digits, such as the
		// five-character abc12, from reaching the server.
		if (!PasswordValidator.isValid(password)) {
			toast("sf_invalid_passwd");
			return;
		}
		new RequestSender().send(context, 5, RequestPacket.ofStrings(account, codeInput.getText()
				.toString(), password), MessageIds.RESET_PASSWORD_REQ, MessageIds.RESET_PASSWORD_ACK,
				new RequestResultAdapter(ResourceHelper.getInstance(), this));
	}

	@Override
	public final void RequestResult(boolean result, Object data) {
		// A failed request and a refusal both arrive with result false, so the same toast covers
		// network errors.
		if (result) {
			toast("sf_reset_password_success");
			backToLogin();
		} else {
			toast("sf_reset_password_failed");
		}
	}
}
