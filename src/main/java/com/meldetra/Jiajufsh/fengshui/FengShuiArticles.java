package com.meldetra.Jiajufsh.fengshui;

public class FengShuiArticles {
	public static String buildNineStarsHtml(){ return ""; }
	public static String buildYearlyTable(){ return ""; }
}
