/*
 * Exercises the change-password and bind-email dialogs against the test server. Each test signs
 * in, drives a dialog by typing and clicking, then checks toasts, error views, UserInfo fields and
 * the listener calls collected in results. The two helpers open a dialog, fill its input and press
 * its action button. They return the dialog so a test can check whether it closed.
 */
package com.belsanex.ganga.yj.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belsanex.ganga.R;
import com.belsanex.ganga.dialog.usercenter.ChangePasswordDialog;
import com.belsanex.ganga.usercenter.info.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class AccountTest extends UserCenterTestCase {
	ChangePasswordDialog changePassword(String initialPassword, String newPassword) {
		ChangePasswordDialog dialog = new ChangePasswordDialog(activity, "alice", initialPassword);
		dialog.show();
		type(R.id.password_input, newPassword);
		click(R.id.btn_enter_game);
		return dialog;
	}

	BindEmailDialog bindEmail(String email) {
		BindEmailDialog dialog = new BindEmailDialog(activity);
		dialog.setOwnerActivity(activity);
		dialog.show();
		type(R.id.email_address_input, email);
		click(R.id.btn_bind);
		return dialog;
	}

	@Test
	public void changePasswordSendsTheInitialOneAndReportsTheUser() throws Exception {
		signIn("alice", "secret1");
		// Clearing drops earlier listener calls, so index 0 below is this dialog's report.
		results.clear();
		ChangePasswordDialog dialog = new ChangePasswordDialog(activity, "alice", "secret1");
		dialog.show();
		assertEquals("alice", ((TextView) view(R.id.phone_account)).getText().toString());
		assertEquals("secret1", ((TextView) view(R.id.phone_initial_passwd)).getText().toString());
		type(R.id.password_input, "newpass1");
		click(R.id.btn_enter_game);
		assertFalse(dialog.isShowing());
		// Each result is the code, a space and the data, so substring(2) removes the code 2 and
		// leaves the user JSON.
		assertEquals("alice", new JSONObject(results.get(0).substring(2)).getString("userName"));
		awaitToast(R.string.sf_change_psw_success);
		assertEquals("newpass1", UserInfo.getPassword());
		// This second change still sends secret1 as the old password after it became newpass1, and
		// expects the failure toast.
		changePassword("secret1", "other12");
		awaitToast(R.string.sf_change_psw_failed);
	}

	@Test
	public void changePasswordRefusals() throws Exception {
		signIn("alice", "secret1");
		results.clear();
		// short has five characters, so it is refused and the dialog stays open with the error
		// view shown.
		ChangePasswordDialog dialog = changePassword("secret1", "short");
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, view(R.id.invalid_password).getVisibility());
		type(R.id.password_input, "short12");
		assertEquals(View.INVISIBLE, view(R.id.invalid_password).getVisibility());
		// An empty new password still closes the dialog. Exactly one code-2 report follows, and
		// the refused short attempt adds none.
		assertFalse(changePassword("secret1", "").isShowing());
		assertTrue(results.get(0).startsWith("2 "));
		assertEquals(1, results.size());
	}

	@Test
	public void bindEmailAddsTheEmailBit() throws Exception {
		signIn("alice", "secret1");
		BindEmailDialog dialog = bindEmail("alice@example.com");
		// Editing after the click checks that the address sent at click time is the one stored.
		type(R.id.email_address_input, "edited@example.com");
		awaitToast(R.string.sf_bind_success);
		assertFalse(dialog.isShowing());
		assertEquals(0x6, UserInfo.getRegState());
		assertEquals("alice@example.com", ReflectionHelpers.getStaticField(UserInfo.class, "email"));
	}

	@Test
	public void bindEmailRefusals() throws Exception {
		signIn("alice", "secret1");
		bindEmail("alice@example.com");
		awaitToast(R.string.sf_bind_success);
		// bob now tries the address already bound to alice, and the test expects the bind email
		// error in the dialog's error view.
		signIn("bob", "secret2");
		BindEmailDialog dialog = bindEmail("alice@example.com");
		TextView error = (TextView) dialog.findViewById(R.id.invalid_edmail_address);
		await(() -> error.getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.sf_bind_email_error), error.getText().toString());
		type(R.id.email_address_input, "bob");
		assertEquals(View.INVISIBLE, error.getVisibility());
		click(R.id.btn_bind);
		assertEquals(activity.getString(R.string.sf_invalid_email), error.getText().toString());
		assertEquals(View.VISIBLE, view(R.id.clear_email_address).getVisibility());
		click(R.id.clear_email_address);
		assertEquals(View.INVISIBLE, view(R.id.clear_email_address).getVisibility());
		assertTrue(dialog.isShowing());

		// With a session id the server does not know, the bind ends in sf_bind_fail rather than a
		// network error.
		UserInfo.setSessionId("stale");
		bindEmail("bob@example.com");
		awaitToast(R.string.sf_bind_fail);
		// With the server stopped, the request ends in a network error and the dialog closes.
		server.stop();
		dialog = bindEmail("bob@example.com");
		awaitToast(R.string.sf_network_error);
		assertFalse(dialog.isShowing());
	}
}
