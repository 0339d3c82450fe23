/*
 * Receives a request's outcome as a success flag plus either null or a reason.
 */
package com.belsanex.ganga.yj.usercenter;

public interface RequestCallback {
	void RequestResult(boolean result, Object data);
}
