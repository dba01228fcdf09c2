package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;

import android.view.View;
import android.widget.AdapterView;

import com.meldetra.Jiajufsh.fengshui.SpinnerOptions;

/**
 * Sets the body font size and derives a title size 3 points larger.
 */
class SelectSetItemListener implements AdapterView.OnItemSelectedListener {
	final SelectSet selectSet;
	SelectSetItemListener(SelectSet selectSet) {
		this.selectSet = selectSet;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		fontSize = SpinnerOptions.sizes[position];
		// Every entry in SpinnerOptions.sizes must start with two digits, or parseInt throws. An
		// entry starting "14" gives "17pt".
		int i = Integer.parseInt(fontSize.substring(0, 2));
		titleFontSize = Integer.toString(i + 3) + "pt";
		selectSet.applySettings();
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
