/*
 * Shares the contents of the text share editor through the system chooser as plain text, with a
 * fixed subject and a fixed line added after the text.
 */
package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class TextShareSendListener implements View.OnClickListener {
	final textShareActivity activity;
	TextShareSendListener(textShareActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// The fixed suffix is added to whatever was typed, after the emptiness test.
		String text = activity.textEditor.getText().toString();
		// Only the emptiness test trims; the text itself is sent exactly as typed, followed by a
		// newline and the fixed line.
		if (text.trim().length() == 0) {
			Toast.makeText(activity.getApplicationContext(), "没有任何内容可分享，写点什么吧。", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + "来自示例软件：http://www.demo-soft.example/download.htm");
			activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
		}
	}
}
