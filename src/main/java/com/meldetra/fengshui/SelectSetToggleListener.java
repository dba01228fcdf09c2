/*
 * Sets toggleOption1 when toggleButton1 is checked and toggleOption2 for any other id, so exactly
 * one is true, then calls applySettings so the choice takes effect.
 */
package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;

import android.widget.RadioGroup;

class SelectSetToggleListener implements RadioGroup.OnCheckedChangeListener {
	final SelectSet selectSet;
	SelectSetToggleListener(SelectSet selectSet) {
		this.selectSet = selectSet;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId==selectSet.toggleButton1.getId()) {
			toggleOption1 = true;
			toggleOption2 = false;
		} else {
			toggleOption1 = false;
			toggleOption2 = true;
		}
		selectSet.applySettings();
	}
}
