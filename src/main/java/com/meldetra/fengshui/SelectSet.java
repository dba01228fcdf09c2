/*
 * Settings screen for font size, background colour and orientation. onCreate derives the
 * RegistrationManager mode and toggle options from the saved backgroundColor and portraitOnly,
 * checks the matching controls, and only then attaches listeners. applySettings turns the options
 * back into those two values and saves them with An_JiajufshActivity.savePreferences, which writes
 * the keys the main screen reads at start.
 */
package com.meldetra.fengshui;

import static com.meldetra.Jiajufsh.fengshui.RegistrationManager.*;

import java.util.Arrays;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.meldetra.Jiajufsh.fengshui.SpinnerOptions;

/**
 * 设置：字体大小、背景颜色和屏幕方向。
 */
public class SelectSet extends Activity {
	// 十种浅色背景，顺序同 modeButton1 … 第十个按钮；深色字在每种上都清楚。
	static final String[] colors = {"#FFFFFF", "#FFF8DC", "#C7EDCC", "#E0F0FF", "#FFE4E1",
			"#EEEEEE", "#EEE6FF", "#FFFFE0", "#FAEBD7", "#E0FFFF"};
	RadioButton modeButton1, modeButton2, modeButton3, modeButton4, modeButton5, modeButton6, modeButton7, modeButton8, modeButton9, toggleButton1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.selectset);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		modeButton1 = (RadioButton) findViewById(R.id.rbt_mode1);
		modeButton2 = (RadioButton) findViewById(R.id.rbt_mode2);
		modeButton3 = (RadioButton) findViewById(R.id.rbt_mode3);
		modeButton4 = (RadioButton) findViewById(R.id.rbt_mode4);
		modeButton5 = (RadioButton) findViewById(R.id.rbt_mode5);
		modeButton6 = (RadioButton) findViewById(R.id.rbt_mode6);
		modeButton7 = (RadioButton) findViewById(R.id.rbt_mode7);
		modeButton8 = (RadioButton) findViewById(R.id.rbt_mode8);
		modeButton9 = (RadioButton) findViewById(R.id.rbt_mode9);
		toggleButton1 = (RadioButton) findViewById(R.id.rbt_toggle1);

		// 控件先显示现行设置，再挂监听器，打开本页不改任何设置。
		// 只存 backgroundColor 和 portraitOnly，modeOption、toggleOption 由它们得出。
		int mode = Arrays.asList(colors).indexOf(backgroundColor);
		// Each option compares against its own index: "#C7EDCC" is index 2, so only modeOption3 is
		// true.
		modeOption1 = mode == 0;
		modeOption2 = mode == 1;
		modeOption3 = mode == 2;
		modeOption4 = mode == 3;
		modeOption5 = mode == 4;
		modeOption6 = mode == 5;
		modeOption7 = mode == 6;
		modeOption8 = mode == 7;
		modeOption9 = mode == 8;
		modeOption10 = mode == 9;
		// The two toggle options are set opposite to each other here, mirroring portraitOnly.
		toggleOption1 = portraitOnly;
		toggleOption2 = !portraitOnly;

		// 布局时 Spinner 会为初始选项触发一次监听器；它已是现行字号，重存的仍是原值。
		Spinner fontSpinner = (Spinner) findViewById(R.id.spin_fontsize);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, SpinnerOptions.sizes);
		adapter.setDropDownViewResource(R.layout.dropdown_stytle);
		fontSpinner.setAdapter(adapter);
		// The spinner starts on the saved size: "14pt" is index 2 in SpinnerOptions.sizes.
		fontSpinner.setSelection(Arrays.asList(SpinnerOptions.sizes).indexOf(fontSize));
		fontSpinner.setOnItemSelectedListener(new SelectSetItemListener(this));

		RadioGroup modeGroup = (RadioGroup) findViewById(R.id.rg_mode);
		// The group's children must be in the same order as colors, since the child at index mode
		// is the one checked.
		modeGroup.check(modeGroup.getChildAt(mode).getId());
		modeGroup.setOnCheckedChangeListener(new SelectSetModeListener(this));

		RadioGroup toggleGroup = (RadioGroup) findViewById(R.id.rg_toggle);
		toggleGroup.check(portraitOnly ? R.id.rbt_toggle1 : R.id.rbt_toggle2);
		toggleGroup.setOnCheckedChangeListener(new SelectSetToggleListener(this));

		findViewById(R.id.but_back).setOnClickListener(new SelectSetFinishListener(this));
	}

	/**
	 * 由选中的 modeOption 定背景色、由 toggleOption1 定 portraitOnly，并存到启动时读取的地方。
	 */
	void applySettings() {
		// The options are copied into an array in colors order; if several are true the last wins,
		// and if none is, backgroundColor keeps its value.
		boolean[] modes = {modeOption1, modeOption2, modeOption3, modeOption4, modeOption5,
				modeOption6, modeOption7, modeOption8, modeOption9, modeOption10};
		for (int i = 0; i < modes.length; i++)
			if (modes[i]) backgroundColor = colors[i];
		portraitOnly = toggleOption1;
		// Saving here makes the choice survive restarts, because the main screen reads these keys
		// in onCreate.
		An_JiajufshActivity.savePreferences(this);
	}
}
