package com.meldetra.fengshui;

import android.app.Activity;
import android.widget.RadioButton;

public class SelectSet extends Activity {
	RadioButton modeButton1, modeButton2, modeButton3, modeButton4, modeButton5, modeButton6, modeButton7, modeButton8, modeButton9, toggleButton1;
	void applySettings(){}
}
