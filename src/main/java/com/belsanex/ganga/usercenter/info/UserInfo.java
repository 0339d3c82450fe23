/*
 * Keeps the signed-in user in static fields that every dialog and request in the process shares.
 * LoginDialog and RegisterCallback fill the id, session and name from server replies.
 * RequestSender copies the id and session into the header of every request.
 */
package com.belsanex.ganga.usercenter.info;

/**
 * The signed-in user, kept for the whole process.
 */
public final class UserInfo {
	private static String password;
	/**
	 * Stays 0 until a login or sign-up reply sets it, so any request sent before then carries a
	 * zero user id.
	 */
	private static long userId;
	private static String userName;
	private static String sessionId;
	/**
	 * Starts as the empty string rather than null.
	 */
	private static String extend = "";
	private static String nickName;
	private static int regState;
	private static int sex;
	private static int age;
	private static int loginType;
	private static String email;

	public static String getPassword() {
		return password;
	}

	public static void setPassword(String value) {
		password = value;
	}

	public static long getUserId() {
		return userId;
	}

	public static void setUserId(long value) {
		userId = value;
	}

	public static String getUserName() {
		return userName;
	}

	public static void setUserName(String value) {
		userName = value;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static void setSessionId(String value) {
		sessionId = value;
	}

	public static String getExtend() {
		return extend;
	}

	public static void setNickName(String value) {
		nickName = value;
	}

	public static int getRegState() {
		return regState;
	}

	public static void setRegState(int value) {
		regState = value;
	}

	public static void setSex(int value) {
		sex = value;
	}

	public static void setAge(int value) {
		age = value;
	}

	public static int getLoginType() {
		return loginType;
	}

	public static void setEmail(String value) {
		email = value;
	}
}
