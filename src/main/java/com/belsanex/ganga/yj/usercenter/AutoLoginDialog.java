/*
 * Shows a "logging in" dialog that sends the auto-login request from its constructor, before the
 * view is built, using the stored user id and session. The reply goes to AutoLoginCallback, which
 * posts codes through sendDelayedMessage to AutoLoginHandler. The change-account button sets
 * loggingOut so that the handler only dismisses. Touching outside the dialog cannot cancel it.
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
import android.widget.TextView;

import com.belsanex.ganga.usercenter.info.UserInfo;

public final class AutoLoginDialog extends Dialog {
	/**
	 * The handler reads this on every message; once it is true, any pending outcome only closes
	 * the dialog.
	 */
	boolean loggingOut = false;

	Handler handler = new AutoLoginHandler(this);
	Context context;

	public AutoLoginDialog(Context context) {
		super(context, ResourceHelper
				.getStyleId(context, "sf_dialog_style"));

		setCanceledOnTouchOutside(false);
		setCancelable(false);
		this.context = context;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The request body is the user id as a long, followed by the session id string.
		RequestPacket request = new RequestPacket();
		request.buffer.writeLong(UserInfo.getUserId());
		request.writeString(UserInfo.getSessionId(), 2);
		new RequestSender().send(context, 5, request, MessageIds.AUTO_LOGIN_REQ, MessageIds.AUTO_LOGIN_ACK, new AutoLoginCallback(
				this));
	}

	private int getResourceId(String resourceId) {
		return ResourceHelper.getId(getContext(), resourceId);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View layout = View.inflate(getContext(),
				ResourceHelper.getLayoutId(getContext(), "belsanex_auto_login"), null);
		this.setContentView(layout);

		TextView loginMsg = (TextView) layout.findViewById(getResourceId("user_account"));
		loginMsg.setText(UserInfo.getUserName() + ResourceHelper.getString(context, "sf_logging"));

		layout.findViewById(getResourceId("change_accout")).setOnClickListener(
				new ChangeAccountClickListener(this));
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// the back key is swallowed while logging in
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Delays each outcome by 1000 ms, so the dialog stays visible for at least a second after the
	 * reply arrives.
	 */
	void sendDelayedMessage(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessageDelayed(msg, 1000L);
	}
}
