package com.belsanex.ganga.yj.usercenter;

final class RegisterPasswordWatcher extends ClearableInputWatcher {
	// RegisterClickListener shows every input error in the username error view.
	RegisterPasswordWatcher(EmailRegisterDialog dialog) {
		super(dialog.clearPasswordButton, dialog.invalidUsernameText);
	}
}
