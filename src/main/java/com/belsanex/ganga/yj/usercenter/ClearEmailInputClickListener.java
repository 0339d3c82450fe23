/*
 * Empties the registration email field, which fires that field's text watcher like any other edit.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;

final class ClearEmailInputClickListener extends NoDoubleClickListener {
	private EmailRegisterDialog dialog;

	ClearEmailInputClickListener(EmailRegisterDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		dialog.emailInput.setText("");
	}
}
