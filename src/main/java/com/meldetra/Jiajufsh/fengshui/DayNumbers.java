package com.meldetra.Jiajufsh.fengshui;

import java.util.Calendar;

public class DayNumbers {
	public static int currentYear = 2026, currentMonth = 1, currentDay = 1, currentHour, currentMinute;
	public static int startYear = 2026, startMonth = 1, startDay = 1;
	public static boolean isValidSolarDate(int y, int m, int d){ return true; }
	public static void checkLeapMonth(int y, int m, int d){}
	public static void convertSolarDate(int y, int m, int d, int h, int mi){}
	public static long toDayNumber(int y, int m, int d){ return 0; }
	public static long daysSince(long dayNumber, Calendar c){ return 0; }
	public static long daysBetween(int y1, int m1, int d1, int y2, int m2, int d2){ return 0; }
}
