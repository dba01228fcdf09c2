/*
 * Dialog button handler that empties the ShareOrFeedback editor. The activity's content field
 * keeps its last value until the next read.
 */
package com.meldetra.fengshui;

import android.content.DialogInterface;

class ShareOrFeedbackClearListener implements DialogInterface.OnClickListener {
	final ShareOrFeedback activity;
	ShareOrFeedbackClearListener(ShareOrFeedback activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.contentEdit.setText("");
	}
}
