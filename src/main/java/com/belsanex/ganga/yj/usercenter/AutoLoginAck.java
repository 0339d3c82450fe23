/*
 * Holds one parsed auto-login reply, filled field by field by AutoLoginAckParser.
 */
package com.belsanex.ganga.yj.usercenter;

final class AutoLoginAck {
	int result;
	String sessionId;
	long userId;
	String nickName;
	int regState;
	int sex;
	int age;
	String thirdUserName;
	String userName;
}
