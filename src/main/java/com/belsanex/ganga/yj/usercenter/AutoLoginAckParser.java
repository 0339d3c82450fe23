/*
 * Reads an auto-login entry in a fixed order: an int result, the session string, a long user id,
 * the nickname, three ints, then two strings. Each string has a 2-byte length.
 */
package com.belsanex.ganga.yj.usercenter;

final class AutoLoginAckParser implements MessageParser {
	@Override
	public final Object parse(ResponsePacket entry) {
		AutoLoginAck ack = new AutoLoginAck();
		ack.result = entry.buffer.readInt();
		ack.sessionId = entry.readString(2);
		ack.userId = entry.buffer.readLong();
		ack.nickName = entry.readString(2);
		ack.regState = entry.buffer.readInt();
		ack.sex = entry.buffer.readInt();
		ack.age = entry.buffer.readInt();
		ack.thirdUserName = entry.readString(2);
		ack.userName = entry.readString(2);
		return ack;
	}
}
