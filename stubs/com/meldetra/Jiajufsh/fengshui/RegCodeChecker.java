/*
 * STAND-IN, not the real checker. The maker's registration-code algorithm is not to be had, so this
 * class only keeps the app building and running: every call refuses (returns false). No code, stored
 * or typed in, passes it.
 */
package com.meldetra.Jiajufsh.fengshui;

public class RegCodeChecker {
	public static boolean verifyCode(String machineCode, String key){ return false; }
	public static boolean verifyExtendedCode(String machineCode, String key){ return false; }
	public static boolean verifyAlternateCode(String machineCode, String key){ return false; }
}
