/*
 * Hides the invalid-password text on any edit to the password input, so the error shown by the
 * enter button lasts only until the user changes the text.
 */
package com.belsanex.ganga.dialog.usercenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordTextWatcher implements TextWatcher {
    private ChangePasswordDialog dialog;

    PasswordTextWatcher(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable s) {
        if (this.dialog.invalidPasswordView.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the view's space, so hiding the message does not
            // shift the rest of the layout.
            this.dialog.invalidPasswordView.setVisibility(View.INVISIBLE);
        }
    }
}
