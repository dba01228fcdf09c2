package com.meldetra.fengshui;

import android.view.View;

/**
 * Opens the activity's dialog. It reads no content itself.
 */
class ShareOrFeedbackSubmitListener implements View.OnClickListener {
	final ShareOrFeedback activity;
	ShareOrFeedbackSubmitListener(ShareOrFeedback activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.openDialog();
	}
}
