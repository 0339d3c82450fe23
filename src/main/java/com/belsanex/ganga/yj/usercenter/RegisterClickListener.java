/*
 * Validates email and password through checkInput. Any error, including a password one, appears in
 * the username error text, and only a clean result starts registration.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;

final class RegisterClickListener extends NoDoubleClickListener {
	private EmailRegisterDialog dialog;

	RegisterClickListener(EmailRegisterDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		UserCenterLog.log("EmailRegisterDialog onNoDoubleClick: btn_reigster_immediately");
		String errorMsg = this.dialog.checkInput(this.dialog.emailInput.getText().toString(),
				this.dialog.passwordInput.getText().toString());

		if (errorMsg != null) {
			this.dialog.invalidUsernameText.setText(errorMsg);
			this.dialog.invalidUsernameText.setVisibility(View.VISIBLE);
		} else {
			this.dialog.register();
		}
	}
}
