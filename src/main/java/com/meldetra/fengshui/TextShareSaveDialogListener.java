/*
 * Saves the contents of the text share editor as a .txt file in the nfdata directory under the
 * storage root. The file name comes from the save dialog's input field and is kept in the
 * activity's fileName.
 */
package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

class TextShareSaveDialogListener implements DialogInterface.OnClickListener {
	final textShareActivity activity;
	private final EditText input;
	TextShareSaveDialogListener(textShareActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.fileName = input.getText().toString().trim();
		// The trimmed name must be non-empty and must not contain * or ?; if either test fails, a
		// toast is shown and nothing is written.
		if (activity.fileName.length() == 0) {
			Toast.makeText(activity.getApplicationContext(), "您还没有输入文件名。", Toast.LENGTH_SHORT).show();
		} else if (activity.fileName.contains("*") || activity.fileName.contains("?")) {
			Toast.makeText(activity.getApplicationContext(), "文件名不能有“*”或“?”。", Toast.LENGTH_SHORT).show();
		} else {
			// The extension is always added, so typing "notes.txt" gives "notes.txt.txt".
			activity.fileName = activity.fileName + ".txt";
			String dir = storageRoot + "/nfdata/";
			File file = new File(dir);
			// mkdir creates only the last directory level, so storageRoot must already exist.
			if (!file.exists()) {
				file.mkdir();
			}
			file = new File(dir + activity.fileName);
			// The text goes to a .tmp file first, which replaces an existing file of the same name only
			// once it is written.
			File temp = new File(dir + activity.fileName + ".tmp");
			// A .tmp file left from an earlier attempt is removed first, so its contents stay out
			// of this write.
			temp.delete();
			try {
				appendText(temp.getPath(), activity.textEditor.getText().toString());
				// A failed rename is handled like a write error: the .tmp file is deleted and a
				// failure toast is shown.
				if (!temp.renameTo(file)) throw new IOException();
				Toast.makeText(activity.getApplicationContext(), "文件保存成功。", Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
				temp.delete();
				Toast.makeText(activity.getApplicationContext(), "文件保存失败。", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
