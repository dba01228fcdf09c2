/*
 * Click handler on the Liqi screen that starts the Jiuxinglm activity with an explicit intent;
 * Liqi itself is not finished.
 */
package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;

class JiuxinglmStarter implements View.OnClickListener{
	final Liqi liqi;
	JiuxinglmStarter(Liqi liqi){
		this.liqi = liqi;
	}

	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(this.liqi, Jiuxinglm.class);
		liqi.startActivity(intent);
	}

}
