/*
 * Empties the bind-email field; the text watcher then hides the clear icon because the text is
 * empty.
 */
package com.belsanex.ganga.yj.usercenter;

import android.view.View;

final class ClearEmailClickListener extends NoDoubleClickListener {
	private BindEmailDialog dialog;

	ClearEmailClickListener(BindEmailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		dialog.emailInput.setText("");
	}
}
