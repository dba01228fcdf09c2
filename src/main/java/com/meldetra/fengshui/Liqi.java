/*
 * Menu screen that locks itself to portrait and wires five buttons to listeners. Two of them set a
 * RegistrationManager flag and open webshow, for the nine-star page or the yearly table.
 */
package com.meldetra.fengshui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

public class Liqi extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// The left icon feature is requested before setContentView, as Android requires.
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.liqi);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		findViewById(R.id.but_jiuxinglm).setOnClickListener(new JiuxinglmStarter(this));
		findViewById(R.id.but_liunian).setOnClickListener(new LiunianStarter(this));
		findViewById(R.id.but_jiuxing_page).setOnClickListener(new WebshowNineStarsStarter(this));
		findViewById(R.id.but_liunian_table).setOnClickListener(new WebshowYearlyTableStarter(this));
		findViewById(R.id.but_back).setOnClickListener(new LiqiFinisher(this));
	}
}
