package com.belsanex.ganga.yj.usercenter;

import java.nio.charset.StandardCharsets;

class RequestPacket {
	final PacketBuffer buffer = new PacketBuffer(new byte[0]);

	static RequestPacket ofStrings(String... values) {
		RequestPacket packet = new RequestPacket();
		for (String value : values) {
			packet.writeString(value, 2);
		}
		return packet;
	}

	// A string is its UTF-8 length in lenBytes big-endian bytes, then the bytes; null is empty.
	void writeString(String value, int lenBytes) {
		byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
		for (int i = lenBytes - 1; i >= 0; i--) {
			buffer.write(new byte[] { (byte) (bytes.length >> (8 * i)) });
		}
		buffer.write(bytes);
	}
}
