/*
 * Holds the settings of an alert (title, message, button texts, listeners and a cancelable flag
 * that the constructor sets to true) in public fields, and has no build method of its own.
 */
package com.belsanex.ganga.dialog.usercenter;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogBuilder {
 public CharSequence cancelText;
 public DialogInterface.OnClickListener cancelListener;
 public boolean cancelable;
 public Context context;
 public CharSequence message;
 public CharSequence okText;
 public DialogInterface.OnClickListener okListener;
 public CharSequence title;
 
 public AlertDialogBuilder(Context context) {
  cancelable = true;
     this.context = context;
 }
 
}
