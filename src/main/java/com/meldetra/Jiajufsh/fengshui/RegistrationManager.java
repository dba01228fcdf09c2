/*
 * Holds the app's registration and display state in static fields shared across the program. It
 * also derives a device-bound machine code, checks a license string against today's date, builds
 * the info and download HTML pages, and backs up preference files to external storage.
 * loadDeviceId reads telephony identifiers, picks the first usable 7-character tail and writes
 * deviceCode. checkLicense splits a license into type, start date and a day range, and stores
 * those parts plus daysUsed; buildHtmlReport later reads them to print the remaining days. Each
 * backup method first calls mountStorage, which sets storageRoot, then copies a shared-preferences
 * XML file out through copyFile.
 */
package com.meldetra.Jiajufsh.fengshui;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class RegistrationManager {
	/**
	 * paymentDate, machineCode, paidYears, paidAmount and isPaid are read here only by
	 * buildHtmlReport; while isPaid is false, none of them appear in the page.
	 */
	public static String paymentDate = "";
	public static String machineCode = "";
	public static String paidYears = "";
	public static String paidAmount = "";
	public static boolean isPaid = false;
	/**
	 * typeCode, startDate and usageDays are overwritten by checkLicense from the first three
	 * space-separated parts of a license, so these defaults hold only until it runs. usageDays
	 * must stay an integer string, because buildHtmlReport parses it.
	 */
	public static String typeCode = "04";
	public static String startDate = "20200801";
	public static String usageDays = "30";
	/**
	 * With the defaults usageDays "30" and daysUsed 31, buildHtmlReport would print 30 - 31 = -1
	 * remaining days until checkLicense stores a real elapsed count.
	 */
	public static int daysUsed = 31;
	public static int counter = 1;
	public static String extraInfo = "";
	public static String extraHtml = "";
	public static String buffer = "";
	
	/**
	 * fontSize and titleFontSize are spliced directly into inline CSS in the generated HTML, so
	 * they must include a CSS unit such as "pt".
	 */
	public static String fontSize = "14pt";
	public static String titleFontSize = "17pt";
	/**
	 * storageRoot stays empty until mountStorage succeeds. The directory fields below are appended
	 * to it, except sharedPrefsDir, which is used as an absolute path.
	 */
	public static String storageRoot = "";
	public static String vendorDir = "/.xinghesoft/";
	public static String appDir = "/.xinghesoft/Jiajufsh/";
	public static String progDataDir = "/.xinghesoft/Jiajufsh/progdata/";
	/**
	 * The backup methods read their source XML files from this absolute directory and copy them
	 * outward.
	 */
	public static String sharedPrefsDir = "/data/data/com.meldetra.Jiajufsh/shared_prefs/";
	public static String browserDir = "/.webbrowser/";
	public static String browserSystemDir = "/.webbrowser/system/";
	/**
	 * browserVersionDir sits inside browserSystemDir, which sits inside browserDir.
	 * backupToBrowserDir creates them in that parent-first order.
	 */
	public static String browserVersionDir = "/.webbrowser/system/04/";
	
	public static String nfDataDir = "/nfdata/";
	/**
	 * nfAppDataDir sits inside nfDataDir; backupNfData creates the parent first.
	 */
	public static String nfAppDataDir = "/nfdata/Jiajufsh/";
	
	/**
	 * deviceKey is an optional extra identifier assigned elsewhere. loadDeviceId rewrites it in
	 * place, upper-cased and cut to at most its last 7 characters.
	 */
	public static String deviceKey = "";
	/**
	 * deviceCode is written only by loadDeviceId: eight characters followed by the fixed suffix
	 * "-25173".
	 */
	public static String deviceCode = "";
	
	public static String deviceCode0 = "";
	public static boolean hasData = false;
	public static String articleHtml = "";
	public static boolean showDownloads = false;
	public static boolean showHelp = false;
	public static boolean flagE = false;
	public static boolean flagF = false;
	public static boolean flagG = false;
	public static boolean flagH = false;
	public static boolean flagI = false;
	public static boolean flagJ = false;
	public static boolean flagK = false;
	public static boolean flagL = false;
	public static boolean flagM = false;
	public static boolean showNineStarResult = false;
	public static boolean showNineStars = false;
	public static boolean showYearlyTable = false;
	public static boolean flagQ = false;
	/**
	 * Clears only this group of display flags, from showDownloads through flagQ. It leaves flagV
	 * to flagAe, portraitOnly, dirty, enabled and the mode and toggle options unchanged.
	 */
	public static void resetFlags(){
		showDownloads = false;
		showHelp = false;
		flagE = false;
		flagF = false;
		flagG = false;
		flagH = false;
		flagI = false;
		flagJ = false;
		flagK = false;
		flagL = false;
		flagM = false;
		showNineStarResult = false;
		showNineStars = false;
		showYearlyTable = false;
		flagQ = false;
	}
	
	public static String footerText = "";
	
	public static String backgroundColor = "#FFFFFF";
	
	public static boolean dirty = false;
  
	public static boolean enabled = true;
	
	/**
	 * These flags and portraitOnly are outside resetFlags, so they keep their values when the
	 * other display flags are cleared.
	 */
	public static boolean flagV = false;
	public static boolean flagW = false;
	public static boolean flagX = false;
	public static boolean flagY = false;
	public static boolean flagZ = false;
	public static boolean flagAa = false;
	public static boolean flagAb = false;
	public static boolean flagAc = false;
	public static boolean portraitOnly = false;
	public static boolean flagAe = false;
	
	/**
	 * Only modeOption1 starts true; modeOption2 to modeOption10 take the boolean default of false.
	 */
	public static boolean modeOption1 = true, modeOption2, modeOption3, modeOption4, modeOption5,
			modeOption6, modeOption7, modeOption8, modeOption9, modeOption10;
	public static boolean toggleOption1 = false, toggleOption2 = true;
	
	/**
	 * Set only by the one-argument constructor. loadDeviceId dereferences it, so an instance built
	 * with the no-argument constructor cannot call loadDeviceId.
	 */
	private Context context;
  
	public RegistrationManager(){}
	
	public RegistrationManager(Context context){
		this.context = context;
	}
    
	//由设备标识生成机器码
	public void loadDeviceId(){
		String imei = "";
		String subscriberId = "";
		String simSerialNumber = "";
		
		// Any of the three identifiers may come back null, for example on a device without a SIM.
		// The null checks below turn them into empty strings so that the later equals, length and
		// substring calls cannot throw.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
		
    	imei = tm.getDeviceId();
    	subscriberId = tm.getSubscriberId();
    	simSerialNumber = tm.getSimSerialNumber();
		    	
    	if (imei == null){
		    imei = "";
		}
		if (subscriberId == null){
			subscriberId = "";
		}
		if (simSerialNumber == null){
			simSerialNumber = "";
		}
		if (deviceKey == null){
			deviceKey = "";
		}
		
		if (!imei.equals("")){
			imei = imei.toUpperCase();
		}
		
		if (!subscriberId.equals("")){
			subscriberId = subscriberId.toUpperCase();
		}
		
		if (!simSerialNumber.equals("")){
			simSerialNumber = simSerialNumber.toUpperCase();
		}

		if (!deviceKey.equals("")){
			deviceKey = deviceKey.toUpperCase();
		}
		
		// Keeps only the last 7 characters of any value 8 or more long. For example, an IMEI of
		// "356938035643809" becomes "5643809". An IMEI containing "UNKN" is left whole, so it
		// fails the length-7 test below unless it is exactly 7 characters long.
		if (imei.length() >= 8 && !imei.contains("UNKN")){
			imei = imei.substring(imei.length() - 7);
		}	
		if (subscriberId.length() >= 8){
			subscriberId = subscriberId.substring(subscriberId.length() - 7);
		}
		if (simSerialNumber.length() >= 8){
			simSerialNumber = simSerialNumber.substring(simSerialNumber.length() - 7);
		}
		if (deviceKey.length() >= 8){
			deviceKey = deviceKey.substring(deviceKey.length() - 7);
		}
		 
		// Tries the sources in a fixed order: IMEI, subscriber ID, SIM serial, deviceKey, then a
		// random value. A candidate is used only if it is exactly 7 characters and no digit
		// appears 6 or more times in it. The appended letter records which source won; for
		// example, "5643809" becomes "5643809A".
		String serialNumber = "";
		if (imei.length() == 7 && !hasOverusedDigit(imei)){
			serialNumber = imei + "A";
		}
		else if (subscriberId.length() == 7 && !hasOverusedDigit(subscriberId)){
			serialNumber = subscriberId + "B";
		}
		else	if (simSerialNumber.length() == 7 && !hasOverusedDigit(simSerialNumber)){
			serialNumber = simSerialNumber + "C";
		}
		else	if (deviceKey.length() == 7 && !hasOverusedDigit(deviceKey)){
			serialNumber = deviceKey + "E";
		}
		else {
//随机数	
			serialNumber = generateRandomId();
		}
		
		String deviceId = "";
		
		// Maps each letter 'O' to the digit '0' in the chosen 8-character serial, so "12O4567B"
		// becomes "1204567B".
		for (int i = 0; i < serialNumber.length(); i++){
			char ch = serialNumber.charAt(i);
			if ((char)ch == 'O') ch = '0';
			deviceId = deviceId + String.valueOf(ch);
			}
		
		// With the example above, the stored code is "5643809A-25173".
		deviceCode = deviceId + "-25173";
	}
	
	/**
	 * Converts two random ints to hex, joins them, upper-cases the result and keeps the first 7
	 * characters plus 'D'. For example, 0x7A3F91C2 and -1 give "7a3f91c2ffffffff", which becomes
	 * "7A3F91CD". If both ints are small enough that the joined hex is under 7 characters, the
	 * fixed fallback string is returned instead. A new value is drawn on every call.
	 */
	public String generateRandomId(){//生成随机数	
		int k;
		Random Rd=new Random();
		k=Rd.nextInt();
		String i1=Integer.toHexString(k);
		k=Rd.nextInt();
		String i2=Integer.toHexString(k);
		String s = "";
		s = i1+i2;
		s = s.toUpperCase();
		if(s.length() >=7) {
			s = s.substring(0, 7);
			s = s + "D";
		}
		else {
			s = "786D8A7D";
		}
		return s;
	}
	
	//验证序列号内有无某数字出现6次或更多
	private boolean hasOverusedDigit(String sourceString){
		boolean result = false;
		char[] sourceChars = {'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a', 'a'};
		int[] D = new int[10];
		int i;
		// The length guard keeps the index within the 21-slot sourceChars array.
		if (sourceString.length() >= 7 && sourceString.length() <= 21){
			for (i = 0; i < sourceString.length(); i++){ //检查每个字符
				sourceChars[i] = (char)sourceString.charAt(i);
				if ((char)sourceChars[i] == '0'){
				D[0] = D[0] + 1;
				}
				if ((char)sourceChars[i] == '1'){
				D[1] = D[1] + 1;
				}
				if ((char)sourceChars[i] == '2'){
				D[2] = D[2] + 1;
				}
				if ((char)sourceChars[i] == '3'){
				D[3] = D[3] + 1;
				}
				if ((char)sourceChars[i] == '4'){
				D[4] = D[4] + 1;
				}
				if ((char)sourceChars[i] == '5'){
				D[5] = D[5] + 1;
				}
				if ((char)sourceChars[i] == '6'){
				D[6] = D[6] + 1;
				}
				if ((char)sourceChars[i] == '7'){
				D[7] = D[7] + 1;
				}
				if ((char)sourceChars[i] == '8'){
				D[8] = D[8] + 1;
				}
				if ((char)sourceChars[i] == '9'){
				D[9] = D[9] + 1;
				}

			}
		}
		if (D[0] >= 6 || D[1] >= 6 || D[2] >= 6 || D[3] >= 6 || D[4] >= 6 || D[5] >= 6 || D[6] >= 6 || D[7] >= 6 || D[8] >= 6 || D[9] >= 6)
		result = true;
		return result;
	}
	
	//计算字符串的数字校验码
	public static String checksum(String sourceString) {
    	String result = "";
		long checksumValue = 0;
		int i, ch0, ch1, ch2, ch3;
    	if (sourceString.length() > 0) {
			for (i = 0; i < sourceString.length(); i++) {
				ch0 = (byte)sourceString.charAt(i);
				ch1 = (byte)sourceString.charAt(i) + 7;
				ch2 = (byte)sourceString.charAt(i) * 5;
				ch3 = 12 + mixShiftMask(ch0, ch1, ch2);
				checksumValue = checksumValue + (mixLeft(ch0, ch1, ch2) + mixMask(ch0, ch1, ch2) + mixAlt(ch0, ch1, ch2));
				checksumValue = checksumValue * ch3;;
				// Once the total passes 100,000,000 it is cut back to its last 7 decimal digits,
				// keeping the running product small enough for the long to hold and for
				// Integer.parseInt to accept.
				if (checksumValue > 100000000) 
					checksumValue = Integer.parseInt(String.valueOf(checksumValue).substring(String.valueOf(checksumValue).length() - 7, String.valueOf(checksumValue).length())); 
			}
			
			result = String.valueOf(checksumValue);
			
			// For a non-negative total, the result is always six digits: totals of 100000 or more
			// keep their last six digits, and smaller totals land between 523109 and 623108 after
			// the offset is added.
			if (result.length() >= 6)
				result = result.substring(result.length() - 6, result.length());
			else
				result = String.valueOf(checksumValue + 523109L);
    	}
       	return result;
    }
	
	/**
	 * Each of the four mix helpers combines the three per-character values with shifts, ANDs and
	 * ORs; checksum is their only caller in this class. For 65, 72 and 325 this one yields 0,
	 * because 1040 and 357 share no set bits.
	 */
	public static int mixShiftMask(int v0, int v1, int v2){
    	return ((v0 << 4) & (v2 << 2) & ((v1 << 2) | v2));
    }
    
	public static int mixAlt(int v0, int v1, int v2){
    	return (((v2 << 2) & v0) | ((v1 << 3) & v2));
    }

    public static int mixMask(int v0, int v1, int v2){
    	return (v0 & v2 & ((v1 << 3) | v2));
    }
    
	public static int mixLeft(int v0, int v1, int v2){
 	   return ((v0 << 2) | (v1 & v2));
     }
    
	//每个字符编码加30
	public String encodeText(String sourceString) {
		String result = "", ch;
		byte b[];
		int i, v;
		
		if (sourceString != null && !sourceString.equals("")) {
			if (sourceString.length() >=1){
				for (i = 0; i < sourceString.length(); i++) {
					b = new byte[1];
					b[0] = (byte)sourceString.charAt(i);
					v = b[0] + 30;
					ch = String.valueOf((char)v);
					result = result + ch;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Simply delegates to encodeText, so it is the same +30 byte shift.
	 */
	public String encrypt(String sourceString) {
		return encodeText(sourceString);
	}
	
	//每个字符编码减30
	public String decodeText(String sourceString) {
		String result = "", ch;
		byte b[];
		int i, v;
		
		if (sourceString != null && !sourceString.equals("")) {
			if (sourceString.length() >=1){
				for (i = 0; i < sourceString.length(); i++) {
					b = new byte[1];
					b[0] = (byte)sourceString.charAt(i);
					v = b[0] - 30;
					ch = String.valueOf((char)v);
					result = result + ch;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Expects at least 15 characters that split on single spaces into exactly four parts: a type
	 * code, a yyyymmdd start date, the maximum days and the minimum days. An example is "04
	 * 20200801 365 0". A doubled space produces an empty part, which changes the count and makes
	 * the check return false.
	 */
	public boolean checkLicense(String licenseCode){
		boolean result = false;
		
	    String[] tempStr1;
	    int year = 0, month = 0, day = 0, maxDays = 0, minDays = 0;

		Calendar sysDate = Calendar.getInstance();
		sysDate.setTime(new Date());
    	
	    if (licenseCode.length() >= 15){
	 	   tempStr1 = licenseCode.split(" ");
	 	   if(tempStr1.length == 4){
	 		  // The three fields are stored before any parsing, so they are updated even when the
	 		  // numbers below fail to parse and the method returns false.
	 		  typeCode = tempStr1[0];
			  startDate = tempStr1[1];
	  		  usageDays = tempStr1[2];
	  		  
	  		try{
				year = Integer.parseInt(tempStr1[1].substring(0, 4));
		    	month = Integer.parseInt(tempStr1[1].substring(4, 6));
		    	day = Integer.parseInt(tempStr1[1].substring(6, 8));
		    	maxDays = Integer.parseInt(tempStr1[2]);
		    	minDays = Integer.parseInt(tempStr1[3]);

		    	}catch(NumberFormatException e){
					return result;
				}
		    	
	  		// daysUsed takes the elapsed-day count that DayNumbers computes from the start date to
	  		// now. With "04 20200801 365 0" and 100 elapsed days, the check passes, and
	  		// buildHtmlReport later shows 365 - 100 = 265 days remaining.
	  		long k = DayNumbers.daysSince(DayNumbers.toDayNumber(year, month, day), sysDate);
	  		daysUsed = (int)k;
			if (minDays <= k && k <= maxDays){
			    result = true;
			}
		    	
	 	   }
	    }

	   return result;
   }
	
	/**
	 * Returns a fixed product description and purchase table. When isPaid is set, it also adds a
	 * payment block. The last cell is left open in the fixed string, so the payment block lands
	 * inside it before the closing tags are appended.
	 */
	public static String buildHtmlReport(){
		
		String webbrowserHtml;
		String contentHtml = "";

	 webbrowserHtml = "<table style='border-collapse: collapse; font-size: " + fontSize +";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'><tr><td style='width: 300pt; ' height='40'><font color='#FF3300' style='font-size: " + titleFontSize +";'>　　手机家居风水</font> V1.73</td></tr><tr><td>　　本软件是手机家居风水程序android版，android系统V4.0及以上版本手机和平板电脑，都可以安装使用。<br><br>　　本程序浏览器显示内容字体大小可自行选择，背景颜色有三种选择，您可选择设定喜欢的字体和背景色。<br><br>　　本程序就家居风水的基本知识做一全面的介绍，结合众多风水书刊资料，就峦头和理气部分详细论述，广泛涉及到住宅的方方面面。如：如峦头部分有住宅位置的选择，大门、厨房、卧室、餐厅、客厅、浴室、阳台及庭院植物等的布置。理气部分有流年紫白四吉星催旺、流年紫白星到各方断事等。看完这些资料，您俨然是个拿得出手的风水师了，完全可为自家布置一个良好的风水格局，丁财两旺，富贵康宁。去朋友家里也可指点一二，造福他人。<br><br>　　您也可以在显示浏览器内容的页面，点击“保存(html)”按钮，保存内容为浏览器格式。点击“编辑分享内容”按钮，可将内容转成纯文本格式。再点击“分享”按钮，选择通过微信、微博等方式分享内容给好友。 <br><br></td></tr><tr><td><font color='#FF3300'>　　本软件注册费：六年期300元，三年期180元，二年期140元，一年期80元。</font><font color='#000000'>在使用期内，超过半年以上换安卓系统手机，免费提供注册码。</font></td></tr><tr><td>　　以下付款方式，任选一种。付款后用手机短信或邮件，发来您的：<font color='#0033FF'>购买人姓名、软件名称、软件机器码(点击“菜单”里的“注册”，可看到机器码)，并注明付款到哪个帐号</font>。几分钟内可收到注册码。手机号和邮箱在本页下面。</td></tr><tr><td height='50' valign='bottom'><font color='#FF3300'>付款方式：</font></td></tr><tr><td>支付宝账号：pay@xinghesoft.example<br>户名：李华<br><br>微信支付，微信号：13800000001，13800000002(添加任何一个即可)<br>微信名：星河命理工作室<br><br>农行卡帐号：<br>6200 0000 0000 0000 001<br>户名：李华<br>开户行：农行广州市番禺祈福新村支行<br><br>建行龙卡：<br>6200 0000 0000 0000 002<br>户名：李华<br>开户行：建行广州番禺祈福支行<br><br>工商牡丹卡：<br>6200 0000 0000 0000 003<br>户名：李华<br>开户行：工行广州兴华支行</td></tr><tr><td>　</td></tr><tr><td>星河命理工作室：<br><a href='http://www.xinghesoft.example/'>http://www.xinghesoft.example</a><br>邮箱：service@xinghesoft.example<br>手机：13800000001、13800000002<br>微信：13800000001，13800000002(添加任何一个即可)<br><br>";
	 
	 if(isPaid){
		 contentHtml = "<font color='#0033FF'>付款信息：</font><br>付款日期：" + paymentDate + "<br>" + "软件机器码：" + machineCode + "<br>";
					 
		 // paidYears is labelled as months only for these nine listed amounts; any other amount
		 // labels it as years.
		 if (paidAmount.equals("26") || paidAmount.equals("28") || paidAmount.equals("36") || paidAmount.equals("48") || paidAmount.equals("52") || paidAmount.equals("68") || paidAmount.equals("70") || paidAmount.equals("98") || paidAmount.equals("130")){ 
		 contentHtml += "付费期限：" + paidYears + "个月<br>" + "付款金额：" + paidAmount + "元<br>";
		 } 
		 else
	     {
	     contentHtml += "付费期限：" + paidYears + "年<br>" + "付款金额：" + paidAmount + "元<br>";
	     }
		 
		 // parseInt throws NumberFormatException if usageDays is not a whole number. The result is
		 // negative once daysUsed exceeds usageDays.
		 contentHtml += "<br>" + "使用期限还剩：" + String.valueOf(Integer.parseInt(usageDays) - daysUsed) + "天。<br><br>";
   	
	 }
  
	 webbrowserHtml += contentHtml + "</td></tr></table>" ;
	 			
		return webbrowserHtml;
	}
    
	/**
	 * Does nothing unless mountStorage succeeds, since the target path depends on storageRoot.
	 * Unlike the other two backup methods, it takes full file names for both source and target and
	 * does not append ".xml".
	 */
	public static void backupToBrowserDir(String sharedPrefsXmlFileName, String webbrowserXmlFileName){
		
	    if (mountStorage()){
	    	
			File browserVersionDirTest = new File(storageRoot + browserVersionDir);
			File browserDirTest = new File(storageRoot + browserDir);
			File browserSystemDirTest = new File(storageRoot + browserSystemDir);
			
			// mkdir creates only one level, so the parents are created before the child. The chain
			// is attempted only when the deepest directory is missing.
			if (!browserVersionDirTest.exists()){
				browserDirTest.mkdir();
				browserSystemDirTest.mkdir();
				browserVersionDirTest.mkdir();
			}
			
			// Any existing backup is deleted first. If the source file is missing, the old copy is
			// gone and nothing replaces it.
			File sourceXmlTest =  new File(storageRoot + browserVersionDir + webbrowserXmlFileName);
			if (sourceXmlTest.exists())
				sourceXmlTest.delete();
			
			File copyFromXmlTest =  new File(sharedPrefsDir + sharedPrefsXmlFileName);
			if (copyFromXmlTest.exists())
			try {
		    	copyFile(sharedPrefsDir + sharedPrefsXmlFileName, storageRoot + browserVersionDir + webbrowserXmlFileName);
			} catch (IOException e){
				//复制失败时忽略
			}
	    }
	}
	
	/**
	 * Copies sharedPrefsDir/<name>.xml to storageRoot plus progDataDir, creating the vendor, app
	 * and progdata directories parent-first. A failed copy is silently ignored.
	 */
	public static void backupProgData(String xmlFileName){
	    if (mountStorage()){
	    	
			File progDataDirTest = new File(storageRoot + progDataDir);
			File vendorDirTest = new File(storageRoot + vendorDir);
			File appDirTest = new File(storageRoot + appDir);
			
			if (!progDataDirTest.exists()){
				vendorDirTest.mkdir();
				appDirTest.mkdir();
				progDataDirTest.mkdir();
			}
			
			File sourceXmlTest =  new File(storageRoot + progDataDir + xmlFileName + ".xml");
			if (sourceXmlTest.exists())
				sourceXmlTest.delete();
			
			File copyFromXmlTest =  new File(sharedPrefsDir + xmlFileName + ".xml");
			if (copyFromXmlTest.exists())
			try {
		    	copyFile(sharedPrefsDir + xmlFileName + ".xml", storageRoot + progDataDir + xmlFileName + ".xml");
			} catch (IOException e){
				//复制失败时忽略
			}
	    }
	}
	
	/**
	 * Same pattern as backupProgData, but the target is the two-level nfdata directory.
	 */
	public static void backupNfData(String xmlFileName){
	    if (mountStorage()){
	    	
			File nfDataDirTest = new File(storageRoot + nfAppDataDir);
			File nfDirTest = new File(storageRoot + nfDataDir);
			
			if (!nfDataDirTest.exists()){
				nfDirTest.mkdir();
				nfDataDirTest.mkdir();
			}
			
			File sourceXmlTest =  new File(storageRoot + nfAppDataDir + xmlFileName + ".xml");
			if (sourceXmlTest.exists())
				sourceXmlTest.delete();
			
			File copyFromXmlTest =  new File(sharedPrefsDir + xmlFileName + ".xml");
			if (copyFromXmlTest.exists())
			try {
		    	copyFile(sharedPrefsDir + xmlFileName + ".xml", storageRoot + nfAppDataDir + xmlFileName + ".xml");
			} catch (IOException e){
				//复制失败时忽略
			}
	    }
	}
	
	/**
	 * Returns true and refreshes storageRoot only when the state is exactly MEDIA_MOUNTED. Any
	 * other state, including read-only mounts, returns false and leaves storageRoot at its
	 * previous value.
	 */
	public static boolean mountStorage(){
		boolean result = false;
		
		  String sdStatus = Environment.getExternalStorageState();
		  if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) {//检测sd是否可用 

		  }else{
			  storageRoot = Environment.getExternalStorageDirectory().getPath();//获取根目录 
			  result = true;
		  }
		return result;
	}
	
	/**
	 * Opens the source first, so a missing source throws before the target is created. The target
	 * is overwritten rather than appended to, and the data is copied in 1 KB chunks. Both streams
	 * are closed in finally even if a read or write fails. IOExceptions propagate to the caller,
	 * and the backup methods swallow them.
	 */
	public static void copyFile(String oldPath, String newPath) throws IOException {
       int byteread = 0;			   		    
	   FileInputStream inStream = new FileInputStream(oldPath);
	   FileOutputStream fs = null;
	   try {
	   File fileCopy = new File(newPath);
	   if (!fileCopy.exists())
	       fileCopy.createNewFile();
	   fs = new FileOutputStream(fileCopy);
       byte[] buffer = new byte[1024];
  	   while ((byteread = inStream.read(buffer)) != -1){
  	       fs.write(buffer, 0, byteread);
  	       }
	   } finally {
  	   inStream.close();	
  	   if (fs != null) fs.close();
	   }
    }
	
	/**
	 * Creates the file if needed and opens it in append mode. Each character is then written as
	 * its own UTF-8 byte sequence, so existing content is never truncated.
	 */
	public static void appendText(String fileName, String content) throws IOException {  
		File txtFile = new File(fileName);
		if (!txtFile.exists())
			txtFile.createNewFile();
        FileOutputStream fs = new FileOutputStream(txtFile, true);
        try {
        byte[] buffer = new byte[1];
  	   for (int i = 0; i < content.length(); i++){
           buffer = (new StringBuffer().append(content.substring(i, i+1))).toString().getBytes("utf-8");
 	       fs.write(buffer);
  	       }
        } finally {
  	   fs.close();		   	
        }
    }	
	
	/**
	 * Builds the download page as two fragments. The first is a heading table showing the two
	 * version badges. The second is a table of app rows, each with a bundled asset icon and two
	 * download links, followed by a table of iOS listings. fontSize is spliced into each table's
	 * style.
	 */
	public static String buildDownloadHtml(){
		
		String webbrowserHtml;
		String contentHtml1, contentHtml2;
	
		contentHtml1 = "<table style='border-collapse: collapse; font-size: " + fontSize + ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'><tr>";
		contentHtml1 +="<td valign='bottom'><font color='#FF3300'>星河安卓软件最新版下载地址(每个软件可免费试用30次):</font><br><img src='http://www.xinghesoft.example/CEsoft/android/android_version.png' alt='V1.73'/>适用于安卓系统2.1版至安卓7.11版。<br>";
		
		contentHtml1 += "<img src='http://www.xinghesoft.example/CEsoft/android/android_version80.png' alt='V1.81'/>适用于安卓8.0及以上版本。<br>" + "如果您的手机是安卓8.0及以上版本，购买过星河软件1.73版及以前的版本，先卸载老版本，再下载安装新版本1.81版。安装后打开程序，有两个权限请求提示， 分别是'存储、电话'，都选择'始终允许'。然后点击右上角三个点，弹出下拉菜单，再点击'注册'，查看并发来机器码，我再提供注册码。</td></tr></table>";


		contentHtml2 = "<table style='border-collapse: collapse; font-size: " + fontSize + ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'>";
		contentHtml2 += 				"<tr>";
        
		contentHtml2 += 				"<td width='28'>";
		contentHtml2 += 				"</td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"软件名称　" + 
				"<img src='http://www.xinghesoft.example/CEsoft/android/android_version.png' alt='V1.73'/>　　" +
				"<img src='http://www.xinghesoft.example/CEsoft/android/android_version80.png' alt='V1.81'/>" +
				"</td></tr>";
		
		//批八字
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/pibazi24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"批八字　　" +
				
		                                "<a href='http://www.xinghesoft.example/download/android/an_Pibazi.apk'>下载</a>　　&nbsp;&nbsp;";
		// In every row, the first link is for the older build and the second, whose file name ends
		// in "80", pairs with the second version badge in the header row.
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_Pibazi80.apk'>下载</a></td></tr>";
		
		//玄空风水
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/xuankong24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"玄空风水　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_Xuankong.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_Xuankong80.apk'>下载</a></td></tr>";
		
		//综合排盘
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/zhpp24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"综合排盘　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_Zonghepp.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_Zonghepp80.apk'>下载</a></td></tr>";
		
		//六爻断卦
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/duangua24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"六爻断卦　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_LiuyaoDuangua.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_LiuyaoDuangua80.apk'>下载</a></td></tr>";
		
		//奇门遁甲
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/qimen24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"奇门遁甲　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_Qimen.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_Qimen80.apk'>下载</a></td></tr>";
		//专业起名
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/proname24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"专业起名　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_ProName.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_ProName80.apk'>下载</a></td></tr>";
		
		//八字合婚
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 			 "<img src='file:///android_asset/hehun24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"八字合婚　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_BaziHehun.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_BaziHehun80.apk'>下载</a></td></tr>";
		
		//择吉
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/zeji24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"择吉程序　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_Zejiprog.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_Zejiprog80.apk'>下载</a></td></tr>";
		
		//金口诀
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/jinkoujue24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"金口诀　　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_Jinkoujue.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_Jinkoujue80.apk'>下载</a></td></tr>";
		
		
		//八字用神
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/baziysh24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"八字用神　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_baziysh.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_baziysh80.apk'>下载</a></td></tr>";
		
		
		//万年历
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/calendar24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"万年历　　" + 
		                "<a href='http://www.xinghesoft.example/download/android/an_Calendar.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_Calendar80.apk'>下载</a></td></tr>";
		//家居风水（本程序）                                 
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/jiajufsh24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"家居风水　" + 
                 "<a href='http://www.xinghesoft.example/download/android/an_Jiajufsh.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_Jiajufsh80.apk'>下载</a></td></tr>";
		//六爻排盘 
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/paigua24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"六爻排盘　" +
		                "<a href='http://www.xinghesoft.example/download/android/an_LiuyaoPaipan.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_LiuyaoPaipan80.apk'>下载</a></td></tr>";
		
		//八字排盘
		contentHtml2 +=                	"<tr><td width='28'>";
		contentHtml2 += 				 "<img src='file:///android_asset/paibazi24.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='274'>";
		contentHtml2 +=                	"八字排盘　" +
                 "<a href='http://www.xinghesoft.example/download/android/an_PaiBazi.apk'>下载</a>　　&nbsp;&nbsp;";
		contentHtml2 +=                	"<a href='http://www.xinghesoft.example/download/android/an_PaiBazi80.apk'>下载</a></td></tr>";
		

		contentHtml2 +=                	"<tr> <td height='30' colspan='2'>";
		
		contentHtml2 +=                	"　　　　</td></tr>";
		contentHtml2 +=          "</table>";
		
//苹果手机软件图标与说明
		contentHtml2 += "<table style='border-collapse: collapse; font-size: " + fontSize + ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'>";
		contentHtml2 += 				"<tr>";
		contentHtml2 += 				"<td height='50' valign='bottom' colspan='2'>";
		contentHtml2 += "<font color='#FF5511'>以下是星河苹果手机软件，也适合iPad。打开苹果手机里的App Store，搜索“星河命理工作室”，就能找到以下几个软件(每个软件可免费试用30次):</font></td></tr>";

		//批八字
		contentHtml2 += 				 "<tr><td width='87'><img src='file:///android_asset/pibazi87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" +
				"批八字算命6年期848元<br>" +
				 "八字用神6年期288元<br>" +
				 "八字排盘6年期188元" +
                 "</td></tr>";

 		//专业起名
		contentHtml2 += 				 "<tr><td width='87'><img src='file:///android_asset/proname87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" + "专业起名6年期488元" +
		                 "</td></tr>";
		
				
 		//六爻断卦
		contentHtml2 += 		        "<tr><td width='87'><img src='file:///android_asset/liuyaodg87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" + "星河六爻断卦6年期488元" +
		                 "</td></tr>";	
		
		//奇门遁甲
		contentHtml2 += 				 "<tr><td width='87'><img src='file:///android_asset/qimen87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" + "星河奇门遁甲6年期488元" +
		                 "</td></tr>";	
		
		//金口诀
		contentHtml2 += 				 "<tr><td width='87'><img src='file:///android_asset/jinkoujue87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" + "星河金口诀6年期488元" +
		                 "</td></tr>";	
		
		//玄空风水
		contentHtml2 += 				 "<tr><td width='87'><img src='file:///android_asset/xuankong87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" + "星河玄空风水6年期488元" +
		                 "</td></tr>";	
		
		//择吉
		contentHtml2 += 				 "<tr><td width='87'><img src='file:///android_asset/zeji87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" + "择吉程序6年期488元" +
		                 "</td></tr>";	
		
		//综合排盘
		contentHtml2 += 				 "<tr><td width='87'><img src='file:///android_asset/zonghepp87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" + "综合排盘6年期488元" +
		                 "</td></tr>";	
		
		//家居风水
		contentHtml2 += 				 "<tr><td width='87'><img src='file:///android_asset/jiajufsh87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" + "家居风水6年期298元" +
		                 "</td></tr>";	
		
		//八字合婚
		contentHtml2 += 				 "<tr><td width='87'><img src='file:///android_asset/hehun87.png'/></td>";
		contentHtml2 += 				"<td  align='left' width='190'>" + "八字合婚6年期298元" +
		                 "</td></tr>";	

		contentHtml2 += 				"<tr> <td  colspan='2'>";
		contentHtml2 += 				"　　苹果手机软件，在应用内向苹果公司付款购买；购买后没有iPhone或iPad数量限制。<br>　　今后如果用新的iPhone或iPad，用你原来购买软件时的Apple ID登录。在App Store里下载安装星河软件后打开软件，点击“设置”，再点击“购买软件”，再点击里面的“恢复”。恢复购买成功后，可以在新手机上使用软件了。";
		contentHtml2 += 				"</td></tr>";
		contentHtml2 += 				 "<tr> <td height='30' colspan='2'>";
		contentHtml2 += 				"　　　　</td></tr>";
		contentHtml2 +=          "</table></table>";
	
	 // The two fragments are joined with nothing in between, so the heading table comes first.
	 webbrowserHtml = contentHtml1 + contentHtml2;		
	 				
		return webbrowserHtml;
	}

}
