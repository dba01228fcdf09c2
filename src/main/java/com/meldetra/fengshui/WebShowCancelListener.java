/*
 * Empty dialog button handler for webshow, so the button only lets the dialog close.
 */
package com.meldetra.fengshui;

import android.content.DialogInterface;

class WebShowCancelListener implements DialogInterface.OnClickListener {
	final webshow activity;
	WebShowCancelListener(webshow activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
