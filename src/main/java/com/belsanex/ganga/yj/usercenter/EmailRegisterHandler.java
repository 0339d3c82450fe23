/*
 * Shows the registration outcome posted by the dialog. Codes 5 and 4 show network and register
 * error toasts and leave the dialog open for another try. Code 1 completes the login. Code 2
 * closes the dialog, shows a login-error toast and reports listener code 6 with an empty string.
 * Other codes are ignored.
 */
package com.belsanex.ganga.yj.usercenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belsanex.ganga.usercenter.SFUserCenter;

final class EmailRegisterHandler extends Handler {
	private EmailRegisterDialog dialog;

	EmailRegisterHandler(EmailRegisterDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 5:
				Toast.makeText(dialog.context,
						ResourceHelper.getString(dialog.context, "sf_network_error"),
						Toast.LENGTH_LONG).show();
				break;
				
			case 4:
				Toast.makeText(dialog.context,
						ResourceHelper.getString(dialog.context, "sf_register_error"), 
						Toast.LENGTH_LONG).show();
				break;
				
			case 1:
				dialog.loginSuccess();
				break;
			
			case 2:
				dialog.dismiss();
				Toast.makeText(dialog.context, ResourceHelper.getString(dialog.context, "sf_login_error"), Toast.LENGTH_LONG).show();
				SFUserCenter.instance().getListener().onCallBack(6, "");
				break;
		}
	}
}
