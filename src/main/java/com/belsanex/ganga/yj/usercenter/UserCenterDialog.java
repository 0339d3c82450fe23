package com.belsanex.ganga.yj.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

/**
 * What the login, verify and code dialogs share: built like the other dialogs, their layout
 * found by name, and the source to return to the login dialog with.
 */
abstract class UserCenterDialog extends Dialog {
	Context context;
	String source;
	private String layout;

	UserCenterDialog(Context context, String source, String layout) {
		super(context, ResourceHelper.getStyleId(context, "sf_dialog_style"));
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		this.context = context;
		this.source = source;
		this.layout = layout;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(View.inflate(getContext(), ResourceHelper.getLayoutId(getContext(), layout), null));
	}

	final View find(String id) {
		return findViewById(ResourceHelper.getId(context, id));
	}

	final void toast(String name) {
		Toast.makeText(context, ResourceHelper.getString(context, name), Toast.LENGTH_LONG).show();
	}

	final void backToLogin() {
		dismiss();
		new LoginDialog(context, source).show();
	}
}
