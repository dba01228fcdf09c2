package com.meldetra.fengshui;

import android.view.View;
import android.widget.Toast;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

/**
 * Opens the activity's filename dialog once storage is mounted; files go under its root.
 */
class WebShowSaveListener implements View.OnClickListener {
	final webshow activity;
	WebShowSaveListener(webshow activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (RegistrationManager.mountStorage()) {
			activity.showSaveDialog();
		} else {
			Toast.makeText(activity.getApplicationContext(), "存储卡不可用，无法保存。", Toast.LENGTH_SHORT).show();
		}
	}
}
