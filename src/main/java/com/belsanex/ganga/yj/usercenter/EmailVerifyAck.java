/*
 * Holds a parsed email verify reply: its result code and its time value.
 */
package com.belsanex.ganga.yj.usercenter;

final class EmailVerifyAck {
	int result;
	int time;
}
