/*
 * Covers signing in through LoginDialog and the AutoLoginDialog that follows it, reading outcomes
 * from results, where the game listener stores each report as its code, a space and its data. A
 * successful login hands over to auto-login, which reports the user as JSON and stores the account
 * in AccountStore's preferences. The other tests replay a stored session, refuse bad input, and
 * check that failed or cancelled auto-logins reopen a LoginDialog with source Login or Logout.
 */
package com.belsanex.ganga.yj.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belsanex.ganga.R;
import com.belsanex.ganga.usercenter.info.UserInfo;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends UserCenterTestCase {
	@Test
	public void loginHandsTheSessionToAutoLoginWhichReportsTheUser() throws Exception {
		LoginDialog login = logIn("alice", "secret1");
		// Editing the field after the click checks that the reported name is the one submitted.
		type(R.id.account_input, "edited");
		await(() -> latest() instanceof AutoLoginDialog);
		assertFalse(login.isShowing());
		assertEquals("alice" + activity.getString(R.string.sf_logging),
				((TextView) view(R.id.user_account)).getText().toString());
		await(() -> !results.isEmpty());
		// substring(2) drops the two-character prefix (code 2 and a space), leaving the JSON data.
		JSONObject user = new JSONObject(results.get(0).substring(2));
		assertTrue(results.get(0).startsWith("2 "));
		assertEquals(UserInfo.getUserId(), user.getLong("userId"));
		assertEquals("alice", user.getString("userName"));
		assertEquals(UserInfo.getSessionId(), user.getString("sessionId"));
		assertTrue(user.has("extend"));
		// With a default of true, this passes only if loginState was actually stored as false.
		assertFalse(AccountStore.preferences(activity).getBoolean("loginState", true));
		assertEquals("alice", AccountStore.preferences(activity).getString("account", null));
	}

	@Test
	public void autoLoginReplaysTheStoredSession() throws Exception {
		signIn("bob", "secret2");
		// Drops signIn's report so only the replay's report is checked.
		results.clear();
		AutoLoginDialog dialog = new AutoLoginDialog(activity);
		dialog.show();
		await(() -> !results.isEmpty());
		assertFalse(dialog.isShowing());
		assertEquals("bob", new JSONObject(results.get(0).substring(2)).getString("userName"));
	}

	@Test
	public void loginRefusesWrongAndEmptyInputAndOpensRegisterAndForgotPassword() throws Exception {
		LoginDialog login = logIn("alice", "wrong1");
		awaitToast(R.string.sf_login_error);
		assertTrue(login.isShowing());
		// The account field still holds alice, so an empty password alone must bring the
		// empty-input toast.
		type(R.id.password_input, "");
		click(R.id.btn_login);
		awaitToast(R.string.sf_account_input_empty);
		type(R.id.account_input, "");
		click(R.id.btn_forget_passwd);
		awaitToast(R.string.sf_account_input_empty);
		assertTrue(login.isShowing());

		new LoginDialog(activity, "Game").show();
		click(R.id.btn_register);
		assertEquals("Game", ((EmailRegisterDialog) latest()).source);
		new LoginDialog(activity, "Game").show();
		type(R.id.account_input, "alice");
		view(R.id.btn_forget_passwd).performClick();
		assertEquals("Game", ((IdentityVerifyDialog) latest()).source);
		// None of the refusals or navigations above may report anything to the game listener.
		assertTrue(results.isEmpty());
	}

	@Test
	public void autoLoginFailuresReturnToLogin() throws Exception {
		// A user id paired with an unknown session makes the server's session lookup fail.
		UserInfo.setUserId(1);
		UserInfo.setSessionId("stale");
		new AutoLoginDialog(activity).show();
		awaitToast(R.string.sf_login_error);
		assertEquals("Login", ((LoginDialog) latest()).source);
		// With a default of false, this passes only if the failure stored loginState as true.
		assertTrue(AccountStore.preferences(activity).getBoolean("loginState", false));

		signIn("alice", "secret1");
		results.clear();
		AutoLoginDialog changing = new AutoLoginDialog(activity);
		changing.show();
		// Change account must open a LoginDialog with source Logout and clear the session at once;
		// the old dialog closes later and nothing is reported.
		view(R.id.change_accout).performClick();
		assertEquals("Logout", ((LoginDialog) latest()).source);
		assertEquals(null, UserInfo.getSessionId());
		await(() -> !changing.isShowing());
		assertTrue(results.isEmpty());

		server.stop();
		new AutoLoginDialog(activity).show();
		awaitToast(R.string.sf_network_error);
		assertEquals("Login", ((LoginDialog) latest()).source);
	}
}
