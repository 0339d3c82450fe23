/*
 * Drives the login screen. Its three buttons share one click handler, which opens sign-up, rejects
 * empty input, sends a LOGIN request, or opens the forgot-password flow. A good reply also saves
 * the account name to preferences through AccountStore. Any failure only shows a toast and leaves
 * the dialog open for another try.
 */
package com.belsanex.ganga.yj.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belsanex.ganga.usercenter.info.UserInfo;

/**
 * Account and password sign-in. A good reply stores the session and hands over to
 * AutoLoginDialog, which signs in with it and reports the user to the game.
 */
public final class LoginDialog extends UserCenterDialog implements View.OnClickListener, ResponseListener {
	private EditText accountInput;
	private EditText passwordInput;
	private String account;

	public LoginDialog(Context context, String source) {
		super(context, source, "belsanex_login");
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		accountInput = (EditText) find("account_input");
		passwordInput = (EditText) find("password_input");
		find("btn_login").setOnClickListener(this);
		find("btn_register").setOnClickListener(this);
		find("btn_forget_passwd").setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		// Kept in a field because the reply arrives later, and response stores it as the user
		// name.
		account = accountInput.getText().toString();
		String password = passwordInput.getText().toString();
		boolean login = v == find("btn_login");
		if (v == find("btn_register")) {
			dismiss();
			new EmailRegisterDialog(context, source).show();
		} else if (account.isEmpty() || (login && password.isEmpty())) {
			// Reached on login with either field empty, or on forgot password with an empty
			// account. Register never gets here because its branch comes first.
			toast("sf_account_input_empty");
		} else if (login) {
			new RequestSender().send(context, 5, RequestPacket.ofStrings(account, password),
					MessageIds.LOGIN_REQ, MessageIds.LOGIN_ACK, this);
		} else {
			dismiss();
			new IdentityVerifyDialog(context, source, account).show();
		}
	}

	// The reply is int result, long userId and string sessionId.
	@Override
	public final void response(boolean success, ResponsePacket reply, String errorCode) {
		if (success && reply.buffer.readInt() == 0) {
			UserInfo.setUserId(reply.buffer.readLong());
			UserInfo.setSessionId(reply.readString(2));
			// The reply carries no name, so the typed account becomes the user name.
			UserInfo.setUserName(account);
			AccountStore.save(context, UserInfo.getUserName());
			dismiss();
			new AutoLoginDialog(context).show();
		} else {
			toast("networkerror".equals(errorCode) ? "sf_network_error" : "sf_login_error");
		}
	}
}
