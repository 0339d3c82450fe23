/*
 * Keeps the account verify dialog's helper views in step with its input. The clear button shows
 * only while the field holds text, and any error text that is showing is hidden as soon as the
 * user edits.
 */
package com.belsanex.ganga.yj.usercenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class AccountInputWatcher implements TextWatcher {
	private AccountVerifyDialog dialog;

	AccountInputWatcher(AccountVerifyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			dialog.clearButton.setVisibility(View.VISIBLE);
		} else {
			dialog.clearButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The error stays hidden until a later failed check shows it again.
		if (dialog.errorText.getVisibility() == View.VISIBLE) {
			dialog.errorText.setVisibility(View.INVISIBLE);
		}
	}
}
