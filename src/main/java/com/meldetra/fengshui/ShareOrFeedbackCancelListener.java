/*
 * Dialog button handler for ShareOrFeedback that does nothing, so pressing the button only lets
 * the dialog close.
 */
package com.meldetra.fengshui;

import android.content.DialogInterface;

class ShareOrFeedbackCancelListener implements DialogInterface.OnClickListener {
	final ShareOrFeedback activity;
	ShareOrFeedbackCancelListener(ShareOrFeedback activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
