/*
 * Shows one of four title lists in a ListView, chosen by which RegistrationManager flag is set. On
 * a tap it builds that title's article page through buildArticleHtml for webshow to display.
 * titles and articles are parallel arrays read from resources, so the list position indexes both.
 */
package com.meldetra.fengshui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

/**
 * Lists the titles of the list whose flag is set; a tapped title opens its article in webshow.
 */
public class Content_List extends Activity {
	String[] titles;
	String[] articles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.content_list);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Flags are tested in the order j, f, q, so if more than one is set the first wins; with
		// none set, the e list is used.
		if (RegistrationManager.flagJ) {
			titles = getResources().getStringArray(R.array.titles_j);
			articles = getResources().getStringArray(R.array.articles_j);
		} else if (RegistrationManager.flagF) {
			titles = getResources().getStringArray(R.array.titles_f);
			articles = getResources().getStringArray(R.array.articles_f);
		} else if (RegistrationManager.flagQ) {
			titles = getResources().getStringArray(R.array.titles_q);
			articles = getResources().getStringArray(R.array.articles_q);
		} else {
			titles = getResources().getStringArray(R.array.titles_e);
			articles = getResources().getStringArray(R.array.articles_e);
		}
		ListView list = (ListView) findViewById(R.id.list_titles);
		// Rows reuse the spinner_item layout; the adapter shows titles in array order, so a row's
		// position is its index in titles.
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, titles));
		list.setOnItemClickListener(new ContentListItemListener(this));
		findViewById(R.id.but_back).setOnClickListener(new ContentListFinisher(this));
	}

	/**
	 * The article as a page, in the table form that webshow.buildHtml turns back into text.
	 */
	String buildArticleHtml(int position) {
		// Uses the same header markup as the FengShuiArticles pages. position must be a valid
		// index in both arrays, so each article resource needs as many entries as its titles
		// resource.
		return "<table style='border-collapse: collapse; font-size: " + RegistrationManager.fontSize + ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'>"
				+ "<tr><td style='width: 300pt; ' height='40'><font color='#FF3300' style='font-size: " + RegistrationManager.titleFontSize + ";'>　　" + titles[position] + "</font></td></tr>"
				+ "<tr><td>　　" + articles[position] + "</td></tr></table>";
	}
}
