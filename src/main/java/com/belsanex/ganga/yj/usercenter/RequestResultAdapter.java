package com.belsanex.ganga.yj.usercenter;

/**
 * For replies of int result and string reason: result 0 gives (true, null), else (false, reason);
 * a failed request gives (false, errorCode).
 */
final class RequestResultAdapter implements ResponseListener {
	private RequestCallback callback;

	RequestResultAdapter(ResourceHelper helper, RequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void response(boolean success, ResponsePacket reply, String errorCode) {
		if (!success) {
			callback.RequestResult(false, errorCode);
			return;
		}
		int result = reply.buffer.readInt();
		String reason = reply.readString(2);
		callback.RequestResult(result == 0, result == 0 ? null : reason);
	}
}
