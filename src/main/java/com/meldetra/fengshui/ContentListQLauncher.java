/*
 * Click handler on the main activity that opens Content_List with flagQ set, after closing the
 * menu and saving state, unless the registration gate shows the prompt instead.
 */
package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

class ContentListQLauncher implements View.OnClickListener{
	final An_JiajufshActivity activity;
	ContentListQLauncher(An_JiajufshActivity act){
		this.activity = act;
	}

	public void onClick(View arg0) {
		// This is the same gate as the F launcher: it blocks only with no data, a counter above 30
		// and no payment, so a counter of exactly 30 still passes.
		if(!RegistrationManager.hasData&&RegistrationManager.counter > 30 && !RegistrationManager.isPaid){
			activity.showRegistration();	
			}else{
				// Flags are cleared before flagQ is set, so Content_List sees this choice alone.
				RegistrationManager.resetFlags();
				RegistrationManager.flagQ = true;
				activity.closeMenu();
				activity.saveState();
				Intent intent = new Intent();
				intent.setClass(activity, Content_List.class);
				activity.startActivity(intent);
			}
		}

	}
