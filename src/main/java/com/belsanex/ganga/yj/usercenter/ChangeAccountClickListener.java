/*
 * Marks the auto-login dialog as logging out, so its handler only dismisses on the pending result,
 * then logs out through the user center. The dialog's context must be an Activity for the cast.
 */
package com.belsanex.ganga.yj.usercenter;

import android.app.Activity;
import android.view.View;

import com.belsanex.ganga.usercenter.SFUserCenter;

final class ChangeAccountClickListener extends NoDoubleClickListener {
	private AutoLoginDialog dialog;

	ChangeAccountClickListener(AutoLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		UserCenterLog.log("AutoLoginDialog onNoDoubleClick: change_accout");
		dialog.loggingOut = true;
		SFUserCenter.instance().logout((Activity) dialog.context, "Logout");
	}
}
