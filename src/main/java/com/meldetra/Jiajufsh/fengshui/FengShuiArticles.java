/*
 * Computes the yearly flying-star layout and builds HTML pages from it. flyStars gives the star
 * number for each entry of PALACES, and buildYearlyTable turns nine years of layouts into one
 * table. Both pages share the header from tableHead, whose font sizes come from
 * RegistrationManager.
 */
package com.meldetra.Jiajufsh.fengshui;

public class FengShuiArticles {
	// 九星，下标 0 是一白
	public static final String[] STARS = {"一白", "二黑", "三碧", "四绿", "五黄", "六白", "七赤", "八白", "九紫"};
	// 飞星的顺序：中宫起，依次飞往各方
	public static final String[] PALACES = {"中宫", "西北", "西", "东北", "南", "北", "西南", "东", "东南"};

	/**
	 * 流年九星飞布：按 PALACES 的顺序返回各方所到之星（1-9）。2018 年九紫入中宫，此后每年退一，
	 * 一之后是九；入中宫之星顺飞，每到一方加一，九之后是一。
	 */
	public static int[] flyStars(int year) {
		// 17 是九紫的下标 8 加 9：Java 的余数可为负（年份在 2018 之后），加 9 使它变正。
		int center = ((2018 - year) % 9 + 17) % 9 + 1;
		int[] stars = new int[9];
		// Each palace gets the next star after the center, wrapping from 9 to 1, so the array
		// holds each of 1 to 9 once; for 2018 it is 9, 1, 2, 3, 4, 5, 6, 7, 8.
		for (int i = 0; i < 9; i++)
			stars[i] = (center - 1 + i) % 9 + 1;
		return stars;
	}

	private static String tableHead(String title) {
		return "<table style='border-collapse: collapse; font-size: " + RegistrationManager.fontSize
				+ ";'  borderColor='#666666' border='0' id='table1' cellspacing='0' cellpadding='4'>"
				+ "<tr><td style='width: 300pt; ' height='40'><font color='#FF3300' style='font-size: "
				+ RegistrationManager.titleFontSize + ";'>　　" + title + "</font></td></tr>";
	}

	public static String buildNineStarsHtml(){
		return tableHead("九星")
				+ "<tr><td>一白贪狼星，属水，吉星：主人缘、官运与桃花。</td></tr>"
				+ "<tr><td>二黑巨门星，属土，凶星：病符星，主疾病。</td></tr>"
				+ "<tr><td>三碧禄存星，属木，凶星：是非星，主口舌争斗。</td></tr>"
				+ "<tr><td>四绿文曲星，属木，半吉：文昌星，利读书考试。</td></tr>"
				+ "<tr><td>五黄廉贞星，属土，大凶：主灾祸与意外。</td></tr>"
				+ "<tr><td>六白武曲星，属金，吉星：主权力、偏财与贵人。</td></tr>"
				+ "<tr><td>七赤破军星，属金，凶星：主破财与盗贼。</td></tr>"
				+ "<tr><td>八白左辅星，属土，吉星：财星，主正财与置业。</td></tr>"
				+ "<tr><td>九紫右弼星，属火，吉星：喜庆星，主喜事与婚庆。</td></tr>"
				+ "</table>";
	}

	/**
	 * 从今年起九年（一个循环），每年一行：中宫及八方所到之星。
	 */
	public static String buildYearlyTable(){
		String html = tableHead("流年紫白飞星表");
		// The center star drops by one each year, so nine consecutive years bring every star into
		// the center once.
		for (int year = DayNumbers.currentYear; year < DayNumbers.currentYear + 9; year++) {
			int[] stars = flyStars(year);
			html += "<tr><td>" + year + "年：";
			for (int i = 0; i < 9; i++)
				html += PALACES[i] + STARS[stars[i] - 1] + "　";
			html += "</td></tr>";
		}
		return html + "</table>";
	}
}
