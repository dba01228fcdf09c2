package com.meldetra.Jiajufsh.fengshui;

public class Codec {
	public static String gender = "男", calendarType = "阳", leapMonth = "否";
	public static int solarYear, solarMonth, solarDay, lunarYear, lunarMonth, lunarDay, hour, minute, starYear;
	public static boolean dateValid = true;
	public static String[] branches = new String[4];
	public static void computeDate(int y, int m, int d, int h){}
	public static void computeHour(int h){}
	public static void compute(){}
	public static String replace(String text, String from, String to){ return text.replace(from, to); }
}
