/*
 * Checks the user-center AlertDialog through its static setters: a dialog with title, message and
 * both button texts is shown and then dismissed by OK, and a second, untitled dialog is dismissed
 * by Cancel. Both dialogs' listeners append the button value they receive to one shared list, so
 * the final assertion also checks the order of the two clicks.
 */
package com.belsanex.ganga.yj.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.belsanex.ganga.R;
import com.belsanex.ganga.dialog.usercenter.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AlertDialogTest extends UserCenterTestCase {
	@Test
	public void okAndCancelDismissThenReportTheirButton() {
		List<Integer> buttons = new ArrayList<>();
		AlertDialog dialog = new AlertDialog(activity);
		AlertDialog.setAlertTitle(dialog, "Title");
		AlertDialog.setAlertMessage(dialog, "Message");
		AlertDialog.setOkText(dialog, "Yes");
		AlertDialog.setCancelText(dialog, "No");
		AlertDialog.setOkListener(dialog, (d, which) -> buttons.add(which));
		AlertDialog.setCancelListener(dialog, (d, which) -> buttons.add(which));
		dialog.show();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.alert_title).getVisibility());
		assertEquals("Message", ((TextView) dialog.findViewById(R.id.alert_content)).getText().toString());
		assertEquals("No", ((TextView) dialog.findViewById(R.id.alert_cancel)).getText().toString());
		click(R.id.alert_ok);
		assertFalse(dialog.isShowing());

		AlertDialog untitled = new AlertDialog(activity);
		AlertDialog.setCancelListener(untitled, (d, which) -> buttons.add(which));
		untitled.show();
		// No title was set on this dialog, so the title view must be hidden rather than shown
		// empty.
		assertEquals(View.GONE, untitled.findViewById(R.id.alert_title).getVisibility());
		click(R.id.alert_cancel);
		assertFalse(untitled.isShowing());
		// -1 and -2 equal Android's DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE: OK from
		// the first dialog, then Cancel from the second.
		assertEquals(List.of(-1, -2), buttons);
	}
}
