/*
 * Finishes the text share activity on click, without saving the editor's text.
 */
package com.meldetra.fengshui;

import android.view.View;

class TextShareFinishListener implements View.OnClickListener {
	final textShareActivity activity;
	TextShareFinishListener(textShareActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
