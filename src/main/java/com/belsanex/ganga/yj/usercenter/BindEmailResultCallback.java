package com.belsanex.ganga.yj.usercenter;

import android.view.View;
import android.widget.Toast;

import com.belsanex.ganga.usercenter.info.UserInfo;

final class BindEmailResultCallback implements RequestCallback {
	private BindEmailDialog dialog;

	BindEmailResultCallback(BindEmailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void RequestResult(boolean result, Object value) {
		if (result) {
			// The email is re-read from the field at reply time, not taken from the request.
			ResourceHelper.getInstance().setEmail(dialog.emailInput.getText().toString());
			// Adds bit 0x2 to the current reg state and keeps the other bits.
			ResourceHelper.getInstance().setRegState(UserInfo.getRegState() | 0x2);
			Toast.makeText(dialog.getContext(),
					ResourceHelper.getString(dialog.getOwnerActivity(), "sf_bind_success"),
					Toast.LENGTH_LONG).show();
			dialog.dismiss();
		} else {
			// value must be a non-null String on failure. Only "bound" keeps the dialog open with
			// an inline error. Network and other failures toast and close it.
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
