package com.meldetra.fengshui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

/**
 * Puts the tapped title's article into articleHtml; webshow appends it under the list's flag.
 */
class ContentListItemListener implements AdapterView.OnItemClickListener {
	final Content_List list;
	ContentListItemListener(Content_List l) {
		this.list = l;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RegistrationManager.articleHtml = list.buildArticleHtml(position);
		Intent intent = new Intent();
		intent.setClass(list, webshow.class);
		list.startActivity(intent);
	}
}
