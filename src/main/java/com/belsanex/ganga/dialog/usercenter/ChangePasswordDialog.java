/*
 * Shows a phone account with its initial password in a dialog that cannot be cancelled, and lets
 * the user type a new password before entering the game. onCreate inflates the layout, fills in
 * the two texts, and attaches EnterButtonClickListener to the button and PasswordTextWatcher to
 * the input. Those classes, together with PasswordChangeCallback and ChangePasswordHandler, work
 * directly on this dialog's package-private fields. The result of the password change comes back
 * as a message to the handler, which then saves the password or shows a toast.
 */
package com.belsanex.ganga.dialog.usercenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belsanex.ganga.yj.usercenter.ResourceHelper;

@SuppressLint({"HandlerLeak"})
public final class ChangePasswordDialog extends Dialog{
    private String phone;
    TextView invalidPasswordView;
    EditText passwordInput;
    String initialPassword;
    // Created with the default Handler constructor, so the dialog must be built on a thread that
    // has a Looper, and result messages run on that thread.
    Handler handler = new ChangePasswordHandler(this);
    Context context;
    
    private Button enterButton;

    private int getResId(String res) {
        return ResourceHelper.getId(getContext(), res);
    }

    public ChangePasswordDialog(Context context, String phone, String initialPassword) {
        super(context, ResourceHelper.getStyleId(context, "sf_dialog_style"));
        this.phone = phone;
        this.initialPassword = initialPassword;
        this.context = context;
        
        
        
        // Touching outside and cancelling are turned off, so the only ways out are the enter
        // button and the back handling in onKeyDown, which dismisses rather than cancels.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // It has to be requested before onCreate sets the content view.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View main = inflater.inflate(ResourceHelper.getLayoutId(getContext(), "belsanex_setup_passwd"), null);
        this.setContentView(main);
        TextView accountText = (TextView)findViewById(getResId("phone_account")); 
        accountText.setText(phone);
        TextView passwdText = (TextView)findViewById(getResId("phone_initial_passwd")); 
        passwdText.setText(initialPassword);
        
        // The listeners read these fields, so they stay null until onCreate has run and must be
        // assigned before the listeners are attached below.
        this.invalidPasswordView = (TextView) main.findViewById(getResId("invalid_password"));
        this.passwordInput = (EditText) findViewById(getResId("password_input"));
        this.enterButton = (Button) findViewById(getResId("btn_enter_game"));
        this.enterButton.setOnClickListener(new EnterButtonClickListener(this));
        this.passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // The first back press dismisses without changing the password or notifying the listener,
        // and repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismiss();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
