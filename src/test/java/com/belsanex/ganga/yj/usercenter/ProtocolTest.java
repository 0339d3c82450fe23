/*
 * Unit checks for the client's building blocks: MessageDecoder, RequestSender, PasswordValidator
 * and NoDoubleClickListener. The decoder test hand-writes a message list whose entries are an int
 * id, an int length and that many bytes; the sender test checks the success flag and error code
 * handed to a ResponseListener; the last two pin down the password and email rules and the
 * one-second click guard.
 */
package com.belsanex.ganga.yj.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.ProtocolException;
import org.junit.Test;

public class ProtocolTest extends UserCenterTestCase {
	@Test
	public void decoderParsesRegisteredEntriesSkipsOthersAndRefusesTruncatedOnes() throws Exception {
		RequestPacket list = new RequestPacket();
		// Entry with id 99 and a three-byte body; no parser is registered for it, so the decoder
		// must skip it by its length.
		list.buffer.writeInt(99);
		list.buffer.writeInt(3);
		list.buffer.write(new byte[3]);
		list.buffer.writeInt(MessageIds.EMAIL_VERIFY_ACK);
		// Length 8 covers the two ints that follow.
		list.buffer.writeInt(8);
		list.buffer.writeInt(0);
		list.buffer.writeInt(600);
		MessageDecoder decoder = new MessageDecoder();
		decoder.register(MessageIds.EMAIL_VERIFY_ACK, new EmailVerifyAckParser());
		DecodedMessages messages = decoder.decode(list.buffer.data);
		// 600 is the second int of that entry's body.
		assertEquals(600, ((EmailVerifyAck) messages.get(MessageIds.EMAIL_VERIFY_ACK)).time);
		assertNull(messages.get(99));
		try {
			// Dropping the last byte leaves the registered entry shorter than its stated length,
			// which must raise ProtocolException.
			decoder.decode(Arrays.copyOf(list.buffer.data, list.buffer.data.length - 1));
			fail();
		} catch (ProtocolException expected) {
		}
	}

	@Test
	public void senderReportsRefusedRequestsAndUnreachableServers() throws Exception {
		List<String> errors = new ArrayList<>();
		ResponseListener listener = (success, reply, errorCode) -> errors.add(success + " " + errorCode);
		// Request id 99 is unknown to the server, which answers 400; the listener must get false
		// with code error.
		new RequestSender().send(activity, 5, new RequestPacket(), 99, 100, listener);
		await(() -> errors.size() == 1);
		// With the server stopped, a valid request cannot connect and must report networkerror
		// instead.
		server.stop();
		new RequestSender().send(activity, 5, RequestPacket.ofStrings("alice"), MessageIds.BIND_STATE_REQ,
				MessageIds.BIND_STATE_ACK, listener);
		await(() -> errors.size() == 2);
		assertEquals(Arrays.asList("false error", "false networkerror"), errors);
	}

	@Test
	public void passwordAndEmailRules() {
		// By length, 5 characters fail, 6 and 20 pass, and 21 fail; a "!" fails even at a valid
		// length.
		assertFalse(PasswordValidator.isValid("abc12"));
		assertTrue(PasswordValidator.isValid("abc123"));
		assertTrue(PasswordValidator.isValid("abcdefghij0123456789"));
		assertFalse(PasswordValidator.isValid("abcdefghij0123456789x"));
		assertFalse(PasswordValidator.isValid("abc12!"));
		assertTrue(PasswordValidator.isEmail("carol@example.com"));
		assertFalse(PasswordValidator.isEmail("carol@"));
	}

	@Test
	public void secondClickWithinASecondIsSwallowed() {
		int[] clicks = new int[1];
		View button = new View(activity);
		button.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				clicks[0]++;
			}
		});
		button.performClick();
		button.performClick();
		assertEquals(1, clicks[0]);
		// Advancing the main looper's clock by a second lets the next click through.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		button.performClick();
		assertEquals(2, clicks[0]);
	}
}
