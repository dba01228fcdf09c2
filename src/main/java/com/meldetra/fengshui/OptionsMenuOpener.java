/*
 * Click handler that closes the activity's menu through closeMenu and then opens the Android
 * options menu.
 */
package com.meldetra.fengshui;

import android.view.View;

class OptionsMenuOpener implements View.OnClickListener {
	final An_JiajufshActivity activity;
	OptionsMenuOpener(An_JiajufshActivity act){
		this.activity = act;
	}
	public void onClick(View arg0) {
		activity.closeMenu();
		activity.openOptionsMenu();
	}

}
