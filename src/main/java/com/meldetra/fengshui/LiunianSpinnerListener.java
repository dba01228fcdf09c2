/*
 * Item-selection listener for a Liunianzbsjx spinner; both callbacks are empty, so a new choice
 * shows nothing until LiunianUpdateListener's click reads the spinners.
 */
package com.meldetra.fengshui;

import android.view.View;
import android.widget.AdapterView;

class LiunianSpinnerListener implements AdapterView.OnItemSelectedListener{
	final Liunianzbsjx liunianzbsjx;
	LiunianSpinnerListener(Liunianzbsjx activity){
		this.liunianzbsjx = activity;
	}
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}

	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
