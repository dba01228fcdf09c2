/*
 * Checks a registration code typed on the register screen, and only while neither hasData nor
 * isPaid is set. A 14- or 15-character code is split into a key (characters 0–3 and 8–11), an
 * encoded date and an optional type digit. The date must be in range and must not fall before
 * DayNumbers' start month. The type digit sends the code either to verifyCode, which stores the
 * encrypted key, device code and date in the "pcr" preferences, or to the extended or alternate
 * check, which records usage days, years and amount through saveRegistration.
 */
package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldetra.Jiajufsh.fengshui.DayNumbers;
import com.meldetra.Jiajufsh.fengshui.RegCodeChecker;

import java.io.File;

class RegisterCodeVerifyListener implements View.OnClickListener {
	final activity_register activity;
	RegisterCodeVerifyListener(activity_register activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (!hasData && !isPaid) {
			String year;
			String month;
			String day;
			String codeKey;
			String i;
			EditText editText = (EditText) activity.findViewById(R.id.register_regnumber_et);
			TextView textView = (TextView) activity.findViewById(R.id.register_suggester_tv);
			String codeStr = editText.getText().toString().trim();
			if (codeStr.length() == 0) {
				textView.setTextColor(Color.BLUE);
				textView.setText("您还没有输入注册码。");
			} else {
				if ((codeStr.length() >= 14) && (codeStr.length() <= 15)) {
					File file = new File(sharedPrefsDir + "odt.xml");
					// Once odt.xml exists in the preferences directory, a 14-character code is
					// rejected and only a 15-character code is accepted.
					if (file.exists() && (codeStr.length() == 14)) {
						textView.setTextColor(Color.BLUE);
						textView.setText("您输入的注册码不对。");
						return;
					}
					// Example: "12348572567894" gives key "12345678", year "2025" (8 maps to 2),
					// month "12" (7 maps to 1) and day "24" (9 maps to 2).
					codeKey = codeStr.substring(0, 4) + codeStr.substring(8, 12);
					i = codeStr.substring(4, 5);
					if (i.equals("6") || i.equals("7")) i = "1";
					if (i.equals("8") || i.equals("9")) i = "2";
					year = "20" + i + codeStr.substring(5, 6);
					i = codeStr.substring(6, 7);
					if (i.equals("6") || i.equals("7")) i = "1";
					if (i.equals("4") || i.equals("5")) i = "0";
					month = i + codeStr.substring(7, 8);
					i = codeStr.substring(12, 13);
					if (i.equals("4") || i.equals("5")) i = "0";
					if (i.equals("6") || i.equals("7")) i = "1";
					if (i.equals("8") || i.equals("9")) i = "2";
					day = i + codeStr.substring(13, 14);
					// the optional 15th character selects the code type
					if (codeStr.length() == 15) {
						i = codeStr.substring(14, 15);
						// Only type digits 1, 2, 6, 7, 8 and 9 are allowed; a 14-character code
						// gets type 0.
						if ((!i.equals("1")) && (!i.equals("2")) && (!i.equals("6")) && (!i.equals("7")) && (!i.equals("8")) && (!i.equals("9"))) {
							textView.setTextColor(Color.BLUE);
							textView.setText("您输入的注册码不对。");
							return;
						}
					} else {
						i = "0";
					}
					// If a part fails to parse, it keeps the default set here.
					int yearNum = 2020;
					int monthNum = 1;
					int dayNum = 1;
					try {
						yearNum = Integer.parseInt(year);
						monthNum = Integer.parseInt(month);
						dayNum = Integer.parseInt(day);
					} catch (Exception e) {}
					if ((yearNum >= 2020) && (yearNum <= 2040) && (monthNum >= 1) && (monthNum <= 12) && (dayNum >= 1) && (dayNum <= 31) && (yearNum >= DayNumbers.startYear) && ((yearNum != DayNumbers.startYear) || (monthNum >= DayNumbers.startMonth))) {
						// Types 1 and 2 delete odt.xml from the preferences directory and, when
						// storage mounts, from the program data directory. They then go on to the
						// check below.
						if (i.equals("1") || i.equals("2")) {
							file = new File(sharedPrefsDir + "odt.xml");
							if (file.exists()) file.delete();
							if (mountStorage()) {
								file = new File(storageRoot + progDataDir + "odt.xml");
								if (file.exists()) file.delete();
							}
						}
						// The else branch runs only for type 8 or 9 when verifyExtendedCode
						// passes, or for type 6 or 7 when verifyAlternateCode passes. Every other
						// case falls to verifyCode, including a failed extended or alternate
						// check. deviceCode needs at least 13 characters.
						if ((!(i.equals("8") || i.equals("9")) || (!RegCodeChecker.verifyExtendedCode(deviceCode.substring(0, 13), codeStr.substring(0, 4)))) && (!(i.equals("6") || i.equals("7")) || (!RegCodeChecker.verifyAlternateCode(deviceCode.substring(0, 13), codeStr.substring(0, 4))))) {
							if (!RegCodeChecker.verifyCode(deviceCode.substring(0, 13), codeKey)) {
								textView.setTextColor(Color.BLUE);
								textView.setText("您输入的注册码不对。");
							} else {
								textView.setTextColor(Color.RED);
								textView.setText("注册成功，点击“退出”。");
								hasData = true;
								activity.prefs = activity.getSharedPreferences("pcr", Context.MODE_PRIVATE);
								// Each value is encrypted with the activity's cipher and committed
								// on its own, before both backups copy the "pcr" data.
								activity.prefs.edit().putString("acc", activity.cipher.encrypt(codeKey)).commit();
								activity.prefs.edit().putString("bcc", activity.cipher.encrypt(deviceCode)).commit();
								activity.prefs.edit().putString("ty", activity.cipher.encrypt(year)).commit();
								activity.prefs.edit().putString("tm", activity.cipher.encrypt(month)).commit();
								activity.prefs.edit().putString("td", activity.cipher.encrypt(day)).commit();
								backupProgData("pcr");
								backupNfData("pcr");
							}
							buffer = "a@^*(^*ga$(&%io";
						} else {
							file = new File(sharedPrefsDir + "odt.xml");
							if (file.exists()) file.delete();
							if (mountStorage()) {
								file = new File(storageRoot + progDataDir + "odt.xml");
								if (file.exists()) file.delete();
							}
							// With the example code, paidYears is "8". Since character 8 is '5'
							// and not '0', paidAmount is "567". usageDays counts the days from
							// DayNumbers' start date to the code date.
							usageDays = String.valueOf(DayNumbers.daysBetween(DayNumbers.startYear, DayNumbers.startMonth, DayNumbers.startDay, yearNum, monthNum, dayNum));
							paidYears = codeStr.substring(11, 12);
							if (codeStr.substring(8, 9).equals("0")) {
								paidAmount = codeStr.substring(9, 11);
							} else {
								paidAmount = codeStr.substring(8, 11);
							}
							activity.saveRegistration();
							textView.setTextColor(Color.RED);
							textView.setText("注册成功，点击“退出”。");
							buffer = "a@^*(^*ga$(&%io";
						}
					} else {
						textView.setTextColor(Color.BLUE);
						textView.setText("您输入的注册码不对。");
					}
				} else {
					textView.setTextColor(Color.BLUE);
					textView.setText("您输入的注册码不对。");
				}
			}
		}
	}
}
