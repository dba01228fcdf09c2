/*
 * Click handler that copies the year and seat spinner choices into the activity, then renders the
 * HTML that buildFortuneHtml makes from them into the result text view.
 */
package com.meldetra.fengshui;

import android.text.Html;
import android.view.View;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

class LiunianUpdateListener implements View.OnClickListener {
	final Liunianzbsjx activity;
	LiunianUpdateListener(Liunianzbsjx act){
		this.activity = act;
	}
	public void onClick(View arg0) {
		activity.selectedYear=activity.yearSpinner.getSelectedItem().toString();
		activity.selectedSeat=activity.seatSpinner.getSelectedItem().toString();
		// The text size is the first two characters of fontSize parsed as an int, plus 3, so a
		// value starting with "16" gives 19; fontSize must begin with two digits or parseInt
		// throws.
		activity.resultText.setTextSize(Integer.parseInt(RegistrationManager.fontSize.substring(0, 2))+3);
		activity.resultText.setText(Html.fromHtml(Liunianzbsjx.buildFortuneHtml(activity.selectedYear,
				activity.selectedSeat)));
	}

}
