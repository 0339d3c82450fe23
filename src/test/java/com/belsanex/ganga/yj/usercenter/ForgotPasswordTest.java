/*
 * Drives the forgotten-password flow from the login dialog against the server seeded in
 * UserCenterTestCase, where alice and bob have phones, dave has none, and carol exists only after
 * a test registers her. Each test starts with forgot(), which types an account into a fresh
 * LoginDialog and clicks the forget button, then waits for the dialog that account leads to: a
 * code dialog, an account check, an unbound notice or a LoginDialog again. Failures are observed
 * through the latest toast and the dialog left on top.
 */
package com.belsanex.ganga.yj.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belsanex.ganga.R;

import org.junit.Test;

public class ForgotPasswordTest extends UserCenterTestCase {
	/**
	 * Reads from whichever dialog was shown last, so call it only once the expected dialog is on
	 * top.
	 */
	static String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	IdentityVerifyDialog forgot(String account) {
		new LoginDialog(activity, "Game").show();
		type(R.id.account_input, account);
		// Clicked directly, without click()'s one-second idle, and the cast below expects an
		// IdentityVerifyDialog to be the latest dialog right after this click.
		view(R.id.btn_forget_passwd).performClick();
		return (IdentityVerifyDialog) latest();
	}

	void awaitLogin(String source) throws InterruptedException {
		// Waits for a shown LoginDialog, then checks the source string it was opened with.
		await(() -> latest() instanceof LoginDialog && latest().isShowing());
		assertEquals(source, ((LoginDialog) latest()).source);
	}

	@Test
	public void phoneBoundAccountGetsACode() throws Exception {
		IdentityVerifyDialog dialog = forgot("alice");
		await(() -> latest() instanceof EmailCodeDialog);
		// 5550100 is alice's seeded phone, which the verify tip must mention.
		assertTrue(((TextView) dialog.findViewById(R.id.verify_tip)).getText().toString().contains("5550100"));
		assertTrue(text(R.id.code_tip).contains("alice"));
		// 600 is the number the server's sendCode returns with every code it issues.
		assertTrue(text(R.id.code_tip).contains("600"));
	}

	@Test
	public void emailBoundAccountIsVerifiedByEmail() throws Exception {
		register("carol@example.com", "secret3");
		// Waits for carol's sign-up to be reported, so her account exists before the lookup.
		await(() -> !results.isEmpty());
		forgot("carol@example.com");
		await(() -> latest() instanceof AccountVerifyDialog);
		type(R.id.account_input, "carol@example.com");
		click(R.id.btn_identity_verify);
		// The field is edited after the click to check that the code tip names the address that
		// was submitted, not the field's later text.
		type(R.id.account_input, "edited@example.com");
		await(() -> latest() instanceof EmailCodeDialog);
		assertTrue(text(R.id.code_tip).contains("carol@example.com"));
	}

	@Test
	public void codeResetsThePassword() throws Exception {
		forgot("alice");
		await(() -> latest() instanceof EmailCodeDialog);
		// codeFor returns the last code the server issued for alice, so this reset uses a valid
		// code.
		type(R.id.code_input, server.codeFor("alice"));
		type(R.id.password_input, "newpass1");
		click(R.id.btn_reset);
		awaitToast(R.string.sf_reset_password_success);
		awaitLogin("Login");
		type(R.id.account_input, "alice");
		// The old password must now be refused, showing the reset reached the server.
		type(R.id.password_input, "secret1");
		click(R.id.btn_login);
		awaitToast(R.string.sf_login_error);
		type(R.id.password_input, "newpass1");
		click(R.id.btn_login);
		await(() -> !results.isEmpty());
	}

	@Test
	public void unboundAccountGoesBackToLogin() throws Exception {
		forgot("dave");
		await(() -> latest() instanceof UnboundAccountDialog);
		click(R.id.btn_back);
		awaitLogin("Game");
	}

	@Test
	public void identityAndCodeFailures() throws Exception {
		forgot("nobody");
		awaitToast(R.string.sf_account_verify_error);
		awaitLogin("Game");

		forgot("bob");
		await(() -> latest() instanceof EmailCodeDialog);
		EmailCodeDialog code = (EmailCodeDialog) latest();
		// Uses 000000, or 111111 when 000000 happens to be bob's issued code, so the typed code is
		// always wrong.
		type(R.id.code_input, "000000".equals(server.codeFor("bob")) ? "111111" : "000000");
		type(R.id.password_input, "newpass1");
		click(R.id.btn_reset);
		awaitToast(R.string.sf_reset_password_failed);
		// After a refused code, a password with a disallowed character is tried; the code dialog
		// must stay open through both failures.
		type(R.id.password_input, "bad!");
		click(R.id.btn_reset);
		awaitToast(R.string.sf_invalid_passwd);
		assertTrue(code.isShowing());

		// With the server stopped, the account lookup fails with a network error and the flow
		// falls back to login.
		server.stop();
		forgot("bob");
		awaitToast(R.string.sf_network_error);
		awaitLogin("Game");
	}

	@Test
	public void accountVerifyFailures() throws Exception {
		AccountVerifyDialog dialog = new AccountVerifyDialog(activity, "Game");
		dialog.show();
		click(R.id.btn_identity_verify);
		awaitToast(R.string.sf_account_input_empty);
		type(R.id.account_input, "nobody");
		click(R.id.btn_identity_verify);
		awaitToast(R.string.sf_account_verify_error);
		assertEquals(View.VISIBLE, view(R.id.clear_account).getVisibility());
		// The clear button shown after typing must empty the account field.
		click(R.id.clear_account);
		assertEquals("", text(R.id.account_input));
		type(R.id.account_input, "dave");
		click(R.id.btn_identity_verify);
		await(() -> latest() instanceof UnboundAccountDialog);

		// A second dialog checks that closing it returns to a LoginDialog carrying the source it
		// was given.
		new AccountVerifyDialog(activity, "Game").show();
		click(R.id.btn_close);
		awaitLogin("Game");
	}
}
