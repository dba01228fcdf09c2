package com.meldetra.fengshui;

import android.app.Activity;
import android.widget.EditText;

public class ShareOrFeedback extends Activity {
	EditText contentEdit;
	String content;
	void sendContent(){}
	void openDialog(){}
}
