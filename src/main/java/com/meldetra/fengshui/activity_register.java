package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Register screen: shows the machine code and checks the registration code typed in.
 */
public class activity_register extends Activity {
	SharedPreferences prefs;
	RegistrationManager cipher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.activity_register);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		cipher = new RegistrationManager(this);
		cipher.loadDeviceId();
		((TextView) findViewById(R.id.register_machinecode_tv)).setText("机器码：" + deviceCode);
		findViewById(R.id.register_ok_bt).setOnClickListener(new RegisterCodeVerifyListener(this));
		findViewById(R.id.register_exit_bt).setOnClickListener(new RegisterFinishListener(this));
	}

	/**
	 * Paid branch: stores usage days, paid years and amount under "pcr", backs them up like the
	 * standard branch, and sets the payment fields the help page shows.
	 */
	void saveRegistration() {
		prefs = getSharedPreferences("pcr", Context.MODE_PRIVATE);
		prefs.edit().putString("usageDays", cipher.encrypt(usageDays)).commit();
		prefs.edit().putString("paidYears", cipher.encrypt(paidYears)).commit();
		prefs.edit().putString("paidAmount", cipher.encrypt(paidAmount)).commit();
		backupProgData("pcr");
		backupNfData("pcr");
		isPaid = true;
		paymentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		machineCode = deviceCode;
	}
}
