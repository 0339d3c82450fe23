/*
 * Frames a request as the request id, the user id, the session string and then the packet bytes.
 * It sends that on a new thread, reads the whole reply, and compares the reply's leading int with
 * the expected ack id. The outcome goes to the main looper as a listener call, carrying either the
 * payload after the ack id or an error code.
 */
package com.belsanex.ganga.yj.usercenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.ganga.usercenter.SFUserCenter;
import com.belsanex.ganga.usercenter.info.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * POSTs reqId, the user id, the session id and the packet to the server URL on a background
 * thread; the reply is its ack id then the payload. The listener is called on the main looper.
 */
final class RequestSender {
	void send(Context context, int timeoutSeconds, RequestPacket packet, int reqId, int ackId,
			ResponseListener listener) {
		// The header is built on the calling thread, so it uses the user id and session current at
		// send time.
		RequestPacket body = new RequestPacket();
		body.buffer.writeInt(reqId);
		body.buffer.writeLong(UserInfo.getUserId());
		body.writeString(UserInfo.getSessionId(), 2);
		body.buffer.write(packet.buffer.data);
		Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			ResponsePacket reply = null;
			String errorCode = "error";
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(SFUserCenter.instance()
						.getServerUrl()).openConnection();
				// Seconds become milliseconds: 5 gives 5000 ms for both connecting and reading.
				connection.setConnectTimeout(timeoutSeconds * 1000);
				connection.setReadTimeout(timeoutSeconds * 1000);
				connection.setDoOutput(true);
				connection.getOutputStream().write(body.buffer.data);
				if (connection.getResponseCode() == 200) {
					PacketBuffer ack = new PacketBuffer(new byte[0]);
					InputStream in = connection.getInputStream();
					byte[] chunk = new byte[4096];
					for (int n; (n = in.read(chunk)) > 0;) {
						ack.write(Arrays.copyOf(chunk, n));
					}
					// If the reply's first int is not ackId, reply stays null and the listener
					// gets the plain error code.
					if (ack.readInt() == ackId) {
						reply = new ResponsePacket(Arrays.copyOfRange(ack.data, 4, ack.data.length));
					}
				}
			} catch (IOException e) {
				errorCode = "networkerror";
			}
			ResponsePacket result = reply;
			// The error code is passed only when there is no reply, so a success always comes with
			// a null error.
			String error = reply == null ? errorCode : null;
			mainHandler.post(() -> listener.response(result != null, result, error));
		}).start();
	}
}
