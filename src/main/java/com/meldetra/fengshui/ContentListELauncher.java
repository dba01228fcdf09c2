/*
 * Click handler that clears the shared RegistrationManager flags, sets flagE, closes the main
 * activity's menu and opens Content_List, without the registration check that the F and Q
 * launchers make.
 */
package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

class ContentListELauncher implements View.OnClickListener {
	final An_JiajufshActivity activity;
	
	ContentListELauncher(An_JiajufshActivity act){
		this.activity = act;
	}

	public void onClick(View arg0) {
		// Flags are cleared first so that flagE is the only content flag set when Content_List
		// starts.
		RegistrationManager.resetFlags();
		RegistrationManager.flagE = true;
		activity.closeMenu();
		Intent intent = new Intent();
		intent.setClass(activity, Content_List.class);
		activity.startActivity(intent);
	}

}
