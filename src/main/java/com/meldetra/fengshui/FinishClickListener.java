/*
 * Click listener that closes the Luantou activity passed to its constructor by calling finish() on
 * it.
 */
package com.meldetra.fengshui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final Luantou choiceActivity;
	
	FinishClickListener(Luantou choiceActivity) {
		this.choiceActivity=choiceActivity;
	}

	@Override
	public void onClick(View v) 
	{
		choiceActivity.finish();
	} 

}
