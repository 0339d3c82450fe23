/*
 * Acts on the bind-email result. Success records the sent email, adds the email bit to the
 * registration state, shows a toast and closes. Failures show a toast and close, except "bound",
 * which keeps the dialog open with an inline message so another address can be tried.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;
import android.widget.Toast;

import com.belsanex.ganga.usercenter.info.UserInfo;

final class BindEmailResultCallback implements RequestCallback {
	private BindEmailDialog dialog;

	private String email;

	BindEmailResultCallback(BindEmailDialog dialog, String email) {
		this.dialog = dialog;
		this.email = email;
	}

	@Override
	public final void RequestResult(boolean result, Object value) {
		if (result) {
			// Stores the email that the request sent, not what the field holds now.
			ResourceHelper.getInstance().setEmail(email);
			// Sets bit 0x2 on the current state, so 1 becomes 3 and a state of 3 stays 3.
			ResourceHelper.getInstance().setRegState(UserInfo.getRegState() | 0x2);
			Toast.makeText(dialog.getContext(),
					ResourceHelper.getString(dialog.getOwnerActivity(), "sf_bind_success"),
					Toast.LENGTH_LONG).show();
			dialog.dismiss();
		} else {
			// "networkerror" and any unrecognised value both close the dialog.
			if (value.equals("networkerror")) {
				Toast.makeText(dialog.getContext(),
						ResourceHelper.getString(dialog.getOwnerActivity(), "sf_network_error"),
						Toast.LENGTH_LONG).show();
				dialog.dismiss();
			} else {
				if (value.equals("bound")) {
					dialog.invalidEmailText.setText(ResourceHelper.getString(dialog.getOwnerActivity(),
							"sf_bind_email_error"));
					dialog.invalidEmailText.setVisibility(View.VISIBLE);
				} else {
					Toast.makeText(dialog.getContext(),
							ResourceHelper.getString(dialog.getOwnerActivity(), "sf_bind_fail"),
							Toast.LENGTH_LONG).show();
					dialog.dismiss();
				}
			}
		}
	}
}
