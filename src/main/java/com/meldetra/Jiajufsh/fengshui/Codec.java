/*
 * Holds the entered date, time and options as shared static fields, and turns a solar date and
 * hour into four earthly branches for year, month, day and hour. computeDate fills branches[0] to
 * [2] and computeHour fills branches[3], so both must run before all four are read.
 * computeStarYear reads solarYear, solarMonth and solarDay, so those must already hold the solar
 * date.
 */
package com.meldetra.Jiajufsh.fengshui;

public class Codec {
	public static String gender = "男", calendarType = "阳", leapMonth = "否";
	public static int solarYear, solarMonth, solarDay, lunarYear, lunarMonth, lunarDay, hour, minute, starYear;
	public static boolean dateValid = true;
	public static String[] branches = new String[4];
	private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	// 各月“节”的常见日期：小寒、立春、惊蛰、清明、立夏、芒种、小暑、立秋、白露、寒露、立冬、大雪
	private static final int[] JIE_DAYS = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};

	// 以立春为岁首的年份：立春前的日期属上一年
	private static int yearFromLichun(int y, int m, int d) {
		return (m < 2 || (m == 2 && d < JIE_DAYS[1])) ? y - 1 : y;
	}

	/**
	 * 年、月、日地支放入 branches[0]、[1]、[2]。1949-10-01 为甲子日；23 点起算作次日。
	 */
	public static void computeDate(int y, int m, int d, int h) {
		branches[0] = String.valueOf(BRANCHES.charAt(Math.floorMod(yearFromLichun(y, m, d) - 4, 12)));
		// Before the month's jie day the previous month counts: March 1 gives 2, which is 寅; March
		// 10 gives 3, which is 卯; December 10 gives 12 % 12 = 0, which is 子.
		branches[1] = String.valueOf(BRANCHES.charAt((d < JIE_DAYS[m - 1] ? m - 1 : m) % 12));
		long days = DayNumbers.toDayNumber(y, m, d) - DayNumbers.toDayNumber(1949, 10, 1) + (h >= 23 ? 1 : 0);
		branches[2] = String.valueOf(BRANCHES.charAt((int) Math.floorMod(days, 12L)));
	}

	// 时支：23–1 子，1–3 丑，……
	public static void computeHour(int h) {
		branches[3] = String.valueOf(BRANCHES.charAt((h + 1) / 2 % 12));
	}

	// 命卦所用年份，以立春为界
	public static void computeStarYear() {
		starYear = yearFromLichun(solarYear, solarMonth, solarDay);
	}

	public static String replace(String text, String from, String to){ return text.replace(from, to); }
}
