/*
 * Acts on codes posted by the account verify callbacks. Codes 2 and 3 show error toasts. Code 1
 * reads a string payload and either starts email verification or swaps to the unbound-account
 * dialog.
 */
package com.belsanex.ganga.yj.usercenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class AccountVerifyHandler extends Handler {
	private AccountVerifyDialog dialog;

	AccountVerifyHandler(AccountVerifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			Toast.makeText(dialog.context, ResourceHelper.getString(dialog.context, "sf_account_verify_error"),
					Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(dialog.context, ResourceHelper.getString(dialog.context, "sf_network_error"),
					Toast.LENGTH_LONG).show();
			break;
		case 1:

			// Any payload other than "email" or "other" makes code 1 do nothing.
			String msgStr = (String) msg.obj;
			if (msgStr.equals("email")) {
				dialog.requestEmailVerify();
			} else if (msgStr.equals("other")) {
				dialog.dismiss();
				new UnboundAccountDialog(dialog.getContext(), dialog.source).show();
			}
			break;
		}
	}
}
