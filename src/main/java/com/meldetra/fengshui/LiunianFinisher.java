/*
 * Click handler that finishes the Liunianzbsjx activity it was constructed with, closing that
 * screen.
 */
package com.meldetra.fengshui;

import android.view.View;

class LiunianFinisher implements View.OnClickListener {
	final Liunianzbsjx liunianzbsjx; 
	LiunianFinisher(Liunianzbsjx l){
		this.liunianzbsjx = l;
	}

	public void onClick(View arg0) {
		this.liunianzbsjx.finish();
	}

}
