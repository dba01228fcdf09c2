/*
 * Yearly screen: a year spinner and a seat spinner feed buildFortuneHtml. That method uses
 * FengShuiArticles.flyStars to report the star in the center, where the four auspicious stars
 * fall, and which star reaches the house's seat side. The spinners and the OK button hand off to
 * listeners, and the year spinner starts on the current year.
 */
package com.meldetra.fengshui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldetra.Jiajufsh.fengshui.DayNumbers;
import com.meldetra.Jiajufsh.fengshui.FengShuiArticles;
import com.meldetra.Jiajufsh.fengshui.SpinnerOptions;

public class Liunianzbsjx extends Activity {
	Spinner yearSpinner, seatSpinner;
	TextView resultText;
	String selectedYear, selectedSeat;

	/**
	 * 流年紫白四吉星：该年入中宫之星、一白六白八白九紫所在的方位，以及飞到宅坐方之星。
	 * seat 形如“坐西北朝东南”，“坐”与“朝”之间是坐方。
	 */
	static String buildFortuneHtml(String year, String seat){
		int[] stars = FengShuiArticles.flyStars(Integer.parseInt(year));
		// For "坐西北朝东南", 朝 is at index 3, so substring(1, 3) gives "西北"; a seat without 朝 makes
		// indexOf return -1 and substring throw.
		String seatSide = seat.substring(1, seat.indexOf("朝"));
		String html = "<font color='red'>" + year + "年" + FengShuiArticles.STARS[stars[0] - 1] + "入中宫</font><br>"
				+ "四吉星所在方位（宜催旺）：<br>";
		// flyStars holds each star once, so each of the four stars gets one line; for 2018 they
		// are 一白 西北, 六白 西南, 八白 东南 and 九紫 中宫.
		for (int star : new int[] {1, 6, 8, 9})
			for (int i = 0; i < 9; i++)
				if (stars[i] == star)
					html += FengShuiArticles.STARS[star - 1] + "：" + FengShuiArticles.PALACES[i] + "<br>";
		// A seat side that is not in PALACES adds no line.
		for (int i = 0; i < 9; i++)
			if (FengShuiArticles.PALACES[i].equals(seatSide))
				html += seat + "之宅，坐方" + seatSide + "飞到" + FengShuiArticles.STARS[stars[i] - 1] + "。<br>";
		return html;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.liunianzbsjx);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		yearSpinner = (Spinner) findViewById(R.id.spin_liunian_year);
		seatSpinner = (Spinner) findViewById(R.id.spin_liunian_seat);
		resultText = (TextView) findViewById(R.id.txt_liunian_result);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, SpinnerOptions.years);
		adapter.setDropDownViewResource(R.layout.dropdown_stytle);
		yearSpinner.setAdapter(adapter);
		yearSpinner.setOnItemSelectedListener(new LiunianSpinnerListener(this));
		// SpinnerOptions.years starts at 1900
		yearSpinner.setSelection(DayNumbers.currentYear - 1900);

		// Each seat string must have the 坐…朝 form that buildFortuneHtml cuts apart.
		adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, getResources().getStringArray(R.array.seats));
		adapter.setDropDownViewResource(R.layout.dropdown_stytle);
		seatSpinner.setAdapter(adapter);
		seatSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

		findViewById(R.id.but_liunian_ok).setOnClickListener(new LiunianUpdateListener(this));
		findViewById(R.id.but_back).setOnClickListener(new LiunianFinisher(this));
	}
}
