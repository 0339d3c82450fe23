package com.belsanex.ganga.yj.usercenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * As AccountInputWatcher: the clear button shows only while the field has text, and any edit
 * hides a shown error.
 */
class ClearableInputWatcher implements TextWatcher {
	private View clearButton;
	private View errorText;

	ClearableInputWatcher(View clearButton, View errorText) {
		this.clearButton = clearButton;
		this.errorText = errorText;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (errorText.getVisibility() == View.VISIBLE) {
			errorText.setVisibility(View.INVISIBLE);
		}
	}
}
