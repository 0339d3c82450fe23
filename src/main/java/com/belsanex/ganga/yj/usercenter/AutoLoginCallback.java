/*
 * Decodes the auto-login reply. When its result is zero, it copies session, user id, nickname,
 * registration state, sex and age into the shared user info, then signals success. A decode
 * failure, a missing ack or a non-zero result falls through to a failure code. Every outcome
 * reaches the dialog through a delayed message.
 */
package com.belsanex.ganga.yj.usercenter;

import com.belsanex.ganga.usercenter.info.UserInfo;

import org.apache.http.ProtocolException;

final class AutoLoginCallback implements ResponseListener {
	private AutoLoginDialog dialog;

	AutoLoginCallback(AutoLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void response(boolean success, ResponsePacket reply, String errorCode) {
		if (success) {
			MessageDecoder decoder = new MessageDecoder();
			decoder.register(MessageIds.AUTO_LOGIN_ACK, new AutoLoginAckParser());
			try {
				DecodedMessages responseData = decoder.decode(reply.buffer.data);
				AutoLoginAck userAutoLoginAck = (AutoLoginAck) responseData.get(MessageIds.AUTO_LOGIN_ACK);
				if (userAutoLoginAck != null && userAutoLoginAck.result == 0) {
					UserInfo.setSessionId(userAutoLoginAck.sessionId);
					UserInfo.setUserId(userAutoLoginAck.userId);
					UserInfo.setNickName(userAutoLoginAck.nickName);
					UserInfo.setRegState(userAutoLoginAck.regState);
					UserInfo.setSex(userAutoLoginAck.sex);
					UserInfo.setAge(userAutoLoginAck.age);

					DebugLog.log("autoLogin #thirdUserName=" + userAutoLoginAck.thirdUserName);
					// For a non-zero login type, the third-party name wins unless it is null or
					// empty, in which case the plain user name is used.
					if (UserInfo.getLoginType() != 0) {
						if (userAutoLoginAck.thirdUserName != null
								&& !userAutoLoginAck.thirdUserName.isEmpty()) {
							UserInfo.setUserName(userAutoLoginAck.thirdUserName);
						} else {
							UserInfo.setUserName(userAutoLoginAck.userName);
						}
					} else {
						UserInfo.setUserName(userAutoLoginAck.userName);
					}

					dialog.sendDelayedMessage(1);
					return;
				}
			} catch (ProtocolException e) {
				e.printStackTrace();
			}

		}

		// Code 3 marks a network error; 2 covers any other failure, including a bad decode.
		if (errorCode != null && errorCode.equals("networkerror")) {
			dialog.sendDelayedMessage(3);
		} else {
			dialog.sendDelayedMessage(2);
		}
	}
}
