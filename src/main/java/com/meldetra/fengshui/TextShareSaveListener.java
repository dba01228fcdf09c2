package com.meldetra.fengshui;

import android.view.View;
import android.widget.Toast;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

/**
 * Blank or whitespace-only text only shows a toast. Otherwise the filename dialog opens once
 * storage is mounted; files go under its root.
 */
class TextShareSaveListener implements View.OnClickListener {
	final textShareActivity activity;
	TextShareSaveListener(textShareActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (activity.textEditor.getText().toString().trim().length() == 0) {
			Toast.makeText(activity.getApplicationContext(), "没有任何内容，不用保存空文件吧。", Toast.LENGTH_SHORT).show();
		} else if (RegistrationManager.mountStorage()) {
			activity.showSaveDialog();
		} else {
			Toast.makeText(activity.getApplicationContext(), "存储卡不可用，无法保存。", Toast.LENGTH_SHORT).show();
		}
	}
}
