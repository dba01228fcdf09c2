/*
 * Finishes the register activity on click and makes no other change to the registration state.
 */
package com.meldetra.fengshui;

import android.view.View;

class RegisterFinishListener implements View.OnClickListener {
	final activity_register activity;
	RegisterFinishListener(activity_register activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
