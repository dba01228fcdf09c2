package com.meldetra.fengshui;

import android.view.View;
import android.widget.AdapterView;

class JiuxinglmSpinnerListener3 implements AdapterView.OnItemSelectedListener{
	final Jiuxinglm jiuxinglm;
	JiuxinglmSpinnerListener3(Jiuxinglm activity){
		this.jiuxinglm =  activity;
		    }
	/**
	 * Both callbacks are empty, so picking an item starts no calculation.
	 */
	public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
	
	}

	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
