/*
 * Checks the 理气 screens against a pinned year. reset fixes DayNumbers.currentYear at 2026 so
 * spinner defaults and tables are predictable, and restore puts back the value read into NOW at
 * class load. Tests cover the yearly flying-star screen, the nine-stars page, the yearly table,
 * and FengShuiArticles.flyStars called directly.
 */
package com.meldetra.fengshui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.meldetra.Jiajufsh.fengshui.DayNumbers;
import com.meldetra.Jiajufsh.fengshui.FengShuiArticles;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiqiTest {
	/**
	 * Read once at class load, before any test changes currentYear, so restore can put the real
	 * value back and later test classes never see 2026.
	 */
	static final int NOW = DayNumbers.currentYear;

	@Before
	public void reset() {
		new MainScreenTest().reset();
		DayNumbers.currentYear = 2026;
	}

	@After
	public void restore() {
		DayNumbers.currentYear = NOW;
	}

	/**
	 * cls.cast throws ClassCastException if the click started a different screen, so navigation
	 * also checks the screen type.
	 */
	static <T extends Activity> T next(Activity a, int button, Class<T> cls) {
		return cls.cast(MainScreenTest.open(a, button));
	}

	static Liqi liqi() {
		return next(MainScreenTest.start(), R.id.but_liqi, Liqi.class);
	}

	@Test
	public void liunianShowsLuckyStarsAndSeatStar() {
		Liunianzbsjx s = next(liqi(), R.id.but_liunian, Liunianzbsjx.class);
		assertEquals("2026", s.yearSpinner.getSelectedItem());
		s.findViewById(R.id.but_liunian_ok).performClick();
		String t = s.resultText.getText().toString();
		assertEquals(17f, s.resultText.getTextSize(), 0);
		assertTrue(t, t.contains("2026年一白入中宫\n"));
		assertTrue(t, t.contains("一白：中宫\n六白：北\n八白：东\n九紫：东南\n"));
		assertTrue(t, t.contains("坐北朝南之宅，坐方北飞到六白。"));
		// Position 127 selects 2027, so the year list starts at 1900; seat position 7 is 西北, as
		// the expected text shows.
		s.yearSpinner.setSelection(127);
		s.seatSpinner.setSelection(7);
		s.findViewById(R.id.but_liunian_ok).performClick();
		t = s.resultText.getText().toString();
		assertTrue(t, t.contains("2027年九紫入中宫\n"));
		assertTrue(t, t.contains("一白：西北\n六白：西南\n八白：东南\n九紫：中宫\n"));
		assertTrue(t, t.contains("坐西北朝东南之宅，坐方西北飞到一白。"));
		s.findViewById(R.id.but_back).performClick();
		assertTrue(s.isFinishing());
	}

	@Test
	public void nineStarsPageAndYearlyTableOpenInWebshow() {
		Liqi l = liqi();
		webshow w = next(l, R.id.but_jiuxing_page, webshow.class);
		String h = shadowOf((android.webkit.WebView) w.findViewById(R.id.webViewBazishow)).getLastLoadDataWithBaseURL().data;
		for (String n : new String[] {"一白贪狼", "二黑巨门", "三碧禄存", "四绿文曲", "五黄廉贞", "六白武曲", "七赤破军", "八白左辅", "九紫右弼"})
			assertTrue(n, h.contains(n));
		w.findViewById(R.id.but_back).performClick();
		assertTrue(w.isFinishing());
		h = next(l, R.id.but_liunian_table, webshow.class).html;
		assertTrue(h, h.contains("<tr><td>2026年：中宫一白　西北二黑　西三碧　东北四绿　南五黄　北六白　西南七赤　东八白　东南九紫　</td></tr>"));
		assertTrue(h, h.contains("<tr><td>2027年：中宫九紫　西北一白"));
		// The table runs from 2026 through 2034, nine rows, with no row for 2035.
		assertTrue(h, h.contains("<tr><td>2034年：") && !h.contains("2035年"));
		l.findViewById(R.id.but_back).performClick();
		assertTrue(l.isFinishing());
	}

	@Test
	public void starsFlyFromTheCentreOneHigherEachStep() {
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9}, FengShuiArticles.flyStars(2026));
		assertArrayEquals(new int[] {9, 1, 2, 3, 4, 5, 6, 7, 8}, FengShuiArticles.flyStars(2027));
		assertArrayEquals(new int[] {2, 3, 4, 5, 6, 7, 8, 9, 1}, FengShuiArticles.flyStars(2025));
		assertEquals(9, FengShuiArticles.flyStars(2018)[0]);
		assertEquals(1, FengShuiArticles.flyStars(1900)[0]);
	}
}
