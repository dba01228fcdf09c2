package com.meldetra.Jiajufsh.fengshui;

public class FontOptions {
	public static String[] years = {"2026"}, months = {"1"}, days = {"1"}, hours = {"0"}, minutes = {"0"}, sizes = {"14pt"};
}
