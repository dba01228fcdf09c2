/*
 * Empty dialog button handler for ShareOrFeedback; pressing the button lets the dialog close and
 * leaves the editor text unchanged.
 */
package com.meldetra.fengshui;

import android.content.DialogInterface;

class ShareOrFeedbackDismissListener implements DialogInterface.OnClickListener {
	final ShareOrFeedback activity;
	ShareOrFeedbackDismissListener(ShareOrFeedback activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
