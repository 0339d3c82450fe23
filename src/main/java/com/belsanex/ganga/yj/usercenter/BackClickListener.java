/*
 * On a click, leaves email registration and reopens the login dialog with the dialog's source
 * value.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;

final class BackClickListener extends NoDoubleClickListener {
	private EmailRegisterDialog dialog;

	BackClickListener(EmailRegisterDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		dialog.dismiss();
		new LoginDialog(dialog.getContext(), dialog.source).show();
	}
}
