/*
 * Item-selection listener bound to a Jiuxinglm activity; both callbacks are empty, so choosing or
 * clearing a year item triggers no work here.
 */
package com.meldetra.fengshui;

import android.view.View;
import android.widget.AdapterView;

class JiuxinglmYearListener implements AdapterView.OnItemSelectedListener{
	final Jiuxinglm jiuxinglm;
	JiuxinglmYearListener(Jiuxinglm activity){
		this.jiuxinglm =  activity;
		    }
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long id) {
		
	}

	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
