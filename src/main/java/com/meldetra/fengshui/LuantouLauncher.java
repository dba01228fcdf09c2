/*
 * Click handler on the main activity that closes the menu, saves state and opens the Luantou
 * screen, unless the registration gate shows the registration prompt instead.
 */
package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

class LuantouLauncher implements View.OnClickListener{
	final An_JiajufshActivity activity;
	LuantouLauncher(An_JiajufshActivity act){
		this.activity= act;
	}

	@Override
	public void onClick(View arg0) {
		// This is the same gate as the content list launchers: it blocks only when there is no
		// data, the counter is over 30 and the app is not paid.
		if(!RegistrationManager.hasData&&RegistrationManager.counter > 30 && !RegistrationManager.isPaid){
			activity.showRegistration();	
			}else{
			activity.closeMenu();
			activity.saveState();
			Intent intent = new Intent();
			intent.setClass(activity, Luantou.class);
			activity.startActivity(intent);
			}
	}

}
