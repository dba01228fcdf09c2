/*
 * Handles the main button: if hasData or isPaid is set, or counter is at most 30, it saves input
 * and preferences and opens Liqi; otherwise it shows the register dialog.
 */
package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;

import android.content.Intent;
import android.view.View;

class MainButtonListener implements View.OnClickListener {
	final An_JiajufshActivity activity;
	MainButtonListener(An_JiajufshActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if ((hasData || (counter <= 30) || isPaid)) {
			activity.saveInput();
			activity.savePreferences();
			Intent intent = new Intent();
			intent.setClass(activity, Liqi.class);
			activity.startActivity(intent);
		} else {
			activity.showRegisterDialog();
		}
	}
}
