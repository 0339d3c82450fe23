package com.belsanex.ganga.yj.usercenter;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Big-endian bytes. data always holds exactly what was written; reads go on from position and
 * throw IndexOutOfBoundsException past the end.
 */
final class PacketBuffer {
	byte[] data;
	int position;

	PacketBuffer(byte[] data) {
		this.data = data;
	}

	void write(byte[] bytes) {
		int length = data.length;
		data = Arrays.copyOf(data, length + bytes.length);
		System.arraycopy(bytes, 0, data, length, bytes.length);
	}

	void writeInt(int value) {
		write(ByteBuffer.allocate(4).putInt(value).array());
	}

	void writeLong(long value) {
		write(ByteBuffer.allocate(8).putLong(value).array());
	}

	byte[] read(int length) {
		byte[] bytes = new byte[length];
		System.arraycopy(data, position, bytes, 0, length);
		position += length;
		return bytes;
	}

	int readInt() {
		return ByteBuffer.wrap(read(4)).getInt();
	}

	long readLong() {
		return ByteBuffer.wrap(read(8)).getLong();
	}
}
