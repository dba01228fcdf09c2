/*
 * Click handler on the main activity that opens Content_List with flagF set, after closing the
 * menu and saving state, unless the registration gate shows the prompt instead.
 */
package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

class ContentListFLauncher implements View.OnClickListener{
	final An_JiajufshActivity activity;
	ContentListFLauncher(An_JiajufshActivity act){
		this.activity=act;
	}

	public void onClick(View arg0) {
		// The gate blocks only when no data is held, the counter is above 30 and the app is not
		// paid; for example, counter 31 with both flags false blocks, and counter 30 passes.
		if(!RegistrationManager.hasData&&RegistrationManager.counter > 30 && !RegistrationManager.isPaid){
			activity.showRegistration();	
			}else{
			// Flags are cleared before flagF is set, so no choice from an earlier screen carries
			// over.
			RegistrationManager.resetFlags();
			RegistrationManager.flagF = true;
			activity.closeMenu();
			activity.saveState();
			Intent intent = new Intent();
			intent.setClass(activity, Content_List.class);
			activity.startActivity(intent);
			}
		}

}
