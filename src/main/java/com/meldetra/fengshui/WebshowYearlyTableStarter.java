package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

class WebshowYearlyTableStarter implements View.OnClickListener{
	final Liqi activity;
	WebshowYearlyTableStarter(Liqi act){
		this.activity = act;
	}

	public void onClick(View arg0) {
		// Clear all flags first so showYearlyTable is the only one set when webshow starts.
		RegistrationManager.resetFlags();
		RegistrationManager.showYearlyTable = true;
    	Intent intent = new Intent();
	    intent.setClass(activity, webshow.class);
	    activity.startActivity(intent);
	}

}
