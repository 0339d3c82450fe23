/*
 * Writes an info-level message to the Android log under UserCenter.
 */
package com.belsanex.ganga.yj.usercenter;

import android.util.Log;

public final class UserCenterLog {
	public static void log(String msg) {
		Log.i("UserCenter", msg);
	}
}
