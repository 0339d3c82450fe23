/*
 * Empties the register dialog's password field on click, ignoring a repeat within a second.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;

final class ClearPasswordClickListener extends NoDoubleClickListener {
	private EmailRegisterDialog dialog;

	ClearPasswordClickListener(EmailRegisterDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		dialog.passwordInput.setText("");
	}
}
