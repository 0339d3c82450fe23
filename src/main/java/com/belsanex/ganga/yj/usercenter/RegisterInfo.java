package com.belsanex.ganga.yj.usercenter;

final class RegisterInfo {
	String userName;
	String password;
	// 3 is an email sign-up
	int type;
}
