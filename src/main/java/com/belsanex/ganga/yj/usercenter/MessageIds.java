package com.belsanex.ganga.yj.usercenter;

/**
 * Request and ack ids; a message-list entry has the id of the message it carries.
 */
interface MessageIds {
	int LOGIN_REQ = 1;
	int LOGIN_ACK = 2;
	int AUTO_LOGIN_REQ = 3;
	int AUTO_LOGIN_ACK = 4;
	int REGISTER_REQ = 5;
	int REGISTER_ACK = 6;
	int BIND_STATE_REQ = 7;
	int BIND_STATE_ACK = 8;
	int EMAIL_VERIFY_REQ = 9;
	int EMAIL_VERIFY_ACK = 10;
	int PHONE_VERIFY_REQ = 11;
	int PHONE_VERIFY_ACK = 12;
	int RESET_PASSWORD_REQ = 13;
	int RESET_PASSWORD_ACK = 14;
	int BIND_EMAIL_REQ = 15;
	int BIND_EMAIL_ACK = 16;
	int CHANGE_PASSWORD_REQ = 17;
	int CHANGE_PASSWORD_ACK = 18;
}
