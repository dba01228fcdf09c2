/*
 * Item-selection listener that stores a Liunianzbsjx reference. Both callbacks have empty bodies,
 * so selecting or clearing a spinner item does nothing.
 */
package com.meldetra.fengshui;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	
	final Liunianzbsjx liuNianActivity;

	SpinnerSelectionListener(Liunianzbsjx liuNianActivity) {
		this.liuNianActivity=liuNianActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
