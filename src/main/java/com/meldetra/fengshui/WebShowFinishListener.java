/*
 * Finishes the webshow activity on click without saving its page.
 */
package com.meldetra.fengshui;

import android.view.View;

class WebShowFinishListener implements View.OnClickListener {
	final webshow activity;
	WebShowFinishListener(webshow activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
