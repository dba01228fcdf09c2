/*
 * Converts between solar and lunar dates with ICU's ChineseCalendar in the Asia/Shanghai zone, and
 * counts whole days between dates. convertSolarDate writes its results into Codec's solar and
 * lunar fields. checkLeapMonth can only clear Codec.dateValid, so a caller sets that flag to true
 * before checking. The current* and start* fields are read once, when the class loads.
 */
package com.meldetra.Jiajufsh.fengshui;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import android.icu.util.ChineseCalendar;

public class DayNumbers {
	private static final Calendar now = Calendar.getInstance();
	public static int currentYear = now.get(Calendar.YEAR);
	public static int currentMonth = now.get(Calendar.MONTH) + 1;
	public static int currentDay = now.get(Calendar.DAY_OF_MONTH);
	public static int currentHour = now.get(Calendar.HOUR_OF_DAY);
	public static int currentMinute = now.get(Calendar.MINUTE);
	// 今天：注册码的日期与它比较
	public static int startYear = currentYear;
	public static int startMonth = currentMonth;
	public static int startDay = currentDay;
	// 农历按北京时间
	private static final String CHINA = "Asia/Shanghai";

	public static boolean isValidSolarDate(int y, int m, int d) {
		// The month range is tested first, so the calendar is only built for a real month;
		// getActualMaximum gives that month's length, so 2023-02-29 fails while 2024-02-29 passes.
		return m >= 1 && m <= 12 && d >= 1 && d <= new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	// 农历日期；ChineseCalendar 把该年没有的闰月默默改成平月
	private static ChineseCalendar lunar(int y, int m, int d, boolean leap) {
		ChineseCalendar cc = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone(CHINA));
		cc.clear();
		// convertSolarDate subtracts the same 2637, so lunarYear stays in the numbering the caller
		// passed in.
		cc.set(ChineseCalendar.EXTENDED_YEAR, y + 2637);
		cc.set(ChineseCalendar.MONTH, m - 1);
		cc.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
		cc.set(ChineseCalendar.DAY_OF_MONTH, d);
		// Reading the time forces ICU to compute the fields, so a later get sees the normalized
		// leap flag.
		cc.getTimeInMillis();
		return cc;
	}

	// 选了“闰”而该农历年的闰月不是 m 时，日期不成立
	public static void checkLeapMonth(int y, int m, int d) {
		// Day 1 is built with the leap flag set; if the year has no leap month m, the flag reads
		// back as 0.
		if (Codec.leapMonth.equals("闰") && lunar(y, m, 1, true).get(ChineseCalendar.IS_LEAP_MONTH) == 0)
			Codec.dateValid = false;
	}

	/**
	 * 农历输入先换成公历放入 Codec.solar*；再由公历日期求农历年月日放入 Codec.lunar*。
	 */
	public static void convertSolarDate(int y, int m, int d, int h, int mi) {
		Calendar solar = Calendar.getInstance(TimeZone.getTimeZone(CHINA));
		if (Codec.calendarType.equals("阴")) {
			solar.setTimeInMillis(lunar(Codec.lunarYear, Codec.lunarMonth, Codec.lunarDay, Codec.leapMonth.equals("闰")).getTimeInMillis());
			// y, m and d are overwritten too, so the rest of the method works on the converted
			// solar date.
			Codec.solarYear = y = solar.get(Calendar.YEAR);
			Codec.solarMonth = m = solar.get(Calendar.MONTH) + 1;
			Codec.solarDay = d = solar.get(Calendar.DAY_OF_MONTH);
		}
		solar.clear();
		solar.set(y, m - 1, d, h, mi);
		ChineseCalendar cc = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone(CHINA));
		cc.setTimeInMillis(solar.getTimeInMillis());
		Codec.lunarYear = cc.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
		Codec.lunarMonth = cc.get(ChineseCalendar.MONTH) + 1;
		Codec.lunarDay = cc.get(ChineseCalendar.DAY_OF_MONTH);
	}

	// 自 1970-01-01 起的日数
	public static long toDayNumber(int y, int m, int d) {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(y, m - 1, d);
		// The calendar is cleared and set to UTC, so the time is an exact multiple of a day:
		// 1970-01-02 gives 1, and earlier dates give negative numbers.
		return c.getTimeInMillis() / 86400000L;
	}

	public static long daysSince(long dayNumber, Calendar c) {
		return toDayNumber(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)) - dayNumber;
	}

	public static long daysBetween(int y1, int m1, int d1, int y2, int m2, int d2) {
		return toDayNumber(y2, m2, d2) - toDayNumber(y1, m1, d1);
	}
}
