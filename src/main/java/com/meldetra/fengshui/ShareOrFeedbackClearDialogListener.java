/*
 * Opens the activity's dialog on click; the text is cleared only by that dialog's own button
 * handler.
 */
package com.meldetra.fengshui;

import android.view.View;

class ShareOrFeedbackClearDialogListener implements View.OnClickListener {
	final ShareOrFeedback activity;
	ShareOrFeedbackClearDialogListener(ShareOrFeedback activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.openDialog();
	}
}
