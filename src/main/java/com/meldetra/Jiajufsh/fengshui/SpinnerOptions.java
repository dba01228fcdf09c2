/*
 * Builds the fixed string lists the spinners show; a spinner position maps back to a value as
 * first + position, so years index 124 is 2024.
 */
package com.meldetra.Jiajufsh.fengshui;

/**
 * The lists that the screens' spinners show.
 */
public class SpinnerOptions {
	public static String[] years = range(1900, 2100);
	public static String[] months = range(1, 12);
	public static String[] days = range(1, 31);
	public static String[] hours = range(0, 23);
	public static String[] minutes = range(0, 59);
	public static String[] sizes = {"12pt", "13pt", "14pt", "15pt", "16pt", "17pt", "18pt", "20pt", "22pt", "24pt"};

	private static String[] range(int first, int last) {
		// Both ends are inclusive: range(1, 12) has 12 items.
		String[] items = new String[last - first + 1];
		for (int i = 0; i < items.length; i++)
			items[i] = String.valueOf(first + i);
		return items;
	}
}
