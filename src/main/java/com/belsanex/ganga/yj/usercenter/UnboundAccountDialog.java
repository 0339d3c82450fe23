package com.belsanex.ganga.yj.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Tells that the account has neither a phone nor an email bound to reset its password with.
 */
final class UnboundAccountDialog extends UserCenterDialog implements View.OnClickListener {
	UnboundAccountDialog(Context context, String source) {
		super(context, source, "belsanex_unbound_account");
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		find("btn_back").setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		backToLogin();
	}
}
