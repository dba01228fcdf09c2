package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

class WebshowNineStarsStarter implements View.OnClickListener{
	final Liqi activity;
	WebshowNineStarsStarter(Liqi act){
		this.activity = act;
	}

	public void onClick(View arg0) {
		// Clear all flags first so showNineStars is the only one set when webshow starts.
		RegistrationManager.resetFlags();
		RegistrationManager.showNineStars = true;
    	Intent intent = new Intent();
	    intent.setClass(activity, webshow.class);
	    activity.startActivity(intent);
	}

}
