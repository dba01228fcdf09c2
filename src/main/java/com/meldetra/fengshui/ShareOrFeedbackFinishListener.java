/*
 * Finishes the ShareOrFeedback activity on click, without reading or saving the editor's text.
 */
package com.meldetra.fengshui;

import android.view.View;

class ShareOrFeedbackFinishListener implements View.OnClickListener {
	final ShareOrFeedback activity;
	ShareOrFeedbackFinishListener(ShareOrFeedback activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
