/*
 * Mirrors AccountInputWatcher for the bind-email dialog. The clear icon is visible only while the
 * field has text, and any edit hides an invalid-email message that is showing.
 */
package com.belsanex.ganga.yj.usercenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class BindEmailInputWatcher implements TextWatcher {
	private BindEmailDialog dialog;

	BindEmailInputWatcher(BindEmailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			dialog.clearEmailButton.setVisibility(View.VISIBLE);
		} else {
			dialog.clearEmailButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The message stays hidden until a later invalid input or a "bound" reply shows it again.
		if (dialog.invalidEmailText.getVisibility() == View.VISIBLE) {
			dialog.invalidEmailText.setVisibility(View.INVISIBLE);
		}
	}
}
