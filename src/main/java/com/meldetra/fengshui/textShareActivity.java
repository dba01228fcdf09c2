/*
 * Screen that shows RegistrationManager.extraInfo in an editable text box with back, share and
 * save buttons, each wired to its own listener that is given this activity. showSaveDialog asks
 * for a file name in an AlertDialog and passes the name field to TextShareSaveDialogListener,
 * while cancelling goes to TextShareCancelListener. The orientation follows the portraitOnly
 * setting.
 */
package com.meldetra.fengshui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

public class textShareActivity extends Activity {
	EditText textEditor;
	String fileName;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window wd = getWindow();
		// requestFeature has to come before setContentView or Android throws; the icon drawable
		// can only be set once the content view exists.
		wd.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.textfile_share);
		wd.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l);
		// With portraitOnly set the screen stays portrait; otherwise it follows the device sensor.
		if(RegistrationManager.portraitOnly)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		// Keeps the soft keyboard hidden when the screen opens, even though its main view is an
		// EditText.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  
		textEditor =(EditText)findViewById(R.id.edt_textfile);
		// The text box starts with whatever extraInfo holds when this screen is created.
		textEditor.setText(RegistrationManager.extraInfo);
		bindButtons();
	}



	private void bindButtons() {
		findViewById(R.id.but_back).setOnClickListener(new TextShareFinishListener(this));
			
		findViewById(R.id.but_ShareTo).setOnClickListener(new TextShareSendListener(this));

		findViewById(R.id.but_savefile_txt).setOnClickListener(new TextShareSaveListener(this));
	}

	final void showSaveDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		// The view is inflated with a null parent because the AlertDialog hosts it through
		// setView.
		final View textEntryView = factory.inflate(R.layout.savewebfile, null);
		// The typed file name is read later from this field by the positive-button listener, not
		// here.
		final EditText edt_filename =(EditText)textEntryView.findViewById(R.id.edt_filename);
		new AlertDialog.Builder(this)
		.setTitle("保存文件").setIcon(R.drawable.save24).setView(textEntryView)
		.setPositiveButton("确定", new TextShareSaveDialogListener(this, edt_filename))
		.setNegativeButton("取消", new TextShareCancelListener(this))
		.create().show();
	}
}
