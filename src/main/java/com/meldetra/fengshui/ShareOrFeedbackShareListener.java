/*
 * Shares the ShareOrFeedback editor text through the system chooser as a plain-text send intent
 * with a fixed subject, and uses the activity title as the chooser title.
 */
package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareOrFeedbackShareListener implements View.OnClickListener {
	final ShareOrFeedback activity;
	ShareOrFeedbackShareListener(ShareOrFeedback activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.content = activity.contentEdit.getText().toString();
		// The emptiness test uses the trimmed text, but the text is shared untrimmed; blank input
		// only shows a toast.
		if (activity.content.trim().length() == 0) {
			Toast.makeText(activity.getApplicationContext(), "内容不能为空。", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, activity.content);
			activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
		}
	}
}
