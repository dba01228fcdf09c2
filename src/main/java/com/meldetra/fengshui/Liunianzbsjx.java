package com.meldetra.fengshui;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

public class Liunianzbsjx extends Activity {
	Spinner yearSpinner, seatSpinner;
	TextView resultText;
	String selectedYear, selectedSeat;
	static String buildFortuneHtml(String year, String seat){ return ""; }
}
