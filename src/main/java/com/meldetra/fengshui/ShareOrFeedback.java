/*
 * Feedback screen whose buttons share the text, email it, ask in a dialog whether to clear it, or
 * go back, each through its own listener. sendContent sends the content field rather than reading
 * contentEdit, so that field must hold the text before it runs.
 */
package com.meldetra.fengshui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

/**
 * 分享或反馈：分享输入的内容，或用邮件发给星河命理工作室。
 */
public class ShareOrFeedback extends Activity {
	EditText contentEdit;
	String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.shareorfeedback);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		contentEdit = (EditText) findViewById(R.id.edt_content);
		findViewById(R.id.but_share).setOnClickListener(new ShareOrFeedbackShareListener(this));
		findViewById(R.id.but_send).setOnClickListener(new ShareOrFeedbackPostListener(this));
		findViewById(R.id.but_clear).setOnClickListener(new ShareOrFeedbackClearDialogListener(this));
		findViewById(R.id.but_back).setOnClickListener(new ShareOrFeedbackFinishListener(this));
	}

	/**
	 * 交给邮件程序：收件人是帮助页上的邮箱，主题“反馈”，正文是内容。
	 */
	void sendContent() {
		// ACTION_SENDTO with a mailto URI lets only email apps handle it, and the recipient is
		// taken from the URI.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:service@xinghesoft.example"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "反馈");
		intent.putExtra(Intent.EXTRA_TEXT, content);
		startActivity(intent);
	}

	void openDialog() {
		// Each of the three buttons has its own listener; showing the dialog clears nothing by
		// itself.
		new AlertDialog.Builder(this).setTitle("清空").setMessage("是否清空内容？")
		.setPositiveButton("清空", new ShareOrFeedbackClearListener(this))
		.setNegativeButton("取消", new ShareOrFeedbackCancelListener(this))
		.setNeutralButton("关闭", new ShareOrFeedbackDismissListener(this))
		.create().show();
	}
}
