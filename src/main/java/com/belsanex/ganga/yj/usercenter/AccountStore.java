package com.belsanex.ganga.yj.usercenter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last signed-in account, in the user center's preferences.
 */
final class AccountStore {
	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("belsanex_usercenter", Context.MODE_PRIVATE);
	}

	static void save(Context context, String account) {
		preferences(context).edit().putString("account", account).apply();
	}
}
