/*
 * Collects an email and password for a new account, checks them locally, and sends a registration
 * request. onCreate wires the back, register, clear and show-password controls to package fields
 * used by the listeners and watchers. The register button calls checkInput and then register.
 * RegisterCallback's outcome returns through sendHandlerMessage to EmailRegisterHandler, which
 * calls loginSuccess on success. Back, by key or by button, reopens the login dialog with the
 * saved source.
 */
package com.belsanex.ganga.yj.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsanex.ganga.usercenter.SFUserCenter;
import com.belsanex.ganga.usercenter.info.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailRegisterDialog extends Dialog {
	Context context;

	EditText emailInput;

	ImageView clearEmailButton;

	TextView invalidUsernameText;

	EditText passwordInput;

	private CheckBox showPasswordCheckBox;

	ImageView clearPasswordButton;

	TextView invalidPasswordText;

	/**
	 * Created with the dialog, so its messages run on the thread that builds the dialog.
	 */
	Handler handler = new EmailRegisterHandler(this);
	String source;

	public EmailRegisterDialog(Context context, Object source) {
		super(context, ResourceHelper
				.getStyleId(context, "sf_dialog_style"));

		setCanceledOnTouchOutside(false);
		setCancelable(false);
		this.context = context;
		// The cast throws at construction if source is not a String; null passes through.
		this.source = (String) source;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	}

	private int getResourceId(String resourceId) {
		return ResourceHelper.getId(getContext(), resourceId);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View layout = View.inflate(getContext(),
				ResourceHelper.getLayoutId(getContext(), "belsanex_email_register"), null);

		layout.findViewById(getResourceId("btn_back")).setOnClickListener(
				new BackClickListener(this));

		layout.findViewById(getResourceId("btn_reigster_immediately")).setOnClickListener(
				new RegisterClickListener(this));

		this.invalidUsernameText = ((TextView) layout.findViewById(getResourceId("invalid_username")));

		this.clearEmailButton = ((ImageView) layout.findViewById(getResourceId("clear_email")));
		this.clearEmailButton.setOnClickListener(new ClearEmailInputClickListener(this));

		this.emailInput = ((EditText) layout.findViewById(getResourceId("email_input")));
		emailInput.addTextChangedListener(new RegisterEmailWatcher(this));

		this.invalidPasswordText = ((TextView) layout.findViewById(getResourceId("invalid_passwd")));

		this.clearPasswordButton = ((ImageView) layout.findViewById(getResourceId("clear_password")));
		this.clearPasswordButton.setOnClickListener(new ClearPasswordClickListener(this));

		this.passwordInput = ((EditText) layout.findViewById(getResourceId("password_input")));
		passwordInput.addTextChangedListener(new RegisterPasswordWatcher(this));

		this.showPasswordCheckBox = ((CheckBox) layout.findViewById(getResourceId("cb_display_passwd")));
		this.showPasswordCheckBox.setOnCheckedChangeListener(new ShowPasswordCheckListener(this));

		setContentView(layout);
	}

	// returns an error message, or null when the input is valid
	String checkInput(String userName, String password) {
		String errorMsg = null;

		// Checks run in order and the first failure wins, so an empty field hides any length or
		// format error.
		if ((userName == null || userName.isEmpty()) || (password == null || password.isEmpty())) {
			errorMsg = ResourceHelper.getString(this.context, "sf_account_input_empty");
		} else {
			if (userName.length() < 6) {
				errorMsg = ResourceHelper.getString(this.context, "sf_invalid_username");
			} else if (password.length() < 6) {
				errorMsg = ResourceHelper.getString(this.context, "sf_invalid_passwd");
			} else if (!PasswordValidator.isEmail(userName)) {
				errorMsg = ResourceHelper.getString(this.context, "sf_invalid_email");
			}
		}
		return errorMsg;
	}

	void register() {
		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.userName = this.emailInput.getText().toString();
		registerInfo.password = this.passwordInput.getText().toString();
		// RegisterCallback keeps the submitted name for handling the reply. The REGISTER_REQ id
		// both builds the packet and identifies the request.
		registerInfo.type = 3;
		new RequestSender().send(this.context, 5, new RegisterRequest(MessageIds.REGISTER_REQ, registerInfo),
				MessageIds.REGISTER_REQ, MessageIds.REGISTER_ACK,
				new RegisterCallback(this, registerInfo.userName));
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the bind dialog, back here returns to the login dialog instead of only closing.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			dismiss();
			new LoginDialog(getContext(), this.source).show();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Saves false to the login-state store, remembers the account name and marks the user logged
	 * in. It then reports id, name and session through listener code 2. The dialog itself is not
	 * dismissed here.
	 */
	protected final void loginSuccess() {
		LoginStateStore.save(context, false);
		AccountStore.save(context, UserInfo.getUserName());
		PasswordValidator.setLoggedIn(true);
		JSONObject dataWrapper = new JSONObject();
		try {
			dataWrapper.put(SFUserCenter.USER_ID, UserInfo.getUserId());
			dataWrapper.put(SFUserCenter.USER_NAME, UserInfo.getUserName());
			dataWrapper.put(SFUserCenter.SESSION_ID, UserInfo.getSessionId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SFUserCenter.instance().getListener().onCallBack(2, dataWrapper.toString());
	}

	/**
	 * Posts the code with no delay, unlike the auto-login dialog.
	 */
	void sendHandlerMessage(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}
}
