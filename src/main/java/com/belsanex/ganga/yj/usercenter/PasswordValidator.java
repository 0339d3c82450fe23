/*
 * Static input checks: a password pattern of 6 to 20 letters or digits, and Android's email
 * address pattern, plus a logged-in flag setter.
 */
package com.belsanex.ganga.yj.usercenter;

import android.util.Patterns;

public final class PasswordValidator {
	private static boolean loggedIn;

	// 6 to 20 letters or digits
	public static boolean isValid(String password) {
		return password.matches("[A-Za-z0-9]{6,20}");
	}

	public static boolean isEmail(String text) {
		return Patterns.EMAIL_ADDRESS.matcher(text).matches();
	}

	public static void setLoggedIn(boolean value) {
		loggedIn = value;
	}
}
