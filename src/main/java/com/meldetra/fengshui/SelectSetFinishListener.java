/*
 * Finishes the SelectSet screen on click; each option was already applied as it changed.
 */
package com.meldetra.fengshui;

import android.view.View;

class SelectSetFinishListener implements View.OnClickListener {
	final SelectSet selectSet;
	SelectSetFinishListener(SelectSet selectSet) {
		this.selectSet = selectSet;
	}
	@Override
	public void onClick(View view) {
		selectSet.finish();
	}
}
