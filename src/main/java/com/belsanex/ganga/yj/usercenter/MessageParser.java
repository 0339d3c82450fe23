/*
 * Turns one message-list entry into its parsed object for MessageDecoder.
 */
package com.belsanex.ganga.yj.usercenter;

interface MessageParser {
	Object parse(ResponsePacket entry);
}
