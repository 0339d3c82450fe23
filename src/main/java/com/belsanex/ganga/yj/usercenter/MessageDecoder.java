package com.belsanex.ganga.yj.usercenter;

import android.util.SparseArray;

import org.apache.http.ProtocolException;

/**
 * A message list is entries of int id, int length and the bytes. Registered ids are parsed,
 * others skipped.
 */
final class MessageDecoder {
	private SparseArray<MessageParser> parsers = new SparseArray<>();

	void register(int id, MessageParser parser) {
		parsers.put(id, parser);
	}

	DecodedMessages decode(byte[] data) throws ProtocolException {
		DecodedMessages messages = new DecodedMessages();
		PacketBuffer list = new PacketBuffer(data);
		try {
			while (list.position < data.length) {
				int id = list.readInt();
				byte[] entry = list.read(list.readInt());
				MessageParser parser = parsers.get(id);
				if (parser != null) {
					messages.put(id, parser.parse(new ResponsePacket(entry)));
				}
			}
		} catch (IndexOutOfBoundsException | NegativeArraySizeException e) {
			throw new ProtocolException("message entry runs past the end");
		}
		return messages;
	}
}
