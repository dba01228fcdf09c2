/*
 * Click handler on the Liqi screen that opens the Liunianzbsjx activity through an explicit
 * intent.
 */
package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

class LiunianStarter implements View.OnClickListener{
	final Liqi liqi;
	LiunianStarter(Liqi l){
		this.liqi = l;
	}

	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(this.liqi, Liunianzbsjx.class);
		this.liqi.startActivity(intent);
	}

}
