/*
 * Checks the typed account through the dialog. If checkInput returns a message, it is shown as a
 * toast; only a null result goes on to query the account's bind state.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;
import android.widget.Toast;

final class IdentityVerifyClickListener extends NoDoubleClickListener {
	private AccountVerifyDialog dialog;

	IdentityVerifyClickListener(AccountVerifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		UserCenterLog.log("AccountVerifyDialog onNoDoubleClick: btn_identity_verify");
		String errorMsg = dialog.checkInput(dialog.accountInput.getText().toString());
		if (errorMsg != null) {
			Toast.makeText(dialog.context, errorMsg, Toast.LENGTH_LONG).show();
		} else {
			dialog.queryBindState();
		}
	}
}
