/*
 * Ties the email field's clear button and the username error view to ClearableInputWatcher.
 */
package com.belsanex.ganga.yj.usercenter;

final class RegisterEmailWatcher extends ClearableInputWatcher {
	RegisterEmailWatcher(EmailRegisterDialog dialog) {
		super(dialog.clearEmailButton, dialog.invalidUsernameText);
	}
}
