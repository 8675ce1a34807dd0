/*
 * Stateless static helpers that turn server values into display text and check or clean input
 * strings. Enum-like server codes (gender, question status, completion status, clinic slots) map
 * to localized text fetched through AppPreferences.getStringById, so results follow the app's
 * current string resources. Number helpers use DecimalFormat patterns, mostly with HALF_UP
 * rounding, plus custom ten-thousand and hundred-million scaling. Many helpers treat the literal
 * text "null" as empty through isEmptyOrNull, and others build on that: blankIfInvalid, sanitize,
 * concatNonNull and anyEmpty. The XML-character filter pairs containsInvalidChar, a quick scan,
 * with stripInvalidChars, a rebuild that runs only when the scan finds something.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.DateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatUtils {


    /**
     * 传入UTC时间,转换成本地时间
     * @param formatPattern 本地时间格式
     * @param utcTime UTC时间
     * @return
     */
    @Deprecated
    public static String formatStrings(String formatPattern, String utcTime) {
        return DateUtils.formatUtcToLocal(formatPattern, utcTime);
    }

    /**
     * Checks format only: exactly 15 digits, 18 digits, or 17 digits followed by X or x, with no
     * checksum test. A null argument throws because String.matches is called on it.
     */
    public static boolean isValidIdCard(String idCard) {
        return (idCard.matches("[0-9]{17}X")) || (idCard.matches("[0-9]{17}x")) || (idCard.matches("[0-9]{18}")) || (idCard.matches("[0-9]{15}"));
    }


    /**
     * 服务器性别字段转换
     *
     * @param sex
     * @return
     */
    public static String genderToDisplay(String sex) {
        if (sex == null) {
            return "";
        }
        // Matching ignores case, so "male" and "MALE" both give the localized male text; null or
        // any other value gives "".
        if (sex.equalsIgnoreCase("MALE")) {
            return AppPreferences.getInstance().getStringById(R.string.male);
        } else if (sex.equalsIgnoreCase("FEMALE")) {
            return AppPreferences.getInstance().getStringById(R.string.female);
        } else {
            return "";
        }
    }

    // 显示逗号分割的年龄与性别文本
    public static String ageAndGender(String sex, int age, String ageUnit) {
        String genderAndAge;
        if (isEmptyOrNull(sex)) {
            genderAndAge = ageText(age, ageUnit);
        } else {
            genderAndAge = genderToDisplay(sex) + "," + ageText(age, ageUnit);
        }
        return genderAndAge;
    }

    /**
     * 显示性别转服务器性别
     *
     * @param sex
     * @return
     */
    public static String genderFromDisplay(String sex) {
        if (sex == null) {
            return "";
        }
        // Inverse of genderToDisplay: it compares against the current localized strings, so it
        // only recognizes text produced under the same resources.
        if (sex.equalsIgnoreCase(AppPreferences.getInstance().getStringById(R.string.male))) {
            return "MALE";
        } else if (sex.equalsIgnoreCase(AppPreferences.getInstance().getStringById(R.string.female))) {
            return "FEMALE";
        } else {
            return "";
        }
    }


    public static String indexToLetter(int i) {
        // Adds 64 to reach uppercase ASCII: 1 gives "A" (65) and 26 gives "Z" (90). Values outside
        // 1..26 give "".
        return ((i > 0) && (i < 27)) ? String.valueOf((char) (i + 64)) : "";
    }


    public static String joinComma(List<String> array) {
        return joinWithSeparator(array, ",");
    }


    /**
     * 把list里面的字符串用分隔符连接起来
     *
     * @param array
     * @return
     */
    public static String joinWithSeparator(List<String> array, String separator) {
        // Null and empty elements are skipped, and the separator goes only between kept elements.
        // Example: ["a", "", "b"] with "," gives "a,b". A null or empty list gives "".
        StringBuffer sb = new StringBuffer("");
        if (array != null) {
            int size = array.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    String s = array.get(i);
                    if ((sb.length() == 0) && (!TextUtils.isEmpty(s))) {
                        sb.append(s);
                    } else if (!TextUtils.isEmpty(s)) {
                        sb.append(separator);
                        sb.append(s);
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * 以空格拼接热词，长度超过30后停止
     *
     * @param array
     * @return
     */
    public static String joinTruncated(List<String> array) {
        // Stops at the first join whose length passes 30 and returns that string, so the result
        // can run past 30 characters by the length of the last word.
        String str = "";
        if (array != null && array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {
                if (i == 0) {
                    str = array.get(0);
                } else {
                    str = str + " " + array.get(i);
                }
                if (str.length() > 30) {
                    return str;
                }
            }
        }
        return str;
    }

    /**
     * Unknown codes and null both give null, not "", so callers must null-check the result.
     */
    public static String questionStatusText(String status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case "ANSWERED":
                return AppPreferences.getInstance().getStringById(R.string.common_solve_ok);
            case "NOT_ANSWERED":
                return AppPreferences.getInstance().getStringById(R.string.not_answer);
            case "CLOSED":
                return AppPreferences.getInstance().getStringById(R.string.already_reject);
            default:
                return null;
        }
    }


    /**
     * Thresholds are strict, so exactly 1024 stays "1024B", and 1536 gives "1.50K". Scaled values
     * always show two decimals under DecimalFormat's default HALF_EVEN rounding.
     */
    public static String formatFileSize(long size){
        DecimalFormat localDecimalFormat = new DecimalFormat("######0.00");
        if(size > (1024*1024*1024)){
            return localDecimalFormat.format((double)size/(double)(1024*1024*1024))+"G";
        }else if(size>(1024*1024)){
            return localDecimalFormat.format((double)size/(double)(1024*1024))+"M";
        }else if(size>1024){
            return localDecimalFormat.format((double)size/(double)(1024))+"K";
        }else{
            return size+"B";
        }
    }

    public static List<Integer> indexesOf(String s, String sub) {
        List<Integer> list = new ArrayList<>();
        if (s != null && sub != null) {
            int start = 0;
            // The search restarts one character after each hit, so overlapping matches count:
            // "aaa" with "aa" gives [0, 1].
            while (s.indexOf(sub, start) != -1) {
                int index = s.indexOf(sub, start);
                list.add(index);
                start = index + 1;
            }
        }
        return list;
    }

    /**
     * Null, "" and the literal "null" all become ""; any other string is returned unchanged.
     */
    public static String blankIfInvalid(String s) {
        if (isEmptyOrNull(s)) {
            return "";
        } else {
            return s;
        }
    }

    /**
     * Each code goes through clinicSlotText and the results are joined by joinComma, which drops
     * empty texts such as those from null entries.
     */
    public static String clinicTimesText(List<String> time) {
        if (time == null || time.size() == 0) {
            return "";
        } else {
            List<String> result = new ArrayList<>();
            for (String t : time) {
                result.add(clinicSlotText(t));
            }
            return joinComma(result);
        }
    }

    /**
     * Codes have the form Day.AM, Day.PM or Day.ALL. Each fills the weekday character into a
     * localized morning, afternoon or all-day template. Both the "Web" and "Wed" prefixes give 三,
     * and "Web" has no ALL form. Null gives ""; any other code gives the localized unknown text.
     */
    public static String clinicSlotText(String t) {
        if (t == null) {
            return "";
        }

        switch(t) {
            case "Mon.AM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_morning), "一");
            case "Mon.PM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_afternoon), "一");
            case "Mon.ALL":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_all_day), "一");
            case "Tue.AM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_morning), "二");
            case "Tue.PM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_afternoon), "二");
            case "Tue.ALL":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_all_day), "二");
            case "Web.AM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_morning), "三");
            case "Web.PM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_afternoon), "三");
            case "Thu.AM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_morning), "四");
            case "Thu.PM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_afternoon), "四");
            case "Thu.ALL":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_all_day), "四");
            case "Fri.AM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_morning), "五");
            case "Fri.PM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_afternoon), "五");
            case "Fri.ALL":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_all_day), "五");
            case "Sat.AM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_morning), "六");
            case "Sat.PM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_afternoon), "六");
            case "Sat.ALL":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_all_day), "六");
            case "Sun.AM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_morning), "日");
            case "Sun.PM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_afternoon), "日");
            case "Sun.ALL":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_all_day), "日");
            case "Wed.AM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_morning), "三");
            case "Wed.PM":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_afternoon), "三");
            case "Wed.ALL":
                return String.format(AppPreferences.getInstance().getStringById(R.string.week_all_day), "三");
            default:
                return AppPreferences.getInstance().getStringById(R.string.common_un_know);
        }
    }

    /**
     * True as soon as one value is null, empty or "null"; an empty argument list gives false.
     */
    public static boolean anyEmpty(String... values) {
        for (String v : values) {
            if (StringFormatUtils.isEmptyOrNull(v)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断数字是否是正小数
     *
     * @param value
     * @return
     */
    public static boolean isPositiveDecimal(String value) {
        // Needs both a '.' and a value above zero: "1.5" is true, while "2", "0.0" and "-1.5" are
        // false. Unparsable text is false.
        boolean b = false;
        try {
            double v = Double.parseDouble(value);
            if (value.contains(".")) {
                if (v > 0.0d) {
                    b = true;
                }
            }
        } catch (NumberFormatException e) {
        }
        return b;
    }

    /**
     * The comparison with "null" is case-sensitive, so "NULL" counts as non-empty.
     */
    public static boolean isEmptyOrNull(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    public static boolean isEmpty(String s) {
        return isEmptyOrNull(s);
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmptyOrNull(s);
    }

    public static boolean isEmptyText(String s) {
        return isEmptyOrNull(s);
    }

    /**
     * Also true for whitespace-only text such as "   ", after the empty/"null" check has ruled out
     * null.
     */
    public static boolean isBlankOrWhitespace(String s) {
        return isEmptyOrNull(s) || s.trim().length() == 0;
    }

    public static boolean isBlank(String s) {
        return isBlankOrWhitespace(s);
    }


    /**
     * 判断数字是否是非0除去.的字符串数字
     *
     * @param value
     * @return
     */
    public static boolean isNonZeroInt(String value) {
        // Example: "12" and "-3" are true, while "0", "1.5" and non-numeric text are false because
        // parseInt rejects decimals.
        boolean b = false;
        try {
            int val = Integer.parseInt(value);
            if (val != 0) {
                b = true;
            }
        } catch (NumberFormatException e) {
        }
        return b;
    }

    /**
     * 判断数字是否是非0除去.的字符串数字
     *
     * @param value
     * @return
     */
    public static boolean isNonZeroLong(String value) {
        // Same rule as isNonZeroInt but over the long range, so "3000000000" is true here and
        // false there.
        boolean b = false;
        try {
            long val = Long.parseLong(value);
            if (val != 0) {
                b = true;
            }
        } catch (NumberFormatException e) {
        }
        return b;
    }

    /**
     * 判断是否为11位手机号码
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isValidPhone(String phoneNumber) {
        // Eleven digits whose first is 1. The alternation covers every second digit 0–9, and the
        // pattern is recompiled on each call.
        String regex = "^(10|11|12|13|14|15|16|17|18|19)\\d{9}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    public static boolean isNumeric(String value) {
        // The null check comes first so neither parser sees null. Examples: "-1" and "0.5" are
        // true; "0" and "-1.5" are false.
        return value != null && (isNonZeroInt(value) || isPositiveDecimal(value));
    }

    public static boolean isOn(String v) {
        // Exact, case-sensitive match on "ON"; null and "on" give false.
        if (TextUtils.equals(v, "ON")) {
            return true;
        }
        return false;
    }

    /**
     * 用于 01 02 03 00格式
     *
     * @param value
     * @return
     */
    public static String twoDigits(int value) {
        // Pads one leading zero below 10: 5 gives "05" and 12 gives "12".
        String result = String.valueOf(value);
        if (value < 10) {
            result = "0" + value;
        }
        return result;
    }


    public static String bytesToMegabytes(double bytes) {
        // Example: 1572864 bytes / 1024 / 1024 = 1.5, shown as "1.5"; trailing zeros are dropped
        // and at most two decimals remain.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(bytes / 1024 / 1024);
    }


    public static String formatOneDecimal(Double d) {
        if (d == null) {
            return "";
        }
        // Example: 2.25 gives "2.3" under HALF_UP, and 3.0 gives "3".
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(d);
    }

    private static boolean containsInvalidChar(String s) {
        int len = s.length();
        for (int i = 0; i < len; i++) {
            // A well-formed surrogate pair is skipped as one unit. A lone surrogate falls through
            // to isInvalidXmlChar, which counts it as invalid.
            if (Character.isHighSurrogate(s.charAt(i)) && i + 1 < len && Character.isLowSurrogate(s.charAt(i + 1))) {
                i++;
            } else if (isInvalidXmlChar(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static String brToNewline(String from) {
        // Regex replace of the exact lowercase text "<br/>"; forms such as "<br>" or "<br />" stay
        // as they are.
        return from.replaceAll("<br/>", "\n");
    }

    public static String stripInvalidChars(String s) {

        // Common case: no invalid chars; return same string, no object creations.
        if (!containsInvalidChar(s)) {
            return s;
        }

        // The builder is created on the first kept character, so if every character is invalid it
        // stays null and the method returns "".
        StringBuilder sb = null;
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char cp = s.charAt(i);
            if (Character.isHighSurrogate(cp) && i + 1 < length && Character.isLowSurrogate(s.charAt(i + 1))) {
                if (sb == null) {
                    sb = new StringBuilder(s.length());
                }
                sb.append(cp).append(s.charAt(++i));
            } else if (!isInvalidXmlChar(cp)) {
                if (sb == null) {
                    sb = new StringBuilder(s.length());
                }
                sb.append(cp);
            }
        }

        if (sb == null) {
            return "";
        } else {
            if (sb.length() == length) {
                // Nothing was removed. Return the source string with no further object
                // creations.
                return s;
            } else {
                return sb.toString();
            }
        }
    }

    /**
     * Returns false (keep) for 0x00, tab, line feed, carriage return, 0x20–0xD7FF and
     * 0xE000–0xFFFD. Everything else is flagged, for example 0x01, 0xFFFE and a lone 0xD800.
     */
    static private boolean isInvalidXmlChar(char cp) {
        return cp != 0x00 &&
                cp != 0x09 &&
                cp != 0x0A &&
                cp != 0x0D &&
                (cp < 0x20 || cp > 0xD7FF) &&
                (cp < 0xE000 || cp > 0xFFFD) &&
                (cp < 0x10000 || cp > 0x10FFFF);
    }

    public static boolean equalsTrimmed(String s1, String s2) {
        // Both sides must be non-empty and not "null" before comparing; " a " and "a" are equal,
        // and two nulls are not.
        return !isEmptyOrNull(s1) && !isEmptyOrNull(s2) && s1.trim().equals(s2.trim());
    }

    public static String countCapped99(long total) {
        String strTotal;
        // 100 gives "99+" and 99 gives "99".
        if (total > 99) {
            strTotal = "99+";
        } else {
            strTotal = total + "";
        }
        return strTotal;
    }

    public static String trimChar(String str, char c) {
        int len = str.length();
        int st = 0;
        // Strips c from both ends only: "--a-b--" with '-' gives "a-b". A string made only of c
        // gives "", because the second loop cannot pass st. When nothing is stripped the same
        // instance is returned.
        while ((st < len) && (str.charAt(st) == c)) {
            st++;
        }
        while ((st < len) && (str.charAt(len - 1) == c)) {
            len--;
        }
        return ((st > 0) || (len < str.length())) ? str.substring(st, len) : str;
    }

    public static String countCapped9999(long total) {
        String strTotal;
        // Both 10000 and above give "9999+", while 9999 stays "9999".
        if (total >= 10000) {
            strTotal = "9999+";
        } else {
            strTotal = total + "";
        }
        return strTotal;
    }

    public static String formatThousands(Double d) {
        if (d == null) {
            return "";
        }
        // Groups by thousands and keeps up to two decimals: 1234567.891 gives "1,234,567.89".
        DecimalFormat df = new DecimalFormat(",###.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(d);
    }

    public static String formatTwoDecimal(Double d) {
        if (d == null) {
            return "";
        }
        // Example: 3.14159 gives "3.14" and 2.0 gives "2".
        DecimalFormat df = new DecimalFormat("###.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(d);
    }

    public static String formatDoubleObject(Object d) {
        if (d != null) {
            DecimalFormat df = new DecimalFormat("###.##");
            df.setRoundingMode(RoundingMode.HALF_UP);
            try {
                // Only a Double passes the cast; any other type, such as an Integer, throws
                // ClassCastException, which is caught, printed, and turned into "".
                return df.format(((Double) d).doubleValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String formatFloat(Float d) {
        if (d == null) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("###.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(d);
    }

    public static String formatFloatObject(Object d) {
        if (d != null) {
            // The "0#" fraction forces at least one decimal, and the integer part may vanish: 2f
            // gives "2.0" and 0.5f gives ".5".
            DecimalFormat df = new DecimalFormat("###.0#");
            df.setRoundingMode(RoundingMode.HALF_UP);
            try {
                return df.format(((Float) d).floatValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String formatLongThousands(Long d) {
        if (d == null) {
            return "";
        }
        // Example: 1234567 gives "1,234,567".
        DecimalFormat df = new DecimalFormat(",###");
        return df.format(d);
    }

    public static String ellipsize(String str) {
        // Strings of 8 or more characters keep their first 6 and gain "...": "abcdefgh" gives
        // "abcdef...". A 7-character string is returned whole.
        if (str != null && str.length() > 7) {
            return str.substring(0, 6) + "...";
        } else {
            return str;
        }
    }

    public static String formatPrice(String value) {
        if (isEmptyOrNull(value)) {
            return "-";
        }
        String v = "-";
        // Always two decimals: "3.5" gives "3.50". Empty, "null" and unparsable input give "-".
        DecimalFormat format = new DecimalFormat("0.00");
        try {
            double d = Double.parseDouble(value);
            v = format.format(d);
        } catch (Exception e) {
        }
        return v;
    }

    /**
     * Returns the builder itself so callers can keep appending; null parts are skipped.
     */
    public static StringBuilder concatThree(String str1, String str2, String str3) {
        StringBuilder sb = new StringBuilder();
        if (str1 != null) {
            sb.append(str1);
        }
        if (str2 != null) {
            sb.append(str2);
        }
        if (str3 != null) {
            sb.append(str3);
        }
        return sb;
    }

    public static String ageText(int age, String ageUnit) {
        // Example: age 30 with unit "月" gives "30月"; an empty or "null" unit falls back to the
        // localized years-old text.
        return age + (isEmptyOrNull(ageUnit) ? AppPreferences.getInstance().getStringById(R.string.common_year_old) : ageUnit);
    }

    public static String ageWithSuffix(String age, String ageUnit) {
        String suffix = isEmptyOrNull(ageUnit) ? AppPreferences.getInstance().getStringById(R.string.common_year_old) : ageUnit;
        // The age goes through sanitize, so a "null" age leaves only the unit text.
        return sanitize(age) + suffix;
    }

    public static String formatTenThousand(String str) {
        if (isEmptyOrNull(str)) {
            return "-";
        }
        String v = "-";
        try {
            Double num = Double.parseDouble(str);
            // Above 10000 the quotient is truncated to an integer: "25000" gives "2" plus the
            // localized ten-thousand text. Up to 10000, Double's own text is used, so "5000" gives
            // "5000.0".
            if (num > 10000) {
                num = num / 10000;
                v = ((int) num.doubleValue()) + AppPreferences.getInstance().getStringById(R.string.common_ten_thousand);
            } else {
                v = num + "";
            }
        } catch (Exception e) {

        }
        return v;
    }

    public static String formatLargeNumber(String str) {
        if (isEmptyOrNull(str)) {
            return "-";
        }
        String v = "-";
        try {
            Double num = Double.parseDouble(str);
            // Example: "123456" gives 12.3456, formatted as "12.35W". Values above 100000000 use
            // two decimals plus "亿", and values up to 10000 print as a double, such as "500.0".
            if (num > 100000000) {
                DecimalFormat format = new DecimalFormat("0.00");
                num = num / 100000000;
                v = format.format(num.doubleValue()) + "亿";
            } else if (num > 10000) {
                DecimalFormat format = new DecimalFormat("0.00");
                num = num / 10000;
                v = format.format(num.doubleValue()) + "W";
            } else {
                v = num + "";
            }
        } catch (Exception e) {

        }
        return v;
    }

    public static String formatWanCount(Long count) {
        if (count <= 10000) {
            return count + "";
        } else {
            // Divides by 10000 and rounds to one decimal: 15000 gives "1.5" and 20000 gives "2.0".
            // A zero fraction is then cut to a whole number, so 20000 gives "2" plus the localized
            // ten-thousand text.
            float w = 10000;
            double c = count / w;
            String v = String.format("%.1f", c);
            double cv = Double.valueOf(v);
            if (cv % 1 == 0) {
                long cv1 = (long) cv;
                return cv1 + AppPreferences.getInstance().getStringById(R.string.common_ten_thousand);
            } else {
                return cv + AppPreferences.getInstance().getStringById(R.string.common_ten_thousand);
            }
        }
    }

    /**
     * Null arguments become null strings, which slashJoin shows as "-".
     */
    public static String slashJoinInts(Integer left, Integer right) {
        String str1 = null;
        if (left != null) {
            str1 = String.valueOf(left);
        }
        String str2 = null;
        if (right != null) {
            str2 = String.valueOf(right);
        }
        return StringFormatUtils.slashJoin(str1, str2);
    }

    public static String slashJoin(String str1, String str2) {
        // Example: ("3", "4") gives "3/4", ("3", null) gives "3/-", and (null, "4") gives "-/4".
        // Two empty sides give "".
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(str1)) {
            if (!TextUtils.isEmpty(str2)) {
                sb.append("-");
                sb.append("/");
                sb.append(str2);
            }
        } else {
            sb.append(str1);
            sb.append("/");
            if (!TextUtils.isEmpty(str2)) {
                sb.append(str2);
            } else {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    public static String sanitize(String s) {
        // The result is the same as one blankIfInvalid call: "" for null, empty or "null",
        // otherwise s.
        s = blankIfInvalid(s);
        s = blankIfInvalid(s);
        return s;
    }

    /**
     * Each part passes through blankIfInvalid, so null and "null" parts add nothing; a null array
     * gives "".
     */
    public static String concatNonNull(String ... strings) {
        StringBuilder stringBuilder = new StringBuilder();
        if (strings != null) {
            for (String s : strings) {
                stringBuilder.append(blankIfInvalid(s));
            }
        }
        return stringBuilder.toString();
    }

    public static String dashIfEmpty(String s) {
        // Unlike the isEmptyOrNull family, this keeps the literal "null" and only replaces null or
        // "".
        if (TextUtils.isEmpty(s)) {
            return "-";
        } else {
            return s;
        }
    }

    /**
     * UN_PROVIDED gives "", while unknown codes and null give null, so callers can tell the two
     * apart.
     */
    public static String completionStatusText(String status) {
        if (status == null) {
            return null;
        }

        switch (status) {
            case "FINISHED_EFFECTIVE":
                return AppPreferences.getInstance().getStringById(R.string.complete_effect);
            case "FINISHED_INEFFECTIVE":
                return AppPreferences.getInstance().getStringById(R.string.complete_invalid);
            case "FINISHED_UNKNOWN":
                return AppPreferences.getInstance().getStringById(R.string.complete_un_know);
            case "UN_PROVIDED":
                return "";
            case "UNFINISHED":
                return AppPreferences.getInstance().getStringById(R.string.unfinished);
            default:
                return null;
        }
    }

    public static String timeUnitFromText(String unit) {
        // Null and unrecognized units fall back to "YEAR"; only "月" and "天" change it, to "MONTH"
        // and "DAY".
        String result = "YEAR";
        if (unit == null) {
            return result;
        }

        switch (unit) {
            case "月":
                result = "MONTH";
                break;
            case "天":
                result = "DAY";
                break;
            case "岁":
                result = "YEAR";
                break;
            default:
                break;
        }

        return result;
    }
}
