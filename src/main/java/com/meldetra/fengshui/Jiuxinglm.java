/*
 * Runs a form that reads gender, calendar type, a leap-month flag, a date and a time, and turns
 * them into a Nine Star reading with lucky directions. readInputs copies the widget values into
 * static fields of Codec and raises a toast or dialog for each combination it rejects. calculate
 * passes those Codec fields through the DayNumbers and Codec calendar routines. It then fills
 * resultHtml, starName, branchDirections and trigramDirections from the values those routines
 * leave in Codec. Codec's static fields are the shared state, so readInputs has to run before
 * calculate for calculate to see the current selection.
 */
package com.meldetra.fengshui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;
import com.meldetra.Jiajufsh.fengshui.Codec;
import com.meldetra.Jiajufsh.fengshui.DayNumbers;
import com.meldetra.Jiajufsh.fengshui.SpinnerOptions;

/**
 * Each widget field is bound once in onCreate. The listener objects created there are given this
 * activity, so they depend on these fields being set before the user can interact.
 */
public class Jiuxinglm extends Activity {

    private Button okButton;
    private Button exitButton;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private RadioButton solarRadio;
    private RadioButton lunarRadio;
    private CheckBox leapMonthCheckBox;
    private Spinner yearSpinner;
    private Spinner monthSpinner;
    private Spinner daySpinner;
    private Spinner hourSpinner;
    private Spinner minuteSpinner;

    /**
     * 用户在spinner里选择的年、月、日
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;
    /**
     * These four result fields are package-private, unlike the widgets, so other classes in the
     * package can read them. calculate overwrites all of them on each run.
     */
    String resultHtml;//结果描述
    String starName;//星名
    String branchDirections;//地支的吉利方位
    String trigramDirections;//九宫的吉利方位
    /**
     * A single raw adapter field is reassigned for each spinner in onCreate. After onCreate it
     * refers to the minutes adapter.
     */
    private ArrayAdapter adapter;


    /**
     * 根据性别和年份计算命卦九星数（1-9）
     */
    private static int computeStarNumber(String genderVar, int y) {
        // starNum starts at 0. If genderVar matches neither literal, it stays 0 and the second
        // loop below turns it into 9.
        int starNum = 0;
        if (genderVar.equals("男"))
            starNum = 2000 - y;
        if (genderVar.equals("女"))
            starNum = y - 2000 + 6;
        // The two loops fold any integer into 1..9 in steps of 9. Traced: male 1990: 10 → 1. Male
        // 1985: 15 → 6. Female 1990: -4 → 5. Female 1985: -9 → 0 → 9. Male 2000: 0 → 9.
        while (starNum > 9) {
            starNum -= 9;
        }
        while (starNum <= 0) {
            starNum += 9;
        }
        return starNum;
    }


    /**
     * 读取用户的性别、历法及日期输入项
     */
    final void readInputs() {
        // Copies the form, hour and minute included, into Codec's static fields. Integer.parseInt throws
        // NumberFormatException if a spinner item is not plain digits. Apart from whatever
        // DayNumbers.checkLeapMonth does, this method only ever sets Codec.dateValid to false. A
        // false value left by an earlier run is not cleared here.
        selectedYear = yearSpinner.getSelectedItem().toString();
        selectedMonth = monthSpinner.getSelectedItem().toString();
        selectedDay = daySpinner.getSelectedItem().toString();
        // Hour and minute go to the same Codec fields whichever calendar is chosen. Year, month
        // and day go to either the solar or the lunar fields.
        Codec.hour = Integer.parseInt(hourSpinner.getSelectedItem().toString());
        Codec.minute = Integer.parseInt(minuteSpinner.getSelectedItem().toString());

        if (maleRadio.isChecked())
            Codec.gender = "男";
        if (femaleRadio.isChecked())
            Codec.gender = "女";
        if (solarRadio.isChecked())
            Codec.calendarType = "阳";
        if (lunarRadio.isChecked())
            Codec.calendarType = "阴";
        // This flag is set before any calendar check. It keeps "闰" even when the solar check below
        // rejects the combination.
        if (leapMonthCheckBox.isChecked())
            Codec.leapMonth = "闰";
        else
            Codec.leapMonth = "否";

        // Only the chosen calendar's fields are written. The other calendar's Codec fields keep
        // whatever an earlier run or other code left in them.
        if (solarRadio.isChecked()) {
            Codec.solarYear = Integer.parseInt(selectedYear);
            Codec.solarMonth = Integer.parseInt(selectedMonth);
            Codec.solarDay = Integer.parseInt(selectedDay);
        }
        if (lunarRadio.isChecked()) {
            Codec.lunarYear = Integer.parseInt(selectedYear);
            Codec.lunarMonth = Integer.parseInt(selectedMonth);
            Codec.lunarDay = Integer.parseInt(selectedDay);
            // The outcome of the leap-month check is read back from Codec.dateValid on the next
            // line, not from a return value.
            DayNumbers.checkLeapMonth(Codec.lunarYear, Codec.lunarMonth, Codec.lunarDay);
            if (!Codec.dateValid) {
                Toast.makeText(getApplicationContext(), "农历本月非闰月，不要选中农历闰月！", Toast.LENGTH_SHORT).show();
                // The leap flag is reset to "否" so later Codec routines do not treat the month as
                // a leap month after it was rejected.
                Codec.leapMonth = "否";
                Codec.dateValid = false;
            }
        }

        // A solar date with the leap-month box ticked is rejected outright, whatever the date.
        if ((solarRadio.isChecked() && leapMonthCheckBox.isChecked())) {
            Codec.dateValid = false;
            new AlertDialog.Builder(this).setMessage("您选择了“公历”，不用再选择“农历闰月”了。").setPositiveButton("确定", null).show();
        }

        // The Codec solar fields were written just above under the same condition, so this
        // validates the current selection. Several of these checks can fire in one run, and each
        // opens its own dialog.
        if (solarRadio.isChecked() && !DayNumbers.isValidSolarDate(Codec.solarYear, Codec.solarMonth, Codec.solarDay)) {
            Codec.dateValid = false;
            new AlertDialog.Builder(this).setMessage("您选择的公历日期不对。").setPositiveButton("确定", null).show();
        }
        // Only days above 30 are rejected here for lunar dates. The month and year are not
        // range-checked in this method.
        if (lunarRadio.isChecked() && Codec.lunarDay > 30) {
            Codec.dateValid = false;
            new AlertDialog.Builder(this).setMessage("您选择的农历日期不对。").setPositiveButton("确定", null).show();
        }

    }

    /**
     * 根据九星类型选择对应的描述
     */
    private void buildResult() {
        // resultHtml is cleared first, so repeated calculate runs replace the description instead
        // of appending to the previous one.
        resultHtml = "";
        // Whenever computeStarNumber returns, its value is in 1..9. Exactly one of the nine blocks
        // below then runs, so resultHtml holds a single description and starName is reassigned.
        // For example, a male with Codec.starYear 1985 gets 6 and the 六白 text.
        int starNum = computeStarNumber(Codec.gender, Codec.starYear);
        //----------------------一白-------------------
        if (starNum == 1) {
            resultHtml += getOneWhiteDescription();
            starName = "一白";
        }

        //----------------------二黑-------------------
        if (starNum == 2) {
            resultHtml += getTwoBlackDescription();
            starName = "二黑";
        }

        //----------------------三碧-------------------
        if (starNum == 3) {
            resultHtml += getThreeJadeDescription();
            starName = "三碧";
        }

        //----------------------四绿-------------------
        if (starNum == 4) {
            resultHtml += getFourGreenDescription();
            starName = "四绿";
        }

        //----------------------五黄-------------------
        if (starNum == 5) {
            resultHtml += getFiveYellowDescription();
            starName = "五黄";
        }

        //----------------------六白-------------------
        if (starNum == 6) {
            resultHtml += getSixWhiteDescription();
            starName = "六白";
        }

        //----------------------七赤-------------------
        if (starNum == 7) {
            resultHtml += getSevenRedDescription();
            starName = "七赤";
        }

        //----------------------八白-------------------
        if (starNum == 8) {
            resultHtml += getEightWhiteDescription();
            starName = "八白";
        }

        //----------------------九紫-------------------
        if (starNum == 9) {
            resultHtml += getNineVioletDescription();
            starName = "九紫";
        }
    }

    /**
     * Each description method returns a fixed string. It has a red bold heading naming the star,
     * then paragraphs each opened by <br> and two ideographic spaces, and a trailing <br>.
     */
    private String getOneWhiteDescription() {
        return "<font color='red'><b>您的命卦九星是一白水星</font></b>" +
                "<br>　　其人气傲高昂，志向远大，富有强烈的进取心，外表温柔，内在刚强，具有坚强的耐力，品格高尚，感情炽烈，社交上有果敢的的一面，又具有及其谨慎纤细的性格，平常劳碌辛苦，为独立勤勉之类型，故愈到晚年，愈能成功。 " +
                "<br>　　女性多数能工作养家，手脚灵活，并具备极佳家君耐力。因此能辛勤工作，维护家庭。" +
                "<br>　　无论男女，均易受他人言行影响，性情容易行动，住所及职业也难固定。由于欲之所在常会遭人欺骗而丧失财富，对于自己所期望的事情，会反复不断的力求达到。" +
                "<br>　　此种年生的人，宜严守本身能力范围内的工作。以诚实和温顺为人生宗旨，使其发挥社交上的长处，方可达成功之道。若沉迷于欲望，或顽固的个性，将会身败名裂。总之以外柔内刚及固宁本身能力之所及，则能受他人敬爱，及过着安泰的生活。" +
                "<br>　　特性：" +
                "<br>　　外表圆滑、善于交际、与父母无缘、反叛性强，而且个性顽固，善于买卖，生活富裕。" +
                "<br>　　机会：" +
                "<br>　　一白出生之人的运程属'中年运'，其第一次的机会为三十四至三十七岁，第二次的机会为四十三岁至四十六岁；第三次的机会为五十二岁至五十五岁。" +
                "<br>　　忠告：" +
                "<br>　　年轻时宜与双亲分离，尽可能早日独立，改正顽固的个性。" +
                "<br>　　与二黑、五黄、八白出生之人交往时，易生争执，且为相克，因为土克水。" +
                "<br>　　与三碧、四绿出生年之人初交良好，但将来必损自己。" +
                "<br>　　七赤、六白出生年之人为生我之贵人，必有所助。" +
                "<br>　　九紫出生之人为我所克，视其财星，大凡选友、社交、营商等多方面皆有获益。" +
                "<br>";
    }

    /**
     * Same layout as the other descriptions: general traits, then the 特性, 机会 and 忠告 sections, with
     * lines on dealings with other stars.
     */
    private String getTwoBlackDescription() {
        return "<font color='red'><b>您的命卦九星是二黑土星</font></b>" +
                "<br>　　二黑出生年之人，其象徽其大地之土，虽任人践踏，亦能容忍，平时默默无言的耕耘，而土又能消化万物，滋养万物，有养育成长的功效，故有'母亲'之意味，但其性格里外均柔和，凡事犹豫不决，缺乏果断力，人虽正直，但却有易受利欲熏心的缺点，容易疑神疑鬼。 再者，又具有嫉妒他人的心理，对他人的谏言反遭憎恨。以其任性的言行难以心甘情愿，性附合他人。不过若能改正这个缺点，对他人或长辈能以温敬柔顺为先，则能早日出人头地，成功发展。" +
                "<br>　　此种年出生的人，具有中年以前倾其祖产、远走他乡、东奔西跑及丰裕的福德，因此，非但衣食住行不虞医乏，反而生活得非常暇逸。无论男女，均具是在中年以前，如发生色情问题，便宜遭身败名裂得悲惨结局。" +
                "<br>　　此种生年的人又有凡事单靠自己努力难以成功的暗示，所以必须寻找良好的商量对象。才是成功之秘诀，尚且与其孤军奋斗不能，如从事共同事业，而以副老板，管理人的身份努力，发展企划才能，方为成功之道。" +
                "<br>　　特性：" +
                "<br>　　柔顺、努力不懈之人，愚钝而依赖心强，具有储蓄的精神，肯为家人劳苦。" +
                "<br>　　机会：" +
                "<br>　　二黑出生之人的运势为'不变运'，其第一次机会为三十四岁至三十七岁，第二次为四十三岁至四十六岁，第三次为五十一岁至五十五岁，第四次为六十一岁至六十四岁。" +
                "<br>　　忠告：" +
                "<br>　　多做少想、实实在在的身体力行。" +
                "<br>　　注意避免独立，并能以他人的背景为靠山，以发展本身的能力。" +
                "<br>　　与五黄、八白出生的人交往时，有如获得兄弟、手足之助。" +
                "<br>　　与一白之人相交时，为我所克，我克者为财星，有名利双收之象。" +
                "<br>　　与三碧、四绿之人交往时，九紫为生我之贵人，对我亦有助将必成功。" +
                "<br>　　六白、七赤为我生，必吸引我力量。" +
                "<br>";
    }

    private String getThreeJadeDescription() {
        return "<font color='red'><b>您的命卦九星是三碧木星</font></b>" +
                "<br>　　三碧之人有仁义感，深受别人欢迎及信赖，有旭日东升之运势，外表看似刚强，内心正直纯洁，毫无邪念，内心柔和，对于自己想做的事情，会采取急剧的行动而不计后果地有进有退。此种动作虽具活泼性，但容易大惊小怪，因而败坏事情，也是此种年生的最大缺点，若不坚持己见，或不过于自信、急躁，而将内心之柔和本质表现出来，则可早日成功，声名也能上扬。 " +
                "<br>　　由于性格较为明朗活泼，所以在行动上便有些轻薄的现象产生，喜好热闹吵杂，爱出风头，处理事情应以深谋远虑为要件，并戒除自大自满的心理，方可成功。" +
                "<br>　　无论男女均为勤劳者，对于金钱、物质有所执着，因此到了中年期便可成功。并且丰衣足食。但也有在年轻时突然大发展，但若未注意前述的错点，则中年以后将产生重大的失败，难以东山再起。" +
                "<br>　　此种生年之人，家庭运福薄，易远走他乡，且受外界浮华所感染，难以建立美满的家庭生活，致此，应尽量谨慎于家庭的和睦及浮华的行为，凡事三思而行，方为成功的要诀。" +
                "<br>　　特性：与父亲无缘，急躁而正直，口齿伶俐，态度、行为不稳重、远走他乡，住所不定。" +
                "<br>　　机会：三碧出生之人的运势为'初年运'，其第一次机会为二十五岁至二十九岁，第二次为三十四岁至三十七岁，第三次为四十三岁至四十六岁。" +
                "<br>　　忠告：与其追逐财早，不如从事精神方面的职业。" +
                "<br>　　与其盲目的向前突进，不如注意后面的结局。" +
                "<br>　　一度成功的话，务必努力使其长久保持。" +
                "<br>　　与二黑、五黄、八白生之人共谋或交往时初难晚成。" +
                "<br>　　与一白、三碧、四绿生之人交际共益时利益多。" +
                "<br>　　与六白、七赤共商时，反被其欺骗不利。 " +
                "<br>";
    }

    private String getFourGreenDescription() {
        return "<font color='red'><b>您的命卦九星是四绿木星</font></b>" +
                "<br>　　四绿之人，外表极为柔和，为人聪明，可依其发现、发明等的才能而获得人缘，同时也因社交性的技巧而受人欢迎。但仍旧属于主见强烈的人，凡事不会受他人的言行迷惑，能按照自己的意思巧妙妥善地前进。 但是容易厌倦，过于消遥自在为其缺点。" +
                "<br>　　此种生年的人，虽然具有优越的才能，但是很少有比别人突出的表现，而且住所不定，职业上也有困惑，从事各方工作，大至虽可成功，但却在此行业臻至大成时，便将兴趣转至其它方面。" +
                "<br>　　再者，此种生年的特性，乃是疑惑较多，赖其聪明而多方面参与。如此反有破其运势的情形。这种人虽天生具有才能，却经常思虑过多，自寻苦恼，阻挠其发展。若能多听取别人的意见乃为失败中保护自身的要诀。" +
                "<br>　　此种生年的人之运势，大体都在青年及中年的运气较佳，并有所成就，愈到晚年，便逐渐衰微。因此，宜注意好好抓住青年、中年时期的机会，同时使之维持。" +
                "<br>　　特性：受人喜爱，有耐性而好管闲事，诸多转变，喜爱外出旅行。" +
                "<br>　　机会：四绿出生之人的运势为'青年运'。其第一次机会为二十五岁至二十八岁，其第二次为三十四岁至三十七岁，第三次为四十三岁至四十六岁。" +
                "<br>　　忠告：与其以物质生活为主，不如从事精神方面的职业。" +
                "<br>　　改造消遥自在的休闲性格，学习认真努力的实行力。" +
                "<br>　　中年以后不要三心二意，并注意固守旧业。" +
                "<br>　　与二黑、五黄、八白生年之人谋利益时，虽多阻，终有利。" +
                "<br>　　与一白生年之人谋事时，大致可成。" +
                "<br>　　与三碧四绿之人交往时，若能互相帮助，利路可通。" +
                "<br>　　与六白、七赤之人交往时，时有阻而不利。" +
                "<br>　　与九紫之人谋事时，初苦晚阻碍，一事无成。" +
                "<br>";
    }

    /**
     * The text holds four 机会 age ranges, as the 二黑 text does, where most other descriptions list
     * three.
     */
    private String getFiveYellowDescription() {
        return "<font color='red'><b>您的命卦九星是五黄土星年</font></b>" +
                "<br>　　五黄出生之人，其象有帝王及支配者之意，其度量大，自我意识强烈，有卓越果断力的人。虽有自视高傲而有瞧不起人的个性，但却有能够贯彻个人信念，丝毫不为细微事务所烦，泰然自若行动，立于人之上人位的特性。 " +
                "<br>　　运势较强，可得良好的支援者及育力人士的辅佐，进而超前别人，还充分具备自然的权威，易受众人尊敬的特性。反过来说，若没有良好的辅助者，便会因固执或高傲的缺点而遭别人误解，必须十分注意。" +
                "<br>　　同样的，度量大的反面，即有动手缓慢的缺点，外表虽看起来极为温柔，内心却倔强而固执，性格正直不够圆滑，有点怪僻古怪。不喜居于人下或听从别的忠告。无论作什么事，均能巧妙地完成，如能尽量掩饰本身的才华，对人谦虚有礼，则其运势十分强劲，便能自然发展。" +
                "<br>　　无论男女，从年轻时期即多劳苦，且延续至中年，但到了晚年愈加稳定。男性中年期易患大病，女性则易因异性问题而劳苦。" +
                "<br>　　特性：具有强烈的运气，富有实行力，具有顽强而倔强的性格，与亲属缘薄，孤独。" +
                "<br>　　机会：五黄出生之人的运势为'不变运'，其第一次机会为三十四岁至三十七岁，第二次为四十三岁至四十六岁，第三次为五十二至五十五岁。第四次为六十一至六十四岁。" +
                "<br>　　忠告：因具有极强的运气，故易不急不躁地选择良好时机。" +
                "<br>　　勿固己见、注意他人言行，以耐性努力一步一步地向前推进。" +
                "<br>　　二黑、五黄、八白同为土星，对我有助如兄弟、手足。" +
                "<br>　　三碧、四绿为克我，对我不利。" +
                "<br>　　一白为我克，主财利，有益于我。" +
                "<br>　　九紫为生我，形同父母之关照，必能成功。" +
                "<br>";
    }

    private String getSixWhiteDescription() {
        return "<font color='red'><b>您的命卦九星是六白金星</font></b>" +
                "<br>　　六白出生之人，大多木纳寡言，无附和别人的缺点，外表看似柔和，内心实为刚强、聪明。因其性格有所偏颇，以及自视过高，轻视别人的特性而有受人歧视的缺点，性格上的急躁、任性、固执、怪僻乃为灾祸的根源。 " +
                "<br>　　此种生年的人在行动方面盲目前进，观前不顾后，内心的计划与实际的行动互相矛盾，以至遭到失败的机会较多，凡事谨慎细心，做事思前思后，方为成功要诀。" +
                "<br>　　虽然天生具有丰裕的物质运，但是与六亲的关系很强烈，所以必须注意勿焦勿躁，谨慎行事。" +
                "<br>　　若为女性，会因固执、怪僻的行为而遭人误解，以至原有的优点难以发挥，而使其不幸的度过一生。" +
                "<br>　　特别是富有财运的女性，更须十二万分注意不可。" +
                "<br>　　特性：自尊心强烈，好管闲事，不听忠告，具有反抗长辈的缺点，与母亲无缘，每因动作过于激进而后悔。" +
                "<br>　　机会：六白出生年之人为'万年运'。其第一次机会为四十三至四十六岁，第二次机会为五十二至五十五岁，第三次机会是六十一至六十四岁。" +
                "<br>　　忠告：等拥有充分的计划后再付诸行动。" +
                "<br>　　谨慎言行，对上恭敬，态度谦虚有礼。" +
                "<br>　　勿急于计较对行动或工作的报酬与结果。" +
                "<br>　　与二黑、五黄、八白之人谋事皆通。" +
                "<br>　　与三碧、四绿之人谋事，则先苦后获。" +
                "<br>　　与七赤之人谋事，共商皆会被骗。" +
                "<br>";
    }

    private String getSevenRedDescription() {
        return "<font color='red'><b>您的命卦九星是七赤金星</font></b>" +
                "<br>　　七赤年生的人，富有笑面虎之称，善于言辞，精于交际，外表看起来极为稳重，衣服整齐清洁，男女皆受欢迎，性善热闹华丽，具讨人喜欢的品德，相反的也有忙碌而急躁的缺点，行事匆忙，无计划性，耐性又不足。 虽外表稳重，善交际，但内心却隐含高傲的性格，又因猜忌、贪婪、内心经常抱怨不满，加之一有机会便大发牢骚，而借其伶俐的口齿逞一时之快，以至遭到重大的失败。尤其要注意在使用对别人的交际手腕及言词时，若未能充分谨慎行动，将导致身败名裂。" +
                "<br>　　因其极其聪明，富有奇才及社交性，故能受人喜爱，受长辈提拔而较早成功出人头地，但切忌过分依赖聪明，并要有所节制，不服输的心理太过强烈，即使是芝麻小事也要坚持己见，加以好高骛远，因而失败较多。" +
                "<br>　　无论男女，均为感受性强烈，心软爱流泪的性格。女性对于丈夫乃极爱规劝，因而稍显罗嗦，且嫉妒心强，故家庭易起风波。" +
                "<br>　　此种生年之人，比较富于财运，衣食住行充裕，但欠缺具有不动产之运气。男性必须注意因饮食或色情所引发的灾厄，女性则须注意浮华不实的生活。" +
                "<br>　　特性：与父母中一人无缘，内向而具有劳苦命，细心谨慎的特性。饮食方面不致于缺乏。" +
                "<br>　　机会：七赤出生之人的运势，为'晚年运'，第一次机会为四十三至四十六岁，第二次为五十二岁至五十五岁，第三次为六十一至六十四岁。" +
                "<br>　　忠告：勿过分依赖聪明，小心聪明反被聪明误。" +
                "<br>　　注意生活上太过华丽及浮华的一面。" +
                "<br>　　男性必须注意异性问题，不可有轻浮的言行。" +
                "<br>　　与二黑、五黄、八白生年之人共处谋事时，获利多。" +
                "<br>　　与三碧、四绿生年之人共处谋事初难后获，但却被轻视。" +
                "<br>　　与六白、七赤生年之人为良友，利益多而被推崇。" +
                "<br>";
    }

    private String getEightWhiteDescription() {
        return "<font color='red'><b>您的命卦九星是八白土星</font></b>" +
                "<br>　　八白年生之人，外表温和，内心却拥有刚强的性格，淳朴正直，并具有怜悯温顺之心，由于遂于本身欲望的强烈性格，因而往往有粗鲁的行为，再者因自我意识甚强，坚持己见之主张，故往往被人视为怪僻，此外尚有中途变心的不良癖性。" +
                "<br>　　此种生年的人，大致上具有天生的福德，物质运强，并善于畜财，只不过对于畜财德方法，常遭到第三者德非议，尤其要注意在交际上过于拘泥于物质的性格。" +
                "<br>　　若有继承不动产之人，应注意中年期时会有散财的情形，但中年开始却又因畜财及刚强的性格而拥有更多的不动产。此种人具有独立自主而成功发展的特性。故随着年岁的增长，其运气也逐渐上扬。" +
                "<br>　　因具有丰裕的物质运，故可由小而大，进一步形成巨富的人，但因其反面却十分贪婪，若能抑制过分的激进，并因其踏实的行动，便能使本身所具有的财运更佳，而不会招致失败或散财。" +
                "<br>　　男女双方在求偶运上均有问题，女性宜嫁长男以外的男性为吉，男性则须晚婚或必须十分注意家庭生活。" +
                "<br>　　特性：较早离开家乡，顽固，物欲过强，实行家，经常想更换职业或营业状况。" +
                "<br>　　机会：八白出生之人为'晚年运'，其第一次机会为四十三岁至四十六岁，第二次为五十二至五十五岁，第三次为六十一至六十六岁。" +
                "<br>　　忠告：勿过度坚持己见，改正处事态度的不均。" +
                "<br>　　勿使欲望太过显露于外。" +
                "<br>　　二黑、五黄、八白同属土，可互相帮助。" +
                "<br>　　三碧、四绿为相克、不利于我。" +
                "<br>　　九紫属火为生我，形同父母、有助于我之成功。" +
                "<br>　　一白为我克，我克者为财星，克带来财气之运。" +
                "<br>　　六白、七赤为我生，我助其生，主之泄我之元气。" +
                "<br>";
    }

    /**
     * Unlike most other descriptions, this one ends its 忠告 section without lines about dealings
     * with other stars.
     */
    private String getNineVioletDescription() {
        return "<font color='red'><b>您的命卦九星是九紫火星</font></b>" +
                "<br>　　九紫生年之人，外表极为华丽，具有倔强脾气，但相反的却虚有其表，而且善变，犹豫不定，因其为外刚内柔的性格，故外在若施之压力，便立刻趋炎附势。欢聚活说，也就是心情不稳定，难以贯彻本身的固定言行的缺点，处事为人易冷易热，举止行动轻浮，性怒而娇，易走极端。 一不谨慎，容易入他人之圈套。在事与物的处置上，起先气势汹涌、奋勇向前，愈到后来则逐渐微而无法收拾，最后只有转移目标，撒手不管。" +
                "<br>　　由于自变智慧昌越，因而对别人有轻视，使用奸诈等恶癖，此种仗势本身才华的个性，应该多加留心。" +
                "<br>　　在人际关系上，具有聚合离散的强烈特质，但若未能巧妙地使用聚散二者的时间，则在运势上乃是不利，最好的方法，应以他人为主而行动，并好好的应用聚散离合。" +
                "<br>　　男女双方，均有多情的个性，对于异性关系应该小心留意，特别是异性的男性，更非以家庭的和睦为先不可。" +
                "<br>　　特性：与母亲无缘，性喜浮华，感情忽冷忽热，变幻无常，易生再婚之运。" +
                "<br>　　机会：九紫年生之人的运为'中年运'，其中第一次机会为三十四至三十七岁，第二次机会为四十三至四十六岁，第三次为五十二至五十五岁。" +
                "<br>　　忠告：凡事宜注意，勿形成浮华。" +
                "<br>　　小心谨慎见异思迁的个性。" +
                "<br>　　勿仅于物质方面的享受，应留心精神方面的成长。" +
                "<br>";
    }

    /**
     * 根据地支添加吉利方位
     */
    private void appendBranchDirection() {
        // Cleared first, so each run yields at most one direction rather than accumulating across
        // runs.
        branchDirections = "";
        // The twelve branches are split into four disjoint groups of three, each mapped to one
        // direction. Any of the twelve appends exactly one direction; any other value leaves the
        // string empty. For example, "子" in the third entry of Codec.branches yields "酉（西方）".
        if (Codec.branches[2].equals("寅") || Codec.branches[2].equals("午") || Codec.branches[2].equals("戌"))
            branchDirections += "卯（东方）";
        if (Codec.branches[2].equals("申") || Codec.branches[2].equals("子") || Codec.branches[2].equals("辰"))
            branchDirections += "酉（西方）";
        if (Codec.branches[2].equals("亥") || Codec.branches[2].equals("卯") || Codec.branches[2].equals("未"))
            branchDirections += "子（北方）";
        if (Codec.branches[2].equals("巳") || Codec.branches[2].equals("酉") || Codec.branches[2].equals("丑"))
            branchDirections += "午（南方）";
    }

    /**
     * 根据年份末位数字添加九宫的吉利方位
     */
    private void appendTrigramDirection() {
        // Cleared first, so the result reflects only the current Codec.lunarYear.
        trigramDirections = "";
        // Only the last decimal digit of the lunar year is used. For example, 1984 gives "4" and
        // so "东南".
        String year = String.valueOf(Codec.lunarYear);
        // All ten digits are covered and they are mutually exclusive, so exactly one direction is
        // appended. Digits 6 and 8 both map to 西南, and 7 and 9 both map to 西方.
        if (year.substring(year.length() - 1).equals("4")) {
            trigramDirections += "东南";
        }
        if (year.substring(year.length() - 1).equals("5")) {
            trigramDirections += "南方";
        }
        if (year.substring(year.length() - 1).equals("6")) {
            trigramDirections += "西南";
        }
        if (year.substring(year.length() - 1).equals("8")) {
            trigramDirections += "西南";
        }
        if (year.substring(year.length() - 1).equals("7")) {
            trigramDirections += "西方";
        }
        if (year.substring(year.length() - 1).equals("9")) {
            trigramDirections += "西方";
        }
        if (year.substring(year.length() - 1).equals("0")) {
            trigramDirections += "西北";
        }
        if (year.substring(year.length() - 1).equals("1")) {
            trigramDirections += "北方";
        }
        if (year.substring(year.length() - 1).equals("2")) {
            trigramDirections += "东北";
        }
        if (year.substring(year.length() - 1).equals("3")) {
            trigramDirections += "东方";
        }
    }


    /**
     * The three build steps run after the Codec calls, so they see Codec.starYear, Codec.branches
     * and Codec.lunarYear as those calls leave them. Codec.hour and Codec.minute are those that
     * readInputs took from the spinners.
     */
    public void calculate() {
        // These calls take the solar fields and the hour and minute, so the chain always starts
        // from Codec's solar date even when the lunar calendar was selected.
        DayNumbers.convertSolarDate(Codec.solarYear, Codec.solarMonth, Codec.solarDay, Codec.hour, Codec.minute);
        Codec.computeDate(Codec.solarYear, Codec.solarMonth, Codec.solarDay, Codec.hour);
        Codec.computeHour(Codec.hour);
        Codec.computeStarYear();
        // Each of the three build steps resets its own output field before filling it, so calling
        // calculate again replaces the earlier results.
        buildResult();
        appendBranchDirection();
        appendTrigramDirection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        // requestFeature has to come before setContentView, or Android rejects the window feature.
        // The icon drawable is set only after the content view exists.
        win.requestFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.jiuxinglunming);
        win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.drawable.jiajufsh_l);
        // The form is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        okButton = (Button) this.findViewById(R.id.but_bazi_Ok);
        exitButton = (Button) this.findViewById(R.id.but_bazi_Exit);
        maleRadio = (RadioButton) this.findViewById(R.id.rbt_bazi_male);
        femaleRadio = (RadioButton) this.findViewById(R.id.rbt_bazi_female);
        solarRadio = (RadioButton) this.findViewById(R.id.rbt_bazi_gongli);
        lunarRadio = (RadioButton) this.findViewById(R.id.rbt_bazi_nongli);
        leapMonthCheckBox = (CheckBox) this.findViewById(R.id.chkb_bazi_runyue);
        yearSpinner = (Spinner) this.findViewById(R.id.spin_bazi_year);
        monthSpinner = (Spinner) this.findViewById(R.id.spin_bazi_month);
        daySpinner = (Spinner) this.findViewById(R.id.spin_bazi_day);
        hourSpinner = (Spinner) this.findViewById(R.id.spin_bazi_hour);
        minuteSpinner = (Spinner) this.findViewById(R.id.spin_bazi_minute);

        // Each spinner gets its own adapter over a SpinnerOptions array, with the same item and
        // drop-down layouts.
        adapter = new ArrayAdapter<String>(Jiuxinglm.this, R.layout.spinner_item, SpinnerOptions.years);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        yearSpinner.setAdapter(adapter);
        // Each spinner's listener is attached before the initial selection is set.
        yearSpinner.setOnItemSelectedListener(new JiuxinglmYearListener(Jiuxinglm.this));
        // The index is currentYear minus 1900. It lines up only if SpinnerOptions.years holds one
        // entry per year, starting at 1900.
        yearSpinner.setSelection(DayNumbers.currentYear - 1900);


        adapter = new ArrayAdapter<String>(Jiuxinglm.this, R.layout.spinner_item, SpinnerOptions.months);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        monthSpinner.setAdapter(adapter);
        monthSpinner.setOnItemSelectedListener(new JiuxinglmMonthListener(Jiuxinglm.this));
        // Months and days are selected at the value minus 1, so month 3 selects index 2. This
        // matches only if the lists start at 1 with one entry per value.
        monthSpinner.setSelection(DayNumbers.currentMonth - 1);


        adapter = new ArrayAdapter<String>(Jiuxinglm.this, R.layout.spinner_item, SpinnerOptions.days);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        daySpinner.setAdapter(adapter);
        daySpinner.setOnItemSelectedListener(new JiuxinglmDayListener(Jiuxinglm.this));
        daySpinner.setSelection(DayNumbers.currentDay - 1);


        adapter = new ArrayAdapter<String>(Jiuxinglm.this, R.layout.spinner_item, SpinnerOptions.hours);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        hourSpinner.setAdapter(adapter);
        hourSpinner.setOnItemSelectedListener(new JiuxinglmHourListener(Jiuxinglm.this));
        // Hour and minute use the current value directly as the index. This lines up only if those
        // lists start at 0 with one entry per value; for example, hour 14 selects index 14.
        hourSpinner.setSelection(DayNumbers.currentHour);

        adapter = new ArrayAdapter<String>(Jiuxinglm.this, R.layout.spinner_item, SpinnerOptions.minutes);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        minuteSpinner.setAdapter(adapter);
        minuteSpinner.setOnItemSelectedListener(new JiuxinglmMinuteListener(Jiuxinglm.this));
        minuteSpinner.setSelection(DayNumbers.currentMinute);

        // The OK button is handed to ResultShowListener and the exit button to JiuxinglmFinisher.
        // Both receive this activity, and with it the fields and methods above.
        okButton.setOnClickListener(new ResultShowListener(Jiuxinglm.this));
        exitButton.setOnClickListener(new JiuxinglmFinisher(Jiuxinglm.this));

    }
}
