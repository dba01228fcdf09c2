/*
 * Tests the article page's save and share features against Robolectric's simulated external
 * storage. Each test starts with storage mounted and the first 使用说明 article open. saveAs drives
 * the filename dialog and runs the main looper so the save and its toast finish before the
 * assertions. read loads the saved file from nfdata, and blockSaving swaps that folder for a plain
 * file so later saves fail.
 */
package com.meldetra.fengshui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
	/**
	 * Rebuilt before every test by openArticle, so html edited in one test does not carry over.
	 */
	webshow page;

	@Before
	public void openArticle() {
		new MainScreenTest().reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity list = MainScreenTest.open(MainScreenTest.start(), R.id.but_list_e);
		page = MainScreenTest.openArticle(list, 0);
	}

	static void saveAs(Activity screen, int button, String name) {
		// Clearing first makes getLatestAlertDialog return this click's dialog rather than an
		// older one; if the click shows no dialog, the next line throws NullPointerException.
		ShadowAlertDialog.reset();
		screen.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.edt_filename)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs work posted to the main looper, so the save's toast exists when the caller checks
		// it.
		ShadowLooper.idleMainLooper();
	}

	static String read(String name) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), "nfdata/" + name);
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	// nfdata turns into a plain file, so the next save can't write; the old file goes with the folder.
	static void blockSaving() throws Exception {
		// listFiles returns null when nfdata does not exist, so call this only after a save has
		// created the folder.
		File dir = new File(Environment.getExternalStorageDirectory(), "nfdata");
		for (File file : dir.listFiles()) file.delete();
		// delete only succeeds on an empty directory, hence the loop above, and createNewFile
		// fails if anything is still at the path.
		assertTrue(dir.delete() && dir.createNewFile());
	}

	@Test
	public void pageIsSavedAsHtml() throws Exception {
		saveAs(page, R.id.but_savefilehtml, "主界面");
		assertEquals(page.html, read("主界面.html"));
		assertEquals("文件保存成功。", ShadowToast.getTextOfLatestToast());
		// Saving again under the same name must overwrite the existing file with the new html.
		page.html = "<html>again</html>";
		saveAs(page, R.id.but_savefilehtml, "主界面");
		assertEquals(page.html, read("主界面.html"));
		blockSaving();
		saveAs(page, R.id.but_savefilehtml, "主界面");
		assertEquals("文件保存失败。", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.but_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void badNamesAndMissingStorageSaveNothing() {
		// A blank name and names containing * or ? each get their own toast and write nothing; the
		// folder may never be created, so list() may return null.
		String[] names = {" ", "a*b", "a?b"};
		String[] toasts = {"您还没有输入文件名。", "文件名不能有“*”或“?”。", "文件名不能有“*”或“?”。"};
		for (int i = 0; i < names.length; i++) {
			saveAs(page, R.id.but_savefilehtml, names[i]);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		String[] saved = new File(Environment.getExternalStorageDirectory(), "nfdata").list();
		assertTrue(saved == null || saved.length == 0);

		// With storage removed, the click shows a toast before any filename dialog appears.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ShadowAlertDialog.reset();
		page.findViewById(R.id.but_savefilehtml).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("存储卡不可用，无法保存。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void textScreenSharesAndSavesPlainText() throws Exception {
		textShareActivity text = (textShareActivity) MainScreenTest.open(page, R.id.but_edit_Share);
		String plain = text.textEditor.getText().toString();
		// The text screen receives page.buildHtml(), the tag-free form of the page.
		assertEquals(page.buildHtml(), plain);
		assertFalse(plain.contains("<") || plain.contains(">"));
		assertTrue(plain.contains("主界面"));

		text.findViewById(R.id.but_ShareTo).performClick();
		Intent chooser = shadowOf(text).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The chooser wraps a SEND intent whose text is the plain text plus one fixed line
		// appended by the screen.
		assertEquals(plain + "\n来自示例软件：http://www.demo-soft.example/download.htm", send.getStringExtra(Intent.EXTRA_TEXT));

		saveAs(text, R.id.but_savefile_txt, "说明");
		assertEquals(plain, read("说明.txt"));
		blockSaving();
		saveAs(text, R.id.but_savefile_txt, "说明");
		assertEquals("文件保存失败。", ShadowToast.getTextOfLatestToast());

		// Whitespace-only content counts as empty, so no dialog opens.
		text.textEditor.setText("  ");
		ShadowAlertDialog.reset();
		text.findViewById(R.id.but_savefile_txt).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("没有任何内容，不用保存空文件吧。", ShadowToast.getTextOfLatestToast());
		text.findViewById(R.id.but_back).performClick();
		assertTrue(text.isFinishing());
	}
}
