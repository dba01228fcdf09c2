package com.meldetra.fengshui;

import android.app.Activity;
import android.content.SharedPreferences;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

public class activity_register extends Activity {
	SharedPreferences prefs;
	RegistrationManager cipher;
	void saveRegistration(){}
}
