package com.belsanex.ganga.yj.usercenter;

/**
 * A message list holding one entry: int type, string userName, string password.
 */
final class RegisterRequest extends RequestPacket {
	RegisterRequest(int id, RegisterInfo info) {
		RequestPacket entry = new RequestPacket();
		entry.buffer.writeInt(info.type);
		entry.writeString(info.userName, 2);
		entry.writeString(info.password, 2);
		buffer.writeInt(id);
		buffer.writeInt(entry.buffer.data.length);
		buffer.write(entry.buffer.data);
	}
}
