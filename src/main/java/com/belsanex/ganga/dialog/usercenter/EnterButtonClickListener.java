/*
 * Handles the enter button of the change-password dialog, with repeated taps filtered out by
 * NoDoubleClickListener. A non-empty input that fails PasswordValidator only reveals the error
 * text and keeps the dialog open. Otherwise the dialog closes, a change request starts if the
 * input is non-empty, and the user-center listener gets event 2 with the current user id, name and
 * session.
 */
package com.belsanex.ganga.dialog.usercenter;

import android.view.View;

import com.belsanex.ganga.usercenter.SFUserCenter;
import com.belsanex.ganga.usercenter.info.UserInfo;
import com.belsanex.ganga.yj.usercenter.NoDoubleClickListener;
import com.belsanex.ganga.yj.usercenter.PasswordValidator;
import com.belsanex.ganga.yj.usercenter.ResourceHelper;
import com.belsanex.ganga.yj.usercenter.UserCenterLog;

import org.json.JSONException;
import org.json.JSONObject;

final class EnterButtonClickListener extends NoDoubleClickListener {
    private ChangePasswordDialog dialog;
    
    EnterButtonClickListener(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    public final void onNoDoubleClick(View v) {
        UserCenterLog.log("RegisterSuccessDialog onNoDoubleClick: btn_enter_game");
        final String newPsw = this.dialog.passwordInput.getText().toString();
        // An empty input skips validation. For example, "" goes straight to enterGame, which keeps
        // the initial password.
        if (newPsw != null && newPsw.length() > 0 && !PasswordValidator.isValid(newPsw)) {
            this.dialog.invalidPasswordView.setVisibility(View.VISIBLE);
        }else{
            enterGame(newPsw);
        }
        
    }
    
    
    private void enterGame(String newPsw) {
        // An empty input keeps the initial password
        if (newPsw != null && newPsw.length() > 0) {
            ResourceHelper.changePassword(this.dialog.context, this.dialog.initialPassword, newPsw, new PasswordChangeCallback(this.dialog));
        }
        // The dialog closes and the game is notified at once, without waiting for the request; its
        // result arrives later through PasswordChangeCallback.
        this.dialog.dismiss();
        JSONObject jsonobj = new JSONObject();
        try {
            // These values are read from UserInfo now, before any new password is saved. If a put
            // fails, the object is sent with only the fields added before the failure.
            jsonobj.put(SFUserCenter.USER_ID, UserInfo.getUserId());
            jsonobj.put(SFUserCenter.USER_NAME, UserInfo.getUserName());
            jsonobj.put(SFUserCenter.SESSION_ID, UserInfo.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SFUserCenter.instance().getListener().onCallBack(2, jsonobj.toString());        
    }
}
