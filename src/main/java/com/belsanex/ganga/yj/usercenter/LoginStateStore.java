/*
 * Saves a loginState flag in the same preferences file that AccountStore uses.
 */
package com.belsanex.ganga.yj.usercenter;

import android.content.Context;

final class LoginStateStore {
	static void save(Context context, boolean value) {
		AccountStore.preferences(context).edit().putBoolean("loginState", value).apply();
	}
}
