/*
 * Tests the registration screen: opening it from the menu with a machine code shown, the messages
 * for empty or malformed codes, and that a refused code leaves the trial gate in place. enter
 * types a code, taps OK and returns the suggestion text, so each check reads the screen's reply.
 * RegistrationManager.buffer is cleared before each test and checked afterwards to tell whether a
 * code reached the checker.
 */
package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	// ABCD + year 40 (2040) + month 62 (12) + 0806 + day 71 (11) + type 9
	static final String LATER = "ABCD40620806719";

	@Before
	public void reset() {
		new MainScreenTest().reset();
		// buffer is static too; clearing it means the later isEmpty check reflects only this test.
		buffer = "";
	}

	static activity_register started(Activity from) {
		return (activity_register) MainScreenTest.next(from);
	}

	static String enter(activity_register reg, String code) {
		((EditText) reg.findViewById(R.id.register_regnumber_et)).setText(code);
		reg.findViewById(R.id.register_ok_bt).performClick();
		return ((TextView) reg.findViewById(R.id.register_suggester_tv)).getText().toString();
	}

	@Test
	public void menuOpensRegisterWithMachineCode() {
		An_JiajufshActivity main = MainScreenTest.start();
		main.findViewById(R.id.but_menu).performClick();
		assertEquals("注册", shadowOf(main).getOptionsMenu().findItem(1).getTitle().toString());
		shadowOf(main).clickMenuItem(1);
		activity_register reg = started(main);
		String shown = ((TextView) reg.findViewById(R.id.register_machinecode_tv)).getText().toString();
		// The machine code must be seven hex digits followed by D-25173.
		assertTrue(shown, shown.matches("机器码：[0-9A-F]{7}D-25173"));
		assertEquals("请输入注册码", ((EditText) reg.findViewById(R.id.register_regnumber_et)).getHint().toString());
		reg.findViewById(R.id.register_exit_bt).performClick();
		assertTrue(reg.isFinishing());
	}

	@Test
	public void codeFormatBranches() {
		// Built without an intent, since the format checks do not depend on how the screen was
		// opened.
		activity_register reg = Robolectric.buildActivity(activity_register.class).setup().get();
		TextView tip = reg.findViewById(R.id.register_suggester_tv);
		assertEquals("您还没有输入注册码。", enter(reg, ""));
		assertEquals(Color.BLUE, tip.getCurrentTextColor());
		// Ten characters, shorter than the fifteen of LATER, and refused.
		assertEquals("您输入的注册码不对。", enter(reg, "ABCD123456"));
		// dated 2020-01-11, before today
		assertEquals("您输入的注册码不对。", enter(reg, "ABCD80410806711"));
		// type character 3 is not a type
		assertEquals("您输入的注册码不对。", enter(reg, "ABCD40620806713"));
		assertEquals(Color.BLUE, tip.getCurrentTextColor());
	}

	@Test
	public void refusedCodeLeavesTrialGate() {
		// A stored count of 30 turns the trial gate on, so tapping 峦头 starts registration.
		RuntimeEnvironment.getApplication().getSharedPreferences("jiajufsh", 0).edit().putInt("counter", 30).commit();
		An_JiajufshActivity main = MainScreenTest.start();
		main.findViewById(R.id.but_luantou).performClick();
		activity_register reg = started(main);
		assertEquals("您输入的注册码不对。", enter(reg, LATER));
		assertFalse(buffer.isEmpty()); // it reached the checker, which refused it
		assertFalse(hasData || isPaid);
		// The "pcr" preferences stay empty, so a refused code stores nothing.
		assertTrue(reg.getSharedPreferences("pcr", 0).getAll().isEmpty());
		reg.findViewById(R.id.register_exit_bt).performClick();
		// Tapping again must start registration once more; started's cast fails otherwise.
		main.findViewById(R.id.but_luantou).performClick();
		started(main);
	}
}
