/*
 * Tests the email sign-up dialog, EmailRegisterDialog. A successful sign-up must report the new
 * user to the game listener and remember the account; each form check must show its message in the
 * invalid_username view; a duplicate address or a stopped server must bring a toast while leaving
 * the form open. The last test covers the clear buttons, the show-password box, and leaving by the
 * back button or the back key, both of which reopen a LoginDialog.
 */
package com.belsanex.ganga.yj.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belsanex.ganga.R;

import org.json.JSONObject;
import org.junit.Test;

public class RegisterTest extends UserCenterTestCase {
	/**
	 * Reads the error line of the latest dialog.
	 */
	String error() {
		return ((TextView) view(R.id.invalid_username)).getText().toString();
	}

	@Test
	public void emailSignUpReportsTheNewUser() throws Exception {
		register("carol@example.com", "secret3");
		// Editing after the click checks that the reported name is the address that was submitted.
		type(R.id.email_input, "edited@example.com");
		await(() -> !results.isEmpty());
		JSONObject user = new JSONObject(results.get(0).substring(2));
		assertTrue(results.get(0).startsWith("2 "));
		assertEquals("carol@example.com", user.getString("userName"));
		assertTrue(user.getLong("userId") > 0);
		assertFalse(user.getString("sessionId").isEmpty());
		assertFalse(AccountStore.preferences(activity).getBoolean("loginState", true));
		assertEquals("carol@example.com", AccountStore.preferences(activity).getString("account", null));
	}

	@Test
	public void formChecksAndRefusalsKeepTheForm() throws Exception {
		register("", "secret3");
		// An empty email must give the empty-input message.
		assertEquals(activity.getString(R.string.sf_account_input_empty), error());
		type(R.id.email_input, "a@b.c");
		// Typing into the email field must hide the error line again.
		assertEquals(View.INVISIBLE, view(R.id.invalid_username).getVisibility());
		click(R.id.btn_reigster_immediately);
		// Each following step fixes one field and breaks another, so each message is checked
		// against exactly one failing rule.
		assertEquals(activity.getString(R.string.sf_invalid_username), error());
		type(R.id.email_input, "carol@example.com");
		type(R.id.password_input, "12345");
		click(R.id.btn_reigster_immediately);
		assertEquals(activity.getString(R.string.sf_invalid_passwd), error());
		type(R.id.email_input, "carol.example.com");
		type(R.id.password_input, "123456");
		click(R.id.btn_reigster_immediately);
		assertEquals(activity.getString(R.string.sf_invalid_email), error());

		register("carol@example.com", "secret3");
		await(() -> !results.isEmpty());
		// The server already holds this name from the sign-up just before, so it refuses the
		// second one.
		register("carol@example.com", "secret3");
		awaitToast(R.string.sf_register_error);
		assertTrue(latest().isShowing());
		server.stop();
		// The same form is submitted again, now with the server stopped.
		click(R.id.btn_reigster_immediately);
		awaitToast(R.string.sf_network_error);
		assertTrue(latest().isShowing());
		// Only the first sign-up may have reported to the game.
		assertEquals(1, results.size());
	}

	@Test
	public void clearButtonsShowPasswordAndBack() {
		EmailRegisterDialog dialog = new EmailRegisterDialog(activity, "Game");
		dialog.show();
		type(R.id.email_input, "carol");
		type(R.id.password_input, "secret3");
		assertEquals(View.VISIBLE, view(R.id.clear_email).getVisibility());
		click(R.id.clear_email);
		// Clearing the email must hide its clear button and leave the password untouched.
		assertEquals("", dialog.emailInput.getText().toString());
		assertEquals(View.INVISIBLE, view(R.id.clear_email).getVisibility());
		assertEquals("secret3", dialog.passwordInput.getText().toString());
		click(R.id.clear_password);
		assertEquals("", dialog.passwordInput.getText().toString());

		EditText password = dialog.passwordInput;
		// A non-null transformation method means the password is masked; the checkbox turns
		// masking off, then back on.
		assertTrue(password.getTransformationMethod() != null);
		click(R.id.cb_display_passwd);
		assertNull(password.getTransformationMethod());
		click(R.id.cb_display_passwd);
		assertTrue(password.getTransformationMethod() != null);

		click(R.id.btn_back);
		assertFalse(dialog.isShowing());
		assertEquals("Game", ((LoginDialog) latest()).source);
		EmailRegisterDialog keyed = new EmailRegisterDialog(activity, "Game");
		keyed.show();
		// onKeyDown is called directly with the back key; like btn_back, it must close the form
		// and open a LoginDialog with source Game.
		keyed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(keyed.isShowing());
		assertEquals("Game", ((LoginDialog) latest()).source);
	}
}
