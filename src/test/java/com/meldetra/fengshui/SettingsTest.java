/*
 * Tests the settings screen, the share/feedback screen, and how settings reach article pages.
 * fromMenu starts the launcher and clicks a menu item by id (2 for settings, 3 for
 * share/feedback), and next casts the started screen. Settings live in RegistrationManager
 * statics, so tests clear them with reset and relaunch to check they come back from storage.
 */
package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void reset() {
		new MainScreenTest().reset();
	}

	static <T extends Activity> T next(Activity from, Class<T> c) {
		return c.cast(MainScreenTest.next(from));
	}

	/**
	 * Spinner selection callbacks and dialog button handlers run on the main looper; without idle
	 * the assertions would see the old values.
	 */
	static void idle() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static Activity launcher() {
		return MainScreenTest.start();
	}

	static <T extends Activity> T fromMenu(int id, Class<T> c) {
		Activity a = launcher();
		shadowOf(a).clickMenuItem(id);
		return next(a, c);
	}

	static webshow page() {
		return MainScreenTest.openArticle(MainScreenTest.open(launcher(), R.id.but_list_e), 0);
	}

	@Test
	public void settingsReachPagesAndLastOverRestart() {
		SelectSet s = fromMenu(2, SelectSet.class);
		((Spinner) s.findViewById(R.id.spin_fontsize)).setSelection(6);
		idle();
		s.modeButton3.performClick();
		s.toggleButton1.performClick();
		webshow w = page();
		assertTrue(w.html.contains("bgcolor=#C7EDCC style='font-size:18pt'"));
		assertTrue(w.html.contains("font-size: 18pt;"));
		assertTrue(w.html.contains("font-size: 21pt;"));
		// 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT and 4 is SCREEN_ORIENTATION_SENSOR, so the
		// portrait toggle reaches both the page and the text screen.
		assertEquals(1, w.getRequestedOrientation());
		w.findViewById(R.id.but_edit_Share).performClick();
		assertEquals(1, next(w, textShareActivity.class).getRequestedOrientation());
		// reset restores the default statics; the launch that follows must reload the chosen
		// values, showing they were stored.
		reset();
		launcher();
		assertEquals("18pt|21pt|#C7EDCC|true", fontSize + "|" + titleFontSize + "|" + backgroundColor + "|" + portraitOnly);
	}

	@Test
	public void openingChangesNothingAndOtherBranches() {
		// The statics are set before opening to check that the screen shows them, and the relaunch
		// after reset expects the same values back.
		fontSize = "20pt"; titleFontSize = "23pt"; backgroundColor = "#E0FFFF"; portraitOnly = true;
		SelectSet s = fromMenu(2, SelectSet.class);
		idle();
		assertEquals("20pt", ((Spinner) s.findViewById(R.id.spin_fontsize)).getSelectedItem());
		assertTrue(((RadioButton) s.findViewById(R.id.rbt_mode10)).isChecked() && modeOption10 && !modeOption1);
		assertTrue(s.toggleButton1.isChecked());
		reset();
		launcher();
		assertEquals("20pt|23pt|#E0FFFF|true", fontSize + "|" + titleFontSize + "|" + backgroundColor + "|" + portraitOnly);
		// s is still the earlier settings screen; clicking its controls changes the shared
		// statics, which the next page shows as a white background and orientation 4.
		s.findViewById(R.id.rbt_toggle2).performClick();
		s.modeButton1.performClick();
		webshow w = page();
		assertTrue(w.html.contains("bgcolor=#FFFFFF"));
		assertEquals(4, w.getRequestedOrientation());
	}

	@Test
	public void shareSendAndClear() {
		ShareOrFeedback f = fromMenu(3, ShareOrFeedback.class);
		f.contentEdit.setText("  ");
		f.findViewById(R.id.but_share).performClick();
		assertEquals("内容不能为空。", ShadowToast.getTextOfLatestToast());
		f.contentEdit.setText("好宅");
		f.findViewById(R.id.but_share).performClick();
		Intent c = shadowOf(f).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, ((Intent) c.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		f.findViewById(R.id.but_send).performClick();
		Intent m = shadowOf(f).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO + " mailto:service@xinghesoft.example 反馈 好宅", m.getAction() + " "
				+ m.getData() + " " + m.getStringExtra(Intent.EXTRA_SUBJECT) + " " + m.getStringExtra(Intent.EXTRA_TEXT));
		f.contentEdit.setText("");
		// Send with empty content starts no activity.
		f.findViewById(R.id.but_send).performClick();
		assertNull(shadowOf(f).getNextStartedActivity());
		f.contentEdit.setText("好宅");
		// Clear asks for confirmation: the negative button keeps the text and the positive button
		// empties it.
		for (int b : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
			f.findViewById(R.id.but_clear).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(b).performClick();
			idle();
			assertEquals(b == AlertDialog.BUTTON_NEGATIVE ? "好宅" : "", f.contentEdit.getText().toString());
		}
	}
}
