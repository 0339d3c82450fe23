/*
 * A dialog where the user enters an email to bind to the current account. onCreate wires the bind
 * button, the clear icon and a text watcher to views kept in package fields, which the listeners
 * and the result callback read back. bindEmail sends the request and hands the reply, through
 * RequestResultAdapter, to BindEmailResultCallback along with the email that was sent.
 */
package com.belsanex.ganga.yj.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class BindEmailDialog extends Dialog {
	TextView invalidEmailText;

	ImageView clearEmailButton;

	EditText emailInput;

	public BindEmailDialog(Context context) {
		super(context, ResourceHelper
				.getStyleId(context, "sf_dialog_style"));

		setCanceledOnTouchOutside(false);
		setCancelable(false);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Looks ids up against the owner activity, as the string lookups in the click listener and
	 * result callback also do.
	 */
	private int getResourceId(String resourceId) {
		return ResourceHelper.getId(getOwnerActivity(), resourceId);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View layout = View.inflate(getContext(),
				ResourceHelper.getLayoutId(getContext(), "belsanex_bind_email"), null);

		layout.findViewById(getResourceId("btn_bind")).setOnClickListener(
				new BindEmailClickListener(this));

		this.setContentView(layout);

		invalidEmailText = (TextView) layout.findViewById(getResourceId("invalid_edmail_address"));

		clearEmailButton = (ImageView) layout.findViewById(getResourceId("clear_email_address"));
		clearEmailButton.setOnClickListener(new ClearEmailClickListener(this));

		emailInput = (EditText) layout.findViewById(getResourceId("email_address_input"));
		emailInput.setFocusableInTouchMode(true);
		emailInput.addTextChangedListener(new BindEmailInputWatcher(this));
	}

	void bindEmail(String email) {
		RequestPacket request = new RequestPacket();
		// The request body is the email string alone.
		request.writeString(email, 2);
		new RequestSender().send(getOwnerActivity(), 2, request, MessageIds.BIND_EMAIL_REQ,
				MessageIds.BIND_EMAIL_ACK, new RequestResultAdapter(ResourceHelper.getInstance(),
						new BindEmailResultCallback(this, email)));
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the dialog without opening another; repeated key events go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			dismiss();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
