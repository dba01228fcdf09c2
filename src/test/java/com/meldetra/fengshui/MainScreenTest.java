/*
 * Holds the navigation helpers the other test classes use, and tests the launcher screen. reset
 * returns every RegistrationManager static to its default, and start builds the launcher. open and
 * next follow the intent the last click recorded in Robolectric's shadow and build that screen
 * through its full lifecycle. Tests cover button labels, the start counter, the article lists, the
 * options menu, and the trial gate that sends screens to registration.
 */
package com.meldetra.fengshui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;

import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Other classes call this through new MainScreenTest().reset(), because RegistrationManager
	 * keeps its state in statics that persist across tests in the same JVM.
	 */
	@Before
	public void reset() {
		RegistrationManager.counter = 1;
		RegistrationManager.hasData = false;
		RegistrationManager.isPaid = false;
		RegistrationManager.fontSize = "14pt";
		RegistrationManager.titleFontSize = "17pt";
		RegistrationManager.backgroundColor = "#FFFFFF";
		RegistrationManager.portraitOnly = false;
		RegistrationManager.resetFlags();
	}

	/**
	 * setup() runs create, start and resume, so everything the launcher does on creation, such as
	 * counting the start, happens here.
	 */
	static An_JiajufshActivity start() {
		return Robolectric.buildActivity(An_JiajufshActivity.class).setup().get();
	}

	/** Clicks a view and returns the screen that the click started, built and shown. */
	static Activity open(Activity from, int id) {
		from.findViewById(id).performClick();
		return next(from);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so a second call after one click gets
	 * null and the next line throws NullPointerException. The intent is passed to buildActivity so
	 * the new screen sees its extras.
	 */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Supplies the position as both row position and id, with no item view.
	 */
	static webshow openArticle(Activity list, int position) {
		ListView titles = (ListView) list.findViewById(R.id.list_titles);
		titles.performItemClick(null, position, position);
		return (webshow) next(list);
	}

	@Test
	public void mainScreenShowsItsButtons() {
		An_JiajufshActivity main = start();
		String[] words = {"峦头", "理气", "使用说明", "风水常识", "化煞方法", "菜单"};
		int[] ids = {R.id.but_luantou, R.id.but_liqi, R.id.but_list_e, R.id.but_list_f, R.id.but_list_q, R.id.but_menu};
		for (int i = 0; i < ids.length; i++)
			assertEquals(words[i], ((Button) main.findViewById(ids[i])).getText().toString());
	}

	@Test
	public void eachStartCountsOne() {
		start();
		assertEquals(1, RegistrationManager.counter);
		start();
		assertEquals(2, RegistrationManager.counter);
	}

	@Test
	public void listsShowTitlesAndArticles() {
		int[] buttons = {R.id.but_list_e, R.id.but_list_f, R.id.but_list_q};
		String[] first = {"主界面", "什么是风水", "路冲"};
		for (int i = 0; i < buttons.length; i++) {
			Activity list = open(start(), buttons[i]);
			assertTrue(list instanceof Content_List);
			assertEquals(first[i], ((ListView) list.findViewById(R.id.list_titles)).getItemAtPosition(0));
			String html = openArticle(list, 0).html;
			assertTrue(html.contains(first[i]) && html.contains(((Content_List) list).articles[0]));
		}
	}

	@Test
	public void luantouListOpensDoorArticle() {
		Activity luantou = open(start(), R.id.but_luantou);
		assertTrue(luantou instanceof Luantou);
		Activity list = open(luantou, R.id.but_luantou_list);
		assertEquals("大门", ((ListView) list.findViewById(R.id.list_titles)).getItemAtPosition(1));
		assertTrue(openArticle(list, 1).html.contains("大门"));
		luantou.findViewById(R.id.but_back).performClick();
		assertTrue(luantou.isFinishing());
	}

	@Test
	public void optionsMenuOpensEachScreen() {
		An_JiajufshActivity main = start();
		main.findViewById(R.id.but_menu).performClick();
		Menu menu = shadowOf(main).getOptionsMenu();
		assertEquals(5, menu.size());
		Class<?>[] screens = {activity_register.class, SelectSet.class, ShareOrFeedback.class, webshow.class, webshow.class};
		// Menu ids run 1 to 5. Each click's intent is read back at once, so the queue is empty
		// before the next click.
		for (int id = 1; id <= 5; id++) {
			assertTrue(shadowOf(main).clickMenuItem(id));
			assertEquals(screens[id - 1].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		shadowOf(main).clickMenuItem(4);
		String help = ((webshow) next(main)).html;
		assertTrue(help.contains("手机家居风水"));
		assertFalse(help.contains("付款信息"));
		shadowOf(main).clickMenuItem(5);
		webshow download = (webshow) next(main);
		assertTrue(download.html.contains("file:///android_asset/jiajufsh24.png"));
		// buildHtml's output contains no '<', so it is the tag-free form of the page.
		assertFalse(download.buildHtml().contains("<"));
	}

	/**
	 * Seeds the stored launch count before starting. A seeded 30 turns the gate on, while 29
	 * leaves it off.
	 */
	static An_JiajufshActivity startAfter(int starts) {
		RuntimeEnvironment.getApplication().getSharedPreferences(An_JiajufshActivity.PREFS, 0).edit().putInt("counter", starts).commit();
		return start();
	}

	@Test
	public void trialGatesAfterThirtyStarts() {
		int[] gated = {R.id.but_list_f, R.id.but_list_q, R.id.but_luantou, R.id.but_liqi};
		An_JiajufshActivity main = startAfter(30);
		for (int id : gated)
			assertTrue(open(main, id) instanceof activity_register);
		assertTrue(open(main, R.id.but_list_e) instanceof Content_List);

		main = startAfter(29);
		for (int id : gated)
			assertFalse(open(main, id) instanceof activity_register);

		main = startAfter(30);
		RegistrationManager.hasData = true;
		assertFalse(open(main, R.id.but_list_f) instanceof activity_register);
		RegistrationManager.hasData = false;
		RegistrationManager.isPaid = true;
		assertFalse(open(main, R.id.but_liqi) instanceof activity_register);
	}
}
