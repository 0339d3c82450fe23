/*
 * Switches the register dialog's password between plain and masked text as the checkbox changes.
 */
package com.belsanex.ganga.yj.usercenter;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

final class ShowPasswordCheckListener implements CompoundButton.OnCheckedChangeListener {
	private EmailRegisterDialog dialog;

	ShowPasswordCheckListener(EmailRegisterDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A null transformation shows the text as typed; the password transformation masks each
		// character.
		dialog.passwordInput.setTransformationMethod(isChecked ? null : PasswordTransformationMethod
				.getInstance());
	}
}
