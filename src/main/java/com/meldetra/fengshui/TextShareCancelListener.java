/*
 * Empty dialog button handler for the text share activity, so the button only lets the dialog
 * close.
 */
package com.meldetra.fengshui;

import android.content.DialogInterface;

class TextShareCancelListener implements DialogInterface.OnClickListener {
	final textShareActivity activity;
	TextShareCancelListener(textShareActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
