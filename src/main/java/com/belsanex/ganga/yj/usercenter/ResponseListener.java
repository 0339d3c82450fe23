package com.belsanex.ganga.yj.usercenter;

/**
 * Called on the main looper. On failure reply is null and errorCode is "networkerror" or "error".
 */
interface ResponseListener {
	void response(boolean success, ResponsePacket reply, String errorCode);
}
