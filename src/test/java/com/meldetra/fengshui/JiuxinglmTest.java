/*
 * Drives the 九星论命 form through the Robolectric UI. Each test resets shared static state, goes main
 * screen → 理气 → the form, fills the radio buttons, the leap-month box and five spinners, and taps
 * 计算. It then reads the HTML handed to the next webshow screen, or the toast or dialog that
 * blocked it. Codec's fields are static and shared between the screen and these checks, so direct
 * calls to computeStarYear, computeDate and computeHour are asserted against whatever the last
 * call left behind.
 */
package com.meldetra.fengshui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import com.meldetra.Jiajufsh.fengshui.Codec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JiuxinglmTest {
	/**
	 * RegistrationManager statics are cleared through MainScreenTest's reset. The Codec flags are
	 * set because they are static and would otherwise carry over from an earlier test.
	 */
	@Before
	public void reset() {
		new MainScreenTest().reset();
		Codec.dateValid = true;
		Codec.leapMonth = "否";
	}

	/** Main screen → 理气 → 九星论命. */
	static Jiuxinglm open() {
		Activity liqi = MainScreenTest.open(MainScreenTest.start(), R.id.but_liqi);
		return (Jiuxinglm) MainScreenTest.open(liqi, R.id.but_jiuxinglm);
	}

	/** Fills the form (radio ids clicked, leap box, date and time) and taps 计算. */
	static Jiuxinglm fill(int gender, int calendar, boolean leap, int... ymdhm) {
		Jiuxinglm a = open();
		a.findViewById(gender).performClick();
		a.findViewById(calendar).performClick();
		if (leap)
			a.findViewById(R.id.chkb_bazi_runyue).performClick();
		int[] ids = {R.id.spin_bazi_year, R.id.spin_bazi_month, R.id.spin_bazi_day, R.id.spin_bazi_hour, R.id.spin_bazi_minute};
		int[] first = {1900, 1, 1, 0, 0};
		for (int i = 0; i < 5; i++)
			((Spinner) a.findViewById(ids[i])).setSelection(ymdhm[i] - first[i]);
		a.findViewById(R.id.but_bazi_Ok).performClick();
		return a;
	}

	/**
	 * Only valid after a 计算 click that actually started a screen; otherwise next receives no
	 * intent and fails.
	 */
	static String page(Jiuxinglm a) {
		return ((webshow) MainScreenTest.next(a)).html;
	}

	@Test
	public void maleSolarGivesPageAndExitGoesBack() {
		Jiuxinglm a = fill(R.id.rbt_bazi_male, R.id.rbt_bazi_gongli, false, 1990, 6, 15, 10, 30);
		String html = page(a);
		assertTrue(html.contains("您的桃花位在：子（北方）<br>您的文昌位在：西北<br>您的命卦是：一白<br>"));
		assertTrue(html.contains("您的命卦九星是一白水星"));
		assertEquals(10, Codec.hour);
		assertEquals(30, Codec.minute);
		a.findViewById(R.id.but_bazi_Exit).performClick();
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void yearAndDayBranches() {
		// 农历 1984-1-1 = 1984-02-02, before 立春: the star year is 1983, the lunar year 1984.
		String html = page(fill(R.id.rbt_bazi_female, R.id.rbt_bazi_nongli, false, 1984, 1, 1, 8, 0));
		assertTrue(html.contains("您的桃花位在：卯（东方）<br>您的文昌位在：东南<br>您的命卦是：七赤<br>"));
		assertEquals(1983, Codec.starYear);
		// The solar date is set by hand so computeStarYear runs on 1984-02-04 without the form.
		// The star year then matches 1984, unlike 1984-02-02 above.
		Codec.solarYear = 1984; Codec.solarMonth = 2; Codec.solarDay = 4;
		Codec.computeStarYear();
		assertEquals(1984, Codec.starYear);
		// computeDate fills branches 0 to 2 (year, month, day); moving one day from 02-04 to 02-03
		// changes all three.
		Codec.computeDate(1984, 2, 4, 12);
		assertEquals("子寅辰", Codec.branches[0] + Codec.branches[1] + Codec.branches[2]);
		Codec.computeDate(1984, 2, 3, 12);
		assertEquals("亥丑卯", Codec.branches[0] + Codec.branches[1] + Codec.branches[2]);
		Codec.computeDate(1949, 10, 1, 0);
		assertEquals("子", Codec.branches[2]);
		Codec.computeDate(2000, 1, 1, 22);
		assertEquals("午", Codec.branches[2]);
		// 1999-12-31 at hour 23 yields the same day branch as 2000-01-01 at hour 22, so hour 23 is
		// counted toward the following day.
		Codec.computeDate(1999, 12, 31, 23);
		assertEquals("午", Codec.branches[2]);
		// computeHour writes only branches[3]; hours 23 and 1 map to 子 and 丑.
		Codec.computeHour(23);
		assertEquals("子", Codec.branches[3]);
		Codec.computeHour(1);
		assertEquals("丑", Codec.branches[3]);
	}

	@Test
	public void leapMonthCheck() {
		// With the leap box ticked, lunar 2023-2-1 is accepted and converted to solar 2023-3-22,
		// but month 3 is refused by a toast and no screen starts.
		Jiuxinglm a = fill(R.id.rbt_bazi_female, R.id.rbt_bazi_nongli, true, 2023, 2, 1, 12, 0);
		assertTrue(page(a).contains("您的命卦是："));
		assertEquals("2023-3-22", Codec.solarYear + "-" + Codec.solarMonth + "-" + Codec.solarDay);
		a = fill(R.id.rbt_bazi_female, R.id.rbt_bazi_nongli, true, 2023, 3, 1, 12, 0);
		assertEquals("农历本月非闰月，不要选中农历闰月！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void solarDateChecks() {
		// 2023-2-30 does not exist, so an alert blocks it; the second case shows the leap box with
		// the solar calendar also blocks, even on a valid date.
		Jiuxinglm a = fill(R.id.rbt_bazi_male, R.id.rbt_bazi_gongli, false, 2023, 2, 30, 12, 0);
		assertEquals("您选择的公历日期不对。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(a).getNextStartedActivity());
		a = fill(R.id.rbt_bazi_male, R.id.rbt_bazi_gongli, true, 2023, 2, 28, 12, 0);
		assertEquals("您选择了“公历”，不用再选择“农历闰月”了。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
