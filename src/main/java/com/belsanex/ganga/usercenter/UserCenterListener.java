package com.belsanex.ganga.usercenter;

/**
 * The game implements this. Code 2 carries the signed-in user as JSON.
 */
public interface UserCenterListener {
	void onCallBack(int code, String data);
}
