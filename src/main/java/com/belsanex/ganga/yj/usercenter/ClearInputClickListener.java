/*
 * Empties the account verify input; AccountInputWatcher then hides the clear button for the empty
 * text.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;

final class ClearInputClickListener extends NoDoubleClickListener {
	private AccountVerifyDialog dialog;

	ClearInputClickListener(AccountVerifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		dialog.accountInput.setText("");
	}
}
