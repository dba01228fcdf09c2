/*
 * Item-selection listener bound to a Jiuxinglm activity; both callbacks are empty, so choosing or
 * clearing a minute item triggers no work here.
 */
package com.meldetra.fengshui;

import android.view.View;
import android.widget.AdapterView;

class JiuxinglmMinuteListener implements AdapterView.OnItemSelectedListener{
	final Jiuxinglm jiuxinglm;
	JiuxinglmMinuteListener(Jiuxinglm activity){
		this.jiuxinglm =  activity;
		    }
	public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
	
	}

	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
