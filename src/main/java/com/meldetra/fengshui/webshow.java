/*
 * Builds one HTML page from the static flags and HTML strings in RegistrationManager and
 * FengShuiArticles, then shows it in a WebView. onCreate sets the window icon and orientation,
 * paints the background, concatenates the selected sections, loads the page and wires three
 * buttons to listeners that each receive this activity. The page text stays in the html field.
 * buildHtml turns that field into plain text by deleting or rewriting exact markup substrings, so
 * those patterns must match what the builders emit with the current fontSize, titleFontSize and
 * backgroundColor values. showSaveDialog asks for a file name and hands the name field to the save
 * listener.
 */
package com.meldetra.fengshui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldetra.Jiajufsh.fengshui.Codec;
import com.meldetra.Jiajufsh.fengshui.FengShuiArticles;
import com.meldetra.Jiajufsh.fengshui.RegistrationManager;

public class webshow extends Activity {
	
	String fileName;
	/**
	 * Assigned once in onCreate. buildHtml reads it, so it only has page text after onCreate has
	 * run.
	 */
	String html;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);   
        Window window = getWindow();          
        window.requestFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.webshow);
        window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.jiajufsh_l); 
        // portraitOnly locks the screen to portrait. Otherwise the screen follows the device's
        // orientation sensor.
        if(RegistrationManager.portraitOnly){
        	   this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为纵屏
        	}else{
        	   this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);//设定随用户物理感应器的方向来定
        	}
        LinearLayout ll=(LinearLayout)findViewById(R.id.LinearLayout_webView);
        ll.setBackgroundColor(Color.parseColor(RegistrationManager.backgroundColor));         

		html = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'></head><body bgcolor="+RegistrationManager.backgroundColor+" style='font-size:" + RegistrationManager.fontSize+ "'>";
		// Each set flag appends one section, in this order. Several flags append the same
		// articleHtml, so setting more than one of them repeats it.
		if(RegistrationManager.showDownloads)html+=RegistrationManager.buildDownloadHtml();
		if(RegistrationManager.showHelp)html+=RegistrationManager.buildHtmlReport();
		if(RegistrationManager.flagE)html+=RegistrationManager.articleHtml;
		if(RegistrationManager.flagF)html+=RegistrationManager.articleHtml;
		if(RegistrationManager.flagG)html+=RegistrationManager.articleHtml;
		if(RegistrationManager.flagH)html+=RegistrationManager.articleHtml;
		if(RegistrationManager.flagI)html+=RegistrationManager.articleHtml;
		if(RegistrationManager.flagJ)html+=RegistrationManager.articleHtml;
		if(RegistrationManager.flagK)html+=RegistrationManager.articleHtml;
		if(RegistrationManager.flagL)html+=RegistrationManager.articleHtml;
		if(RegistrationManager.flagM)html+=RegistrationManager.articleHtml;
		if(RegistrationManager.showNineStarResult)html+=RegistrationManager.extraHtml;
        // These two sections are built fresh each time the activity is created, unlike the stored
        // strings above.
        if(RegistrationManager.showNineStars)html+=FengShuiArticles.buildNineStarsHtml();
        if(RegistrationManager.showYearlyTable)html+=FengShuiArticles.buildYearlyTable();
        if(RegistrationManager.flagQ)html+=RegistrationManager.articleHtml;
		html+="<br></body></html>";
        
		WebView wv = (WebView)findViewById(R.id.webViewBazishow);
		// The history URL is null, and the MIME type and encoding are given to match the page
		// head.
		wv.loadDataWithBaseURL(null, html, "text/html", "utf-8",null);
		// Buttons are bound only after setContentView, because findViewById needs the inflated
		// layout.
		bindButtons();
    	}	
        
    private void bindButtons() {
        // If the layout lacks any of these ids, findViewById returns null and setOnClickListener
        // throws a NullPointerException.
        final View but_edit_Share = findViewById(R.id.but_edit_Share);
        final View but_savefilehtml = findViewById(R.id.but_savefilehtml);
        final View but_back = this.findViewById(R.id.but_back);
        but_edit_Share.setOnClickListener(new WebShowToTextListener( webshow.this ));
        but_back.setOnClickListener(new WebShowFinishListener( webshow.this ));
        but_savefilehtml.setOnClickListener(new WebShowSaveListener( webshow.this ));       
    }
    
    /**
     * Builds and shows the dialog in one chain. It is package-visible so listener classes in this
     * package can call it.
     */
    final void showSaveDialog() {
    	LayoutInflater factory = LayoutInflater.from(this);
    	final View savewebfile = factory.inflate(R.layout.savewebfile, null);
    	// The EditText is looked up before the dialog exists, so the positive-button listener can
    	// read the typed name when it is clicked.
    	final EditText et_filename_content = (EditText) savewebfile.findViewById(R.id.edt_filename);
    	new AlertDialog.Builder(this).setTitle("保存文件").setIcon(R.drawable.save24).setView(savewebfile)
    	.setPositiveButton("确定", new WebShowSaveDialogListener( webshow.this ,et_filename_content))
    	.setNegativeButton("取消",new WebShowCancelListener( webshow.this)).create().show();
    }
    
    // Strips the page markup down to plain text
    final String buildHtml(){
    	// Each step replaces only exact substrings, and any markup that matches no pattern is left
    	// in the text. Line breaks go first, so "a<br>b" becomes "a\nb".
    	String html0 = Codec.replace(html, "<br>", "\n");
    	html0 = Codec.replace(html0, "<html>", "");
    	// Title spans embed the current titleFontSize. If that value changes between building and
    	// stripping, these patterns no longer match.
    	html0 = Codec.replace(html0, "<span style='color:#FF0000; font-size:" + RegistrationManager.titleFontSize + "'>", "");
    	html0 = Codec.replace(html0, "<span style='color:#FF3300; font-size:" + RegistrationManager.titleFontSize + "'>", "");
    	html0 = Codec.replace(html0, "<span style='color:#0000FF'>", "");
    	html0 = Codec.replace(html0, "<span style='color:#0000FF; font-size:" + RegistrationManager.titleFontSize + "'>", "");
    	html0 = Codec.replace(html0, "</span>", "");
    	html0 = Codec.replace(html0, "<head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'></head>", "");
    	html0 = Codec.replace(html0, "<body bgcolor="+RegistrationManager.backgroundColor + " style='font-size:" + RegistrationManager.fontSize + "'>", "");
    	html0 = Codec.replace(html0, "<table style='border-collapse: collapse; font-size: " + RegistrationManager.fontSize, "");
    	html0 = Codec.replace(html0, ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'>", "");
    	html0 = Codec.replace(html0, "<tr>", "");
    	html0 = Codec.replace(html0, "<td style='width: 300pt; ' height='40'>", "");
    	html0 = Codec.replace(html0, "<font color='#FF3300' style='font-size: " + RegistrationManager.titleFontSize + ";'>", "");
    	html0 = Codec.replace(html0, "</font>", "");
    	html0 = Codec.replace(html0, "</td>", "");
    	// A closing row tag becomes a newline, so each table row ends up on its own line.
    	html0 = Codec.replace(html0, "</tr>", "\n");
    	html0 = Codec.replace(html0, "<tr>", "");
    	html0 = Codec.replace(html0, "<td>", "");
    	html0 = Codec.replace(html0, "</a>", "");
    	html0 = Codec.replace(html0, "<font color='#0033FF'>", "");
    	html0 = Codec.replace(html0, "<font color='#FF3300'>", "");
    	html0 = Codec.replace(html0, "<font color='#FF5511'>", "");
    	html0 = Codec.replace(html0, "<font color='#000000'>", "");
    	html0 = Codec.replace(html0, "<font color='Brown'>", "");
    	html0 = Codec.replace(html0, "<font color='Indigo'>", "");
    	html0 = Codec.replace(html0, "<td height='50' valign='bottom'>", "");
    	html0 = Codec.replace(html0, "<td valign='bottom'>", "");
    	html0 = Codec.replace(html0, "<a href='http://www.xinghesoft.example/'>", "");
    	html0 = Codec.replace(html0, "<td height='30'>", "");
    	html0 = Codec.replace(html0, "<a href='", "");
    	html0 = Codec.replace(html0, "'>下载", "\n");
    	html0 = Codec.replace(html0, "</table>", "");
    	html0 = Codec.replace(html0, "</body></html>", "");
    	// Wraps each of these two fixed labels in newlines so it sits on a line of its own.
    	html0 = Codec.replace(html0, "付款方式：", "\n付款方式：\n");
    	html0 = Codec.replace(html0, "其他样例安卓软件下载地址:", "\n其他样例安卓软件下载地址:\n");
    	html0 = Codec.replace(html0, "</b>", "");
    	html0 = Codec.replace(html0, "<b>", "");
    	html0 = Codec.replace(html0, "<font color='red' size=" + RegistrationManager.titleFontSize + ">", "");
		html0 = Codec.replace(html0, "<font color='blue'>", "");
		// Non-breaking space entities become ordinary spaces.
		html0 = Codec.replace(html0, "&nbsp;", " ");
		html0 = Codec.replace(html0, "<font color='red'>", "");
		html0 = Codec.replace(html0, "\t\t<td style='width: 300pt; ' height='40'>", "");
		html0 = Codec.replace(html0, "\t\t<td bgcolor="+RegistrationManager.backgroundColor +">", "");
		html0 = Codec.replace(html0, "<hr color='#A0A0FF' width='98%'>", "");
		html0 = Codec.replace(html0, "<font color='blue' size=" + RegistrationManager.titleFontSize + ">", "");
		html0 = Codec.replace(html0, "<td width='28'>", "");
		// Small icon images are deleted outright, with no placeholder text.
		html0 = Codec.replace(html0, "<img src='file:///android_asset/pibazi24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/xuankong24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/zhpp24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/duangua24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/qimen24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/proname24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/hehun24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/zeji24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/jinkoujue24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/baziysh24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/calendar24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/jiajufsh24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/paigua24.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/paibazi24.png'/>", "");
		html0 = Codec.replace(html0, "批八字\u3000\u3000\u3000\u3000\u3000", "批八字\u3000\u3000\u3000");
		html0 = Codec.replace(html0, "玄空风水\u3000\u3000\u3000\u3000", "玄空风水\u3000\u3000");
		html0 = Codec.replace(html0, "综合排盘\u3000\u3000\u3000\u3000", "综合排盘\u3000\u3000");
		html0 = Codec.replace(html0, "六爻断卦\u3000\u3000\u3000\u3000", "六爻断卦\u3000\u3000");
		html0 = Codec.replace(html0, "奇门遁甲\u3000\u3000\u3000\u3000", "奇门遁甲\u3000\u3000");
		html0 = Codec.replace(html0, "专业起名\u3000\u3000\u3000\u3000", "专业起名\u3000\u3000");
		html0 = Codec.replace(html0, "八字合婚\u3000\u3000\u3000\u3000", "八字合婚\u3000\u3000");
		html0 = Codec.replace(html0, "择吉程序\u3000\u3000\u3000\u3000", "择吉程序\u3000\u3000");
		html0 = Codec.replace(html0, "六壬金口诀\u3000\u3000\u3000", "六壬金口诀\u3000");
		html0 = Codec.replace(html0, "八字用神\u3000\u3000\u3000\u3000", "八字用神\u3000\u3000");
		html0 = Codec.replace(html0, "万年历\u3000\u3000\u3000\u3000\u3000", "万年历\u3000\u3000\u3000");
		html0 = Codec.replace(html0, "家居风水\u3000\u3000\u3000\u3000", "家居风水\u3000\u3000");
		html0 = Codec.replace(html0, "六爻排盘\u3000\u3000\u3000\u3000", "六爻排盘\u3000\u3000");
		html0 = Codec.replace(html0, "八字排盘\u3000\u3000\u3000\u3000", "八字排盘\u3000\u3000");
		html0 = Codec.replace(html0, "<td height='24'>", "");
		html0 = Codec.replace(html0, "<td  align='left' width='274'>", "");
		html0 = Codec.replace(html0, "<td width='87'>", "");
		html0 = Codec.replace(html0, "<td height='30' colspan='2'>", "");
		html0 = Codec.replace(html0, "<td  colspan='2'>", "");
		html0 = Codec.replace(html0, "<td height='50' valign='bottom' colspan='2'>", "");
		// Larger icon variants of the images above are removed the same way.
		html0 = Codec.replace(html0, "<img src='file:///android_asset/pibazi87.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/xuankong87.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/zonghepp87.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/liuyaodg87.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/qimen87.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/proname87.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/hehun87.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/zeji87.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/jinkoujue87.png'/>", "");
		html0 = Codec.replace(html0, "<img src='file:///android_asset/jiajufsh87.png'/>", "");
		html0 = Codec.replace(html0, "<table width='310' style='border-collapse: collapse; font-size: " + RegistrationManager.fontSize , "");
		html0 = Codec.replace(html0, "<td  align='left' width='190'>", "");
		// Version images are deleted, including their alt text.
		html0 = Codec.replace(html0, "<img src='http://www.xinghesoft.example/CEsoft/android/android_version.png' alt='V1.73'/>", "");
		html0 = Codec.replace(html0, "<img src='http://www.xinghesoft.example/CEsoft/android/android_version80.png' alt='V1.81'/>","");
		// Returns a new string. The html field and the displayed page are left unchanged.
		return html0;
    }
}
