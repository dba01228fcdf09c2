/*
 * Puts the result of webshow's buildHtml into the shared extraInfo field before starting
 * textShareActivity, so the field is already set when that activity starts.
 */
package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;

import android.content.Intent;
import android.view.View;

class WebShowToTextListener implements View.OnClickListener {
	final webshow activity;
	WebShowToTextListener(webshow activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		extraInfo = activity.buildHtml();
		Intent intent = new Intent();
		intent.setClass(activity, textShareActivity.class);
		activity.startActivity(intent);
	}
}
