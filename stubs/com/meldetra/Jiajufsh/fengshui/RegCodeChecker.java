package com.meldetra.Jiajufsh.fengshui;

public class RegCodeChecker {
	public static boolean verifyCode(String machineCode, String key){ return false; }
	public static boolean verifyExtendedCode(String machineCode, String key){ return false; }
	public static boolean verifyAlternateCode(String machineCode, String key){ return false; }
}
