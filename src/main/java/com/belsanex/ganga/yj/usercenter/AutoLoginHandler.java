/*
 * Turns the delayed auto-login outcome into UI. Code 1 closes the dialog, reports id, name,
 * session and extend as JSON through listener code 2, and marks the user logged in. Codes 2 and 3
 * show a toast and fall back to the login dialog. A logout already begun from the dialog overrides
 * all of them.
 */
package com.belsanex.ganga.yj.usercenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belsanex.ganga.usercenter.SFUserCenter;
import com.belsanex.ganga.usercenter.info.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class AutoLoginHandler extends Handler {
	private AutoLoginDialog dialog;

	AutoLoginHandler(AutoLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message msg) {
		if(this.dialog.loggingOut) {
			this.dialog.dismiss();
			return;
		}
		
		switch(msg.what) {
			case 3: {
				Toast.makeText(
						this.dialog.context, 
						ResourceHelper.getString(this.dialog.context, "sf_network_error"), 
						Toast.LENGTH_LONG).show();
				this.dialog.dismiss();
				new LoginDialog(this.dialog.context, "Login").show();
				break;
			}
			
			case 1:  {
				this.dialog.dismiss();
				JSONObject dataWrapper = new JSONObject();
				try {
					// A JSON error is only printed; the listener still receives whatever fields
					// were put before it.
					dataWrapper.put(SFUserCenter.USER_ID, UserInfo.getUserId());
					dataWrapper.put(SFUserCenter.USER_NAME, UserInfo.getUserName());
					dataWrapper.put(SFUserCenter.SESSION_ID, UserInfo.getSessionId());
					dataWrapper.put(SFUserCenter.EXTEND, UserInfo.getExtend());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				SFUserCenter.instance().getListener().onCallBack(2, dataWrapper.toString());
								
				LoginStateStore.save(this.dialog.context, false);
                PasswordValidator.setLoggedIn(true);
                break;
			}
			
			case 2: {
				Toast.makeText(
						this.dialog.context, 
						ResourceHelper.getString(this.dialog.context, "sf_login_error"), 
						Toast.LENGTH_LONG).show();
				this.dialog.dismiss();
				// Failure saves true to the login-state store, while success at code 1 saves
				// false.
				LoginStateStore.save(this.dialog.context, true);
				new LoginDialog(this.dialog.context, "Login").show();
				break;
			}
		}
	}
}
