package com.belsanex.ganga.dialog.usercenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belsanex.ganga.usercenter.info.UserInfo;
import com.belsanex.ganga.yj.usercenter.ResourceHelper;

/**
 * Runs on the looper of the thread that created the dialog, so toasts show from there.
 */
final class ChangePasswordHandler extends Handler {
    private ChangePasswordDialog dialog;

    ChangePasswordHandler(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    // 1: password changed, 2: change failed
    public final void handleMessage(Message msg) {
        // Case 1 saves the text read from the input when the message is handled, not the text sent
        // with the request.
        switch (msg.what) {
            case 1:
                UserInfo.setPassword(this.dialog.passwordInput.getText().toString());
                Toast.makeText(this.dialog.context, ResourceHelper.getString(this.dialog.context, "sf_change_psw_success"), Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.dialog.context, ResourceHelper.getString(this.dialog.context, "sf_change_psw_failed"), Toast.LENGTH_LONG).show();
                return;
            // Any other code is ignored.
            default:
                return;
        }
    }
}
