package com.meldetra.Jiajufsh.fengshui;

import java.util.Calendar;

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
	public static boolean isValidSolarDate(int y, int m, int d){ return true; }
	public static void checkLeapMonth(int y, int m, int d){}
	public static void convertSolarDate(int y, int m, int d, int h, int mi){}
	public static long toDayNumber(int y, int m, int d){ return 0; }
	public static long daysSince(long dayNumber, Calendar c){ return 0; }
	public static long daysBetween(int y1, int m1, int d1, int y2, int m2, int d2){ return 0; }
}
