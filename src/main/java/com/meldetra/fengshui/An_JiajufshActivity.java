/*
 * Main screen. On each create it loads the use counter and display settings from the preferences
 * file, re-checks any stored registration, saves at once, and wires its buttons to the other
 * screens. Settings live in static RegistrationManager fields. savePreferences writes them back
 * under the same keys that onCreate reads. Several menu entries set one RegistrationManager flag
 * before opening webshow.
 */
package com.meldetra.fengshui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.meldetra.Jiajufsh.fengshui.RegCodeChecker;
import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

/**
 * Main screen: counts each start of the app and leads to the other screens.
 */
public class An_JiajufshActivity extends Activity {

	static final String PREFS = "jiajufsh";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// requestFeature has to come before setContentView, and the icon can only be set after the
		// content exists.
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.main);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Every start counts one use; a new install starts at 1.
		SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// The counter rises before anything is shown, and savePreferences below writes it straight
		// back, so a start counts even if the app is closed at once.
		RegistrationManager.counter = prefs.getInt("counter", 0) + 1;
		RegistrationManager.fontSize = prefs.getString("fontSize", RegistrationManager.fontSize);
		RegistrationManager.titleFontSize = prefs.getString("titleFontSize", RegistrationManager.titleFontSize);
		RegistrationManager.backgroundColor = prefs.getString("backgroundColor", RegistrationManager.backgroundColor);
		// The key "flagAd" holds portraitOnly; savePreferences uses the same key, so both must
		// change together.
		RegistrationManager.portraitOnly = prefs.getBoolean("flagAd", RegistrationManager.portraitOnly);

		// A stored registration counts only when the code checker accepts it again.
		SharedPreferences pcr = getSharedPreferences("pcr", Context.MODE_PRIVATE);
		RegistrationManager cipher = new RegistrationManager(this);
		String acc = cipher.decodeText(pcr.getString("acc", ""));
		String bcc = cipher.decodeText(pcr.getString("bcc", ""));
		// A stored code shorter than 13 characters sets hasData to false without calling
		// verifyCode; only the first 13 characters are checked against acc.
		RegistrationManager.hasData = bcc.length() >= 13 && RegCodeChecker.verifyCode(bcc.substring(0, 13), acc);
		savePreferences();

		findViewById(R.id.but_luantou).setOnClickListener(new LuantouLauncher(this));
		findViewById(R.id.but_liqi).setOnClickListener(new MainButtonListener(this));
		findViewById(R.id.but_list_e).setOnClickListener(new ContentListELauncher(this));
		findViewById(R.id.but_list_f).setOnClickListener(new ContentListFLauncher(this));
		findViewById(R.id.but_list_q).setOnClickListener(new ContentListQLauncher(this));
		findViewById(R.id.but_menu).setOnClickListener(new OptionsMenuOpener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids 1 to 5 are the cases handled in onOptionsItemSelected.
		menu.add(0, 1, 1, "注册");
		menu.add(0, 2, 2, "设置");
		menu.add(0, 3, 3, "分享反馈");
		menu.add(0, 4, 4, "帮助");
		menu.add(0, 5, 5, "软件下载");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent();
		switch (item.getItemId()) {
		// Registration starts its own activity and returns, so the shared startActivity below is
		// skipped.
		case 1:
			showRegistration();
			return true;
		case 2:
			intent.setClass(this, SelectSet.class);
			break;
		case 3:
			intent.setClass(this, ShareOrFeedback.class);
			break;
		case 4:
			// Flags are reset before one is set, so only showHelp or only showDownloads is on when
			// webshow opens.
			RegistrationManager.resetFlags();
			RegistrationManager.showHelp = true;
			intent.setClass(this, webshow.class);
			break;
		case 5:
			RegistrationManager.resetFlags();
			RegistrationManager.showDownloads = true;
			intent.setClass(this, webshow.class);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		startActivity(intent);
		return true;
	}

	void closeMenu() {
		closeOptionsMenu();
	}

	void showRegistration() {
		Intent intent = new Intent();
		intent.setClass(this, activity_register.class);
		startActivity(intent);
	}

	void showRegisterDialog() {
		showRegistration();
	}

	void saveState() {
		savePreferences();
	}

	void saveInput() {
		savePreferences();
	}

	void savePreferences() {
		savePreferences(this);
	}

	/**
	 * Stores the use counter and the display settings, then backs the file up to storage.
	 */
	static void savePreferences(Context context) {
		// commit writes synchronously, so the file is complete before the backup runs.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putInt("counter", RegistrationManager.counter)
				.putString("fontSize", RegistrationManager.fontSize)
				.putString("titleFontSize", RegistrationManager.titleFontSize)
				.putString("backgroundColor", RegistrationManager.backgroundColor)
				.putBoolean("flagAd", RegistrationManager.portraitOnly)
				.commit();
		RegistrationManager.backupProgData(PREFS);
	}
}
