package com.belsanex.ganga.yj.usercenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belsanex.ganga.R;
import com.belsanex.ganga.usercenter.SFUserCenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.UserCenterServer;

/**
 * Each test gets a fresh stand-in server with alice and bob bound to phones and dave bound to
 * nothing, an Activity, and the game's listener recording "code data".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UserCenterTestCase {
	UserCenterServer server;
	Activity activity;
	final List<String> results = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		server = new UserCenterServer(0, "alice:secret1:5550100", "bob:secret2:5550101", "dave:secret4:");
		SFUserCenter.instance().init(server.url(), (code, data) -> results.add(code + " " + data));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper, a tenth of a second of its clock at a time, until done. */
	static void await(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	void awaitToast(int stringId) throws InterruptedException {
		await(() -> activity.getString(stringId).equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
	}

	static Dialog latest() {
		return ShadowDialog.getLatestDialog();
	}

	static View view(int id) {
		return latest().findViewById(id);
	}

	static void type(int id, String text) {
		((EditText) view(id)).setText(text);
	}

	/** Lets a second pass so that the click is no double click, then clicks; no reply runs yet. */
	static void click(int id) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		view(id).performClick();
	}

	void register(String email, String password) {
		new EmailRegisterDialog(activity, "Login").show();
		type(R.id.email_input, email);
		type(R.id.password_input, password);
		click(R.id.btn_reigster_immediately);
	}

	LoginDialog logIn(String account, String password) {
		LoginDialog dialog = new LoginDialog(activity, "Login");
		dialog.show();
		type(R.id.account_input, account);
		type(R.id.password_input, password);
		click(R.id.btn_login);
		return dialog;
	}

	void signIn(String account, String password) throws InterruptedException {
		results.clear();
		logIn(account, password);
		await(() -> !results.isEmpty());
	}
}
