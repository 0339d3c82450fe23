/*
 * Reads an email verify entry as two big-endian ints, result then time, eight bytes in all.
 */
package com.belsanex.ganga.yj.usercenter;

final class EmailVerifyAckParser implements MessageParser {
	@Override
	public final Object parse(ResponsePacket entry) {
		EmailVerifyAck ack = new EmailVerifyAck();
		ack.result = entry.buffer.readInt();
		ack.time = entry.buffer.readInt();
		return ack;
	}
}
