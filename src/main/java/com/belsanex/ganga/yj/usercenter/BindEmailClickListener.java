/*
 * On the bind button, reads the typed email and sends the bind request only if it passes the email
 * check. Otherwise it shows the invalid-email message under the field.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;

final class BindEmailClickListener extends NoDoubleClickListener {
	private BindEmailDialog dialog;

	BindEmailClickListener(BindEmailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		UserCenterLog.log("BindEmailDialog onNoDoubleClick: btn_bind");
		String email = dialog.emailInput.getText().toString();
		if (PasswordValidator.isEmail(email)) {
			dialog.bindEmail(email);
		} else {
			dialog.invalidEmailText.setText(ResourceHelper.getString(dialog.getOwnerActivity(),
					"sf_invalid_email"));
			dialog.invalidEmailText.setVisibility(View.VISIBLE);
		}
	}
}
