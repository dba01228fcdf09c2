/*
 * Click handler that finishes the Jiuxinglm activity passed in, closing that screen and returning
 * to the one below it.
 */
package com.meldetra.fengshui;

import android.view.View;

class JiuxinglmFinisher implements View.OnClickListener {
	final Jiuxinglm jiuxinglm;
	JiuxinglmFinisher(Jiuxinglm activity){
		this.jiuxinglm =  activity;
	}

	public void onClick(View arg0) {
		this.jiuxinglm.finish();
	}
}
