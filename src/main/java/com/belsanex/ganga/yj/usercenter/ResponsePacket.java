/*
 * Wraps a reply payload so its fields can be read in order through one buffer.
 */
package com.belsanex.ganga.yj.usercenter;

import java.nio.charset.StandardCharsets;

final class ResponsePacket {
	final PacketBuffer buffer;

	ResponsePacket(byte[] payload) {
		buffer = new PacketBuffer(payload);
	}

	// Reads what RequestPacket.writeString writes.
	String readString(int lenBytes) {
		int length = 0;
		for (byte b : buffer.read(lenBytes)) {
			// Builds the length big-endian from unsigned bytes: 0x01 0x02 gives 258.
			length = length << 8 | (b & 0xff);
		}
		return new String(buffer.read(length), StandardCharsets.UTF_8);
	}
}
