package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

class OpenListClickListener implements View.OnClickListener {
	
	final Luantou choiceActivity;
	
	OpenListClickListener(Luantou choiceActivity) {
		this.choiceActivity=choiceActivity;
	}

	@Override
	public void onClick(View v) {
	    
	    // resetFlags runs before flagJ is set, so the reset cannot clear it. webshow appends
	    // articleHtml when flagJ is set.
	    RegistrationManager.resetFlags();
	    RegistrationManager.flagJ=true;		   
	    
		Intent it = new Intent();
		// Content_List is opened on top of Luantou, which stays on the back stack.
		it.setClass(choiceActivity, Content_List.class);
		choiceActivity.startActivity(it);	
		
	}	
}
