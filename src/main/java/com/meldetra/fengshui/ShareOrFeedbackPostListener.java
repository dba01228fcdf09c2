/*
 * Copies the editor text into the activity's content field and calls sendContent only when the
 * text is non-empty. Unlike the share button, text made only of spaces still reaches sendContent.
 */
package com.meldetra.fengshui;

import android.view.View;

class ShareOrFeedbackPostListener implements View.OnClickListener {
	final ShareOrFeedback activity;
	ShareOrFeedbackPostListener(ShareOrFeedback activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.content = activity.contentEdit.getText().toString();
		if (activity.content.length() != 0) activity.sendContent();
	}
}
