package com.belsanex.ganga.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.belsanex.ganga.usercenter.SFUserCenter;
import com.belsanex.ganga.yj.usercenter.LoginDialog;

/**
 * The game's part: point the user center at its server, listen, and show the login dialog.
 */
public class ExampleActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SFUserCenter.instance().init(getIntent().getStringExtra("serverUrl"),
				(code, data) -> Log.i("Game", "user center: " + code + " " + data));
		new LoginDialog(this, "Login").show();
	}
}
