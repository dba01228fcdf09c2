/*
 * Landform screen that locks itself to portrait and wires its list button and back button to
 * listeners.
 */
package com.meldetra.fengshui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

public class Luantou extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// The icon feature must be requested before setContentView.
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.luantou);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		findViewById(R.id.but_luantou_list).setOnClickListener(new OpenListClickListener(this));
		findViewById(R.id.but_back).setOnClickListener(new FinishClickListener(this));
	}
}
