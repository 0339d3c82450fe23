/*
 * Writes a debug-level message to the Android log under UserCenterDebug.
 */
package com.belsanex.ganga.yj.usercenter;

import android.util.Log;

public final class DebugLog {
	public static void log(String msg) {
		Log.d("UserCenterDebug", msg);
	}
}
