/*
 * Keeps the ten shared modeOption flags in step with a radio group on the SelectSet screen. The
 * checked button sets its own flag true and the other nine false, then applySettings runs so the
 * change takes effect. After each call, exactly one flag is true.
 */
package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;

import android.widget.RadioGroup;

class SelectSetModeListener implements RadioGroup.OnCheckedChangeListener {
	final SelectSet selectSet;
	SelectSetModeListener(SelectSet selectSet) {
		this.selectSet = selectSet;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is compared with each button's view id in turn, starting with modeButton1, and
		// the first match wins. If two buttons shared an id, the earlier flag would be chosen.
		if (checkedId==selectSet.modeButton1.getId()) {
			modeOption1 = true;
			modeOption2 = false;
			modeOption3 = false;
			modeOption4 = false;
			modeOption5 = false;
			modeOption6 = false;
			modeOption7 = false;
			modeOption8 = false;
			modeOption9 = false;
			modeOption10 = false;
		} else if (checkedId==selectSet.modeButton2.getId()) {
			modeOption1 = false;
			modeOption2 = true;
			modeOption3 = false;
			modeOption4 = false;
			modeOption5 = false;
			modeOption6 = false;
			modeOption7 = false;
			modeOption8 = false;
			modeOption9 = false;
			modeOption10 = false;
		} else if (checkedId==selectSet.modeButton3.getId()) {
			modeOption1 = false;
			modeOption2 = false;
			modeOption3 = true;
			modeOption4 = false;
			modeOption5 = false;
			modeOption6 = false;
			modeOption7 = false;
			modeOption8 = false;
			modeOption9 = false;
			modeOption10 = false;
		} else if (checkedId==selectSet.modeButton4.getId()) {
			modeOption1 = false;
			modeOption2 = false;
			modeOption3 = false;
			modeOption4 = true;
			modeOption5 = false;
			modeOption6 = false;
			modeOption7 = false;
			modeOption8 = false;
			modeOption9 = false;
			modeOption10 = false;
		} else if (checkedId==selectSet.modeButton5.getId()) {
			modeOption1 = false;
			modeOption2 = false;
			modeOption3 = false;
			modeOption4 = false;
			modeOption5 = true;
			modeOption6 = false;
			modeOption7 = false;
			modeOption8 = false;
			modeOption9 = false;
			modeOption10 = false;
		} else if (checkedId==selectSet.modeButton6.getId()) {
			modeOption1 = false;
			modeOption2 = false;
			modeOption3 = false;
			modeOption4 = false;
			modeOption5 = false;
			modeOption6 = true;
			modeOption7 = false;
			modeOption8 = false;
			modeOption9 = false;
			modeOption10 = false;
		} else if (checkedId==selectSet.modeButton7.getId()) {
			modeOption1 = false;
			modeOption2 = false;
			modeOption3 = false;
			modeOption4 = false;
			modeOption5 = false;
			modeOption6 = false;
			modeOption7 = true;
			modeOption8 = false;
			modeOption9 = false;
			modeOption10 = false;
		} else if (checkedId==selectSet.modeButton8.getId()) {
			modeOption1 = false;
			modeOption2 = false;
			modeOption3 = false;
			modeOption4 = false;
			modeOption5 = false;
			modeOption6 = false;
			modeOption7 = false;
			modeOption8 = true;
			modeOption9 = false;
			modeOption10 = false;
		} else if (checkedId==selectSet.modeButton9.getId()) {
			modeOption1 = false;
			modeOption2 = false;
			modeOption3 = false;
			modeOption4 = false;
			modeOption5 = false;
			modeOption6 = false;
			modeOption7 = false;
			modeOption8 = false;
			modeOption9 = true;
			modeOption10 = false;
		} else {
			modeOption1 = false;
			modeOption2 = false;
			modeOption3 = false;
			modeOption4 = false;
			modeOption5 = false;
			modeOption6 = false;
			modeOption7 = false;
			modeOption8 = false;
			modeOption9 = false;
			modeOption10 = true;
		}
		// applySettings runs only after all ten flags are written, so it reads a set with a single
		// true flag.
		selectSet.applySettings();
	}
}
