/*
 * Turns the result of the password-change request into message 1 (success) or 2 (failure) for the
 * dialog's handler. Saving the password and showing the toast therefore run on the handler's
 * thread, whichever thread delivers the result.
 */
package com.belsanex.ganga.dialog.usercenter;

import android.os.Message;

import com.belsanex.ganga.yj.usercenter.DebugLog;
import com.belsanex.ganga.yj.usercenter.RequestCallback;
import com.belsanex.ganga.yj.usercenter.UserCenterLog;

final class PasswordChangeCallback implements RequestCallback {
    private ChangePasswordDialog dialog;

    PasswordChangeCallback(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only the boolean chooses the message; the data argument is ignored.
     */
    public final void RequestResult(boolean result, Object data) {
        DebugLog.log("changePassword: result=" + result);
        UserCenterLog.log("changePassword: result=" + result);
        Message msg;
        if (result) {
            msg = new Message();
            msg.what = 1;
            this.dialog.handler.sendMessage(msg);
            return;
        }
        msg = new Message();
        msg.what = 2;
        this.dialog.handler.sendMessage(msg);
    }
}
