/*
 * Shows a two-button confirm dialog whose title, message, button texts and listeners are stored by
 * the static setters and read only once, in onCreate, so they must be set before the dialog is
 * first shown. The style, layout and view ids are looked up by resource name through
 * ResourceHelper rather than generated constants. Both buttons are routed to onClick, which
 * dismisses the dialog and then calls the matching listener, if any.
 */
package com.belsanex.ganga.dialog.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belsanex.ganga.yj.usercenter.ResourceHelper;

public final class AlertDialog extends Dialog implements View.OnClickListener {
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener okListener;
    private CharSequence message;
    private CharSequence cancelText;
    private CharSequence okText;
    private CharSequence title;

    public static void setAlertTitle(AlertDialog dialog, CharSequence title) {
        dialog.title = title;
    }

    public static void setAlertMessage(AlertDialog dialog, CharSequence message) {
        dialog.message = message;
    }

    public static void setOkText(AlertDialog dialog, CharSequence ok) {
        dialog.okText = ok;
    }

    public static void setOkListener(AlertDialog dialog, DialogInterface.OnClickListener listener) {
        dialog.okListener = listener;
    }

    public static void setCancelText(AlertDialog dialog, CharSequence cancel) {
        dialog.cancelText = cancel;
    }

    public static void setCancelListener(AlertDialog dialog, DialogInterface.OnClickListener listener) {
        dialog.cancelListener = listener;
    }

    public AlertDialog(Context context) {
        super(context, ResourceHelper.getStyleId(context, "sf_dialog_style"));
        // It must be requested before onCreate calls setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Resolves a view id by name on every call; onCreate uses it to find views, and onClick uses
     * it to tell which button was tapped.
     */
    private int getResId(String id) {
        return ResourceHelper.getId(getContext(), id);
    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), ResourceHelper.getLayoutId(getContext(), "belsanex_dialog_alert"), null));
        // The title view is made visible only when a title was set; otherwise it keeps the
        // visibility the layout gives it.
        if (this.title != null) {
            ((TextView) findViewById(getResId("alert_title"))).setText(this.title);
            findViewById(getResId("alert_title")).setVisibility(View.VISIBLE);
        }
        // Each null field leaves the text the layout already has, so the button labels and message
        // fall back to the layout's defaults.
        if (this.message != null) {
            ((TextView) findViewById(getResId("alert_content"))).setText(this.message);
        }
        if (this.okText != null) {
            ((TextView) findViewById(getResId("alert_ok"))).setText(this.okText);
        }
        if (this.cancelText != null) {
            ((TextView) findViewById(getResId("alert_cancel"))).setText(this.cancelText);
        }
        // Click handling is attached even when no listener was set, so either button still closes
        // the dialog.
        findViewById(getResId("alert_cancel")).setOnClickListener(this);
        findViewById(getResId("alert_ok")).setOnClickListener(this);
    }

    /**
     * Dismisses first, then passes BUTTON_NEGATIVE or BUTTON_POSITIVE as the platform dialog does. With no listener set, a tap only dismisses.
     */
    public final void onClick(View v) {
        int id = v.getId();
        // Clicks on any other view match neither id and do nothing.
        if (id == getResId("alert_cancel")) {
            dismiss();
            if (this.cancelListener != null) {
                this.cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        } else if (id == getResId("alert_ok")) {
            dismiss();
            if (this.okListener != null) {
                this.okListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }
}
