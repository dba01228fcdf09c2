/*
 * Item-selection listener bound to a Jiuxinglm activity; both callbacks are empty, so choosing or
 * clearing a month item triggers no work here.
 */
package com.meldetra.fengshui;

import android.view.View;
import android.widget.AdapterView;

class JiuxinglmMonthListener implements AdapterView.OnItemSelectedListener{
	final Jiuxinglm jiuxinglm;
	JiuxinglmMonthListener(Jiuxinglm activity){
		this.jiuxinglm =  activity;
		    }
	public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
	
	}

	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
