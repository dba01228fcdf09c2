package com.meldetra.fengshui;

import android.view.View;

/**
 * Opens the activity's filename dialog.
 */
class WebShowSaveListener implements View.OnClickListener {
	final webshow activity;
	WebShowSaveListener(webshow activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.showSaveDialog();
	}
}
