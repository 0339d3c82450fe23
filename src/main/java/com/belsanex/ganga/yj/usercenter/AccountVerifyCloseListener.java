/*
 * On a click, closes the account verify dialog and reopens the login dialog with the same source
 * value.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;

final class AccountVerifyCloseListener extends NoDoubleClickListener {
	private AccountVerifyDialog dialog;

	AccountVerifyCloseListener(AccountVerifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		dialog.dismiss();
		new LoginDialog(dialog.getContext(), dialog.source).show();
	}
}
