/*
 * Click handler that closes the Content_List screen it was built with by calling finish on it.
 */
package com.meldetra.fengshui;

import android.view.View;

class ContentListFinisher implements View.OnClickListener{
	final Content_List list;
	ContentListFinisher(Content_List l){
		this.list = l;
	}
	public void onClick(View arg0) {
		list.finish();
	}

}
