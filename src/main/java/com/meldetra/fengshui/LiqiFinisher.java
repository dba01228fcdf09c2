/*
 * Click handler that finishes the Liqi activity it holds, closing that screen.
 */
package com.meldetra.fengshui;

import android.view.View;

class LiqiFinisher implements View.OnClickListener {
	final Liqi liqi;
	LiqiFinisher(Liqi l){
		this.liqi  = l;
	}
	
	public void onClick(View arg0) {
		liqi.finish();
	}

}
