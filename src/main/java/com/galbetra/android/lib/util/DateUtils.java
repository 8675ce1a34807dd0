/*
 * Converts between time values and display strings: millisecond timestamps, Calendar and Date
 * objects, and ISO-like text that the string-based methods treat as UTC. Methods that parse or
 * format build a fresh SimpleDateFormat or Calendar on each call, so no formatter state is shared
 * between calls. Text-to-text conversions funnel through formatUtcToLocal, which renders in GMT+8
 * rather than the device zone, while most other formatters use the device's default zone. Every
 * parser catches ParseException and returns 0, null, an empty string or the current time instead.
 */
package com.galbetra.android.lib.util;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Shared pattern strings that the methods read on each call rather than caching a formatter.
     */
    public static String DATE_FORMAT = "yyyy-MM-dd";
    public static String TIME_FORMAT_HM = "HH:mm";
    public static String DATE_TIME_FORMAT_MINUTE = "yyyy-MM-dd HH:mm";
    public static String SLASH_DATE_TIME_FORMAT = "MM/dd/HH:mm";
    public static String MONTH_FORMAT = "yyyy-MM";

    /**
     * The ".000" and "Z" are quoted literals, so output always shows zero milliseconds and a Z
     * suffix whatever the formatter's zone, and parsing with this pattern requires that exact
     * text.
     */
    public static String ISO_UTC_MILLIS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.000'Z'";
    public static String ISO_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static String DAY_TIME_FORMAT = "dd'天'HH:mm:ss";
    public static String TIME_FORMAT_HMS = "HH:mm:ss";


    /**
     * Shifts a local Calendar back by the zone and DST offsets so that its wall-clock fields read
     * UTC, then prints them with the literal .000Z; at 10:00 in a GMT+8 zone without DST the
     * fields move to 02:00 and the string ends in "T02:00:00.000Z".
     */
    public static String getCurrentUtcTime() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        calendar.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        return DateFormat.format(ISO_UTC_MILLIS_FORMAT, calendar).toString();
    }

    /**
     * formatUtcToLocal's parser reads only the leading yyyy-MM-dd'T'HH:mm:ss and ignores ".000Z";
     * the date is then rendered in GMT+8, so 20:00 UTC yields the next day's date.
     */
    public static String getCurrentDate() {
        return formatToDate(DateUtils.getCurrentUtcTime());
    }


    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Uses the device's default zone and locale; an invalid pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException.
     */
    public static String formatTime(long timeMillis,String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * Values below 10, negatives included, get one leading zero, while larger values keep all
     * their digits, so 5 gives "05" and 123 gives "123".
     */
    private static String padTwoDigits(int value) {
        String valueStr = String.valueOf(value);
        return value < 10 ? "0" + valueStr : valueStr;
    }

    /**
     * 按给定格式解析成Calendar，解析失败时返回当前时间
     */
    public static Calendar parseCalendar(String dateStr, String dateFormat) {
        // Starts at the current time, which is what the caller gets back if parsing fails.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINA);
        try {
            // The text is read in the device's default zone.
            Date transDate = sdf.parse(dateStr);
            calendar.setTime(transDate);
            long timeInMillis = calendar.getTimeInMillis();
            calendar.setTimeInMillis(timeInMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 输入格式：yyyy-MM-dd’T’HH:mm:ss
     */
    public static Calendar parseIsoCalendar(String dateStr) {
        return parseCalendarWithOffset(dateStr, ISO_DATE_TIME_FORMAT);
    }

    /**
     * 按给定格式解析，并加上8小时
     */
    public static Calendar parseCalendarWithOffset(String dateStr, String dateFormat) {
        // When parsing fails the caller gets the current time, without the eight-hour shift.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINA);
        try {
            // The text is read in the device's default zone and then moved forward by exactly
            // eight hours, so "...T00:00:00" yields fields reading 08:00 on the same day, barring
            // a DST change in between.
            Date tempDate = sdf.parse(dateStr);
            calendar.setTime(tempDate);
            long timeInMillis = calendar.getTimeInMillis();
            // utc 时间是+8小时才能变成本地时间
            calendar.setTimeInMillis(timeInMillis + 8 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 输入格式：yyyy-MM-dd’T’HH:mm:ss（UTC时间）
     * 输出：本地时区的Date
     */
    public static Date parseIsoToLocalDate(String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ISO_DATE_TIME_FORMAT);
        // Reading the text as UTC fixes the instant; without this the device zone would be
        // applied.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        Date utcDate;
        try {
            utcDate = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            utcDate = null;
        }
        // A parse failure yields null rather than a Date.
        if (utcDate == null) {
            return null;
        }
        // The formatter switches to the default zone for both the format and the parse, so this
        // round trip keeps the same instant at whole-second precision.
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        try {
            date = simpleDateFormat.parse(simpleDateFormat.format(utcDate.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 只比较到天
     */
    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        // A null on either side counts as different days.
        if ((calendar1 == null) || (calendar2 == null)) {
            return false;
        }
        // Fields are read in each calendar's own zone, so the result depends on the zone set on
        // each argument.
        int year1 = calendar1.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        int month1 = calendar1.get(Calendar.MONTH);
        int month2 = calendar2.get(Calendar.MONTH);
        int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
        int day2 = calendar2.get(Calendar.DAY_OF_MONTH);

        // 看每年，每月，每天是否都相等
        return (year1 == year2) && (month1 == month2) && (day1 == day2);
    }

    /**
     * 输入 yyyy-MM 格式字符串
     * 判断是否是当前月
     */
    public static boolean isToday(String dateStr) {
        Date date = new Date();
        // 设置统一时区
        SimpleDateFormat monthFormat = new SimpleDateFormat(MONTH_FORMAT);
        // Now is rendered as yyyy-MM in GMT+8 whatever the device zone; the check is an exact
        // string match, so an unpadded month or a full date never matches, and null returns false.
        monthFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String tempDateStr = monthFormat.format(date);

        return TextUtils.equals(dateStr, tempDateStr);
    }

    /**
     * 返回格式：yyyy-MM-dd’T’HH:mm:ss.000’Z’
     * 'Z'是GMT时间，也是UTC时间
     */
    public static String formatIsoUtc(Date date) {
        // Milliseconds print as the literal .000, so sub-second precision is dropped; any
        // exception thrown by format yields an empty string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ISO_UTC_MILLIS_FORMAT);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String result = "";
        try {
            result = simpleDateFormat.format(date);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 返回格式：yyyy-MM-dd’T’HH:mm:ss.SSS’Z’
     */
    public static String formatIsoUtcMillis(Date date) {
        String result = "";
        try {
            // Unlike formatIsoUtc, SSS prints the real milliseconds, so 123 ms past the second
            // gives ".123Z".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            result = dateFormat.format(date);
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 输入格式：yyyy-MM-dd’T’HH:mm:ss
     * UTC时间转化本地时间
     */
    public static String formatUtcToLocal(String sourceTime, String targetFormat) {
        // Null or empty input returns "" before any parsing.
        if (TextUtils.isEmpty(sourceTime)) {
            return "";
        }
        String result = "";
        SimpleDateFormat sourceDateFm = new SimpleDateFormat(ISO_DATE_TIME_FORMAT);
        SimpleDateFormat targetDateFm = new SimpleDateFormat(targetFormat);
        try {
            // 先把utc时间当作0时区
            sourceDateFm.setTimeZone(TimeZone.getTimeZone("UTC"));
            // parse reads only the leading yyyy-MM-dd'T'HH:mm:ss and ignores trailing text such as
            // ".000Z"; unparseable text leaves the result as "".
            Date date = sourceDateFm.parse(sourceTime);
            // 在变成本地时间
            targetDateFm.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            result = targetDateFm.format(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 输入格式：yyyy-MM-dd’T’HH:mm:ss（UTC时间）
     */
    public static String formatToTime(String sourceTime) {
        // Goes through the GMT+8 conversion, so "...T01:05:00" gives "09:05".
        return formatUtcToLocal(sourceTime, TIME_FORMAT_HM);
    }


    /**
     * Only counts strictly above 86400 get the day prefix: exactly 86400 gives "24:00:00", and
     * 90061 splits into 1 day, 1 hour, 1 minute and 1 second as "1天01:01:01".
     */
    public static String formatDurationWithDays(long seconds) {
        String result;
        if (seconds > 24 * 60 * 60) {
            int days = (int) (seconds / (24 * 60 * 60));
            int hours = (int) ((seconds % (24 * 60 * 60)) / 3600);
            // Taking seconds % 3600 works here because a day is a whole number of hours.
            int totalMinutes = (int) ((seconds % 3600) / 60);
            int secs = (int) (seconds % 60);
            result = days + "天" + padTwoDigits(hours) + ":" + padTwoDigits(totalMinutes) + ":" + padTwoDigits(secs);
        } else {
            // Hours are not capped in this branch, so 86399 gives "23:59:59".
            int hours = (int) ((seconds / (60 * 60)));
            int totalMinutes = (int) ((seconds % 3600) / 60);
            int secs = (int) (seconds % 60);
            result = padTwoDigits(hours) + ":" + padTwoDigits(totalMinutes) + ":" + padTwoDigits(secs);
        }
        return result;
    }

    /**
     * Formats in the device's default zone with no zone marker, so the output is local wall-clock
     * time, unlike formatIsoMillis.
     */
    public static String formatIsoDateTime(long timeMillis) {
        try {
            Date date = new Date(timeMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ISO_DATE_TIME_FORMAT);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Formats in UTC; the 'Z' is literal text.
     */
    public static String formatIsoMillis(long timeMillis) {
        try {
            Date date = new Date(timeMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ISO_UTC_MILLIS_FORMAT);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same GMT+8 conversion as formatToTime with month and day added, so a late UTC time also
     * rolls the day over.
     */
    public static String formatToSlashDateTime(String sourceTime) {
        return formatUtcToLocal(sourceTime, SLASH_DATE_TIME_FORMAT);
    }

    /**
     * 把秒数格式化成时长
     */
    public static String formatDuration(long seconds) {
        // Three ranges: above one day adds the day count, one hour up to a day gives HH:mm:ss, and
        // below an hour gives mm:ss, so 3599 is "59:59" and 3600 is "01:00:00".
        final String result;
        if (seconds > 24 * 60 * 60) {
            int days = (int) (seconds / (24 * 60 * 60));
            int hours = (int) ((seconds % (24 * 60 * 60)) / 3600);
            int totalMinutes = (int) ((seconds % 3600) / 60);
            int secs = (int) (seconds % 60);
            result = days + "天" + padTwoDigits(hours) + ":" + padTwoDigits(totalMinutes) + ":" + padTwoDigits(secs);
        } else if (seconds >= 60 * 60) {
            int hours = (int) ((seconds / (60 * 60)));
            int totalMinutes = (int) ((seconds % 3600) / 60);
            int secs = (int) (seconds % 60);
            result = padTwoDigits(hours) + ":" + padTwoDigits(totalMinutes) + ":" + padTwoDigits(secs);
        } else {
            // Minutes stay below 60 here because seconds is under 3600.
            int totalMinutes = (int) ((seconds / (60)));
            int secs = (int) (seconds % 60);
            result = padTwoDigits(totalMinutes) + ":" + padTwoDigits(secs);
        }
        return result;
    }

    /**
     * Minutes are not folded into hours, so 3725 seconds gives "62:05".
     */
    public static String formatMinutesSeconds(long seconds) {
        int totalMinutes = (int) ((seconds / (60)));
        int secs = (int) (seconds % 60);
        return padTwoDigits(totalMinutes) + ":" + padTwoDigits(secs);
    }


    /**
     * Empty input and parse failures both return 0, the same value as the epoch instant itself.
     */
    public static long parseIsoToMillis(String isoTimeStr) {
        if (TextUtils.isEmpty(isoTimeStr)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ISO_DATE_TIME_FORMAT);
        // The text is read as UTC, and any characters after the seconds are ignored.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = simpleDateFormat.parse(isoTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }

    /**
     * Renders yyyy-MM-dd in GMT+8 via formatUtcToLocal.
     */
    public static String formatToDate(String source_time) {
        return formatUtcToLocal(source_time, DATE_FORMAT);
    }


    public static String formatToDateTime(String sourceTime) {
        return formatUtcToLocal(sourceTime, DATE_TIME_FORMAT_MINUTE);
    }

    /**
     * 把时间格式化成：yyyy-MM-dd HH:mm格式 并返回字符串形式
     *
     * @param date Date对象
     * @return 格式化字符串
     */
    public static String formatDateTimeMinute(Date date) {
        // Uses the device's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT_MINUTE);
        return sdf.format(date);
    }

    /**
     * 24-hour clock in the device's default zone.
     */
    public static String formatTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(timestamp));
    }

    /**
     * Works on clones so the callers' calendars keep their time fields; both are truncated to
     * midnight in their own zones before subtracting.
     */
    private static int daysBetween(Calendar curCal, Calendar provideCal) {
        Calendar curDay = (Calendar) curCal.clone();
        Calendar provideDay = (Calendar) provideCal.clone();
        for (Calendar cal : new Calendar[]{curDay, provideDay}) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        }
        // Rounding absorbs DST days of 23 or 25 hours, where the raw difference divided by 24
        // hours is off by 1/24; an earlier provideCal gives a positive count and a later one a
        // negative count.
        return (int) Math.round((curDay.getTimeInMillis() - provideDay.getTimeInMillis()) / (24d * 60 * 60 * 1000));
    }

    public static String formatChatTime(long timestamp) {
        Calendar curCal = Calendar.getInstance();
        Calendar provideCal = Calendar.getInstance();
        provideCal.setTimeInMillis(timestamp);
        int hour = provideCal.get(Calendar.HOUR_OF_DAY);
        // Counts whole calendar days between the two dates.
        int interval = daysBetween(curCal, provideCal);

        String timeDisplay;
        // Today shows HH:mm and one day back shows "昨天"; any other gap, future times included,
        // shows an unpadded year-month-day string.
        if (interval == 0) {
            timeDisplay = formatTime(timestamp);
        } else if (interval == 1) {
            timeDisplay = "昨天";
        } else {
            timeDisplay = formatTime(timestamp, "yyyy-M-d");
        }
        return timeDisplay;
    }

    /**
     * Any exception, including a bad pattern or null text, returns null; the text is read in the
     * device's default zone.
     */
    public static Date parseDate(String dateStr, String pattern) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            date = sdf.parse(dateStr);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 格式化成：11:11这种格式（12小时制）
     */
    public static String format12HourTime(long timestamp) {
        // hh runs 01 to 12 with no AM/PM marker, so 13:05 and 01:05 both print "01:05";
        // formatMessageTime supplies the period word.
        return new SimpleDateFormat("hh:mm").format(new Date(timestamp));
    }

    /**
     * x秒转换成 xx:xx:xx
     */
    public static String formatSecondsAsTime(int doctorAuthTime) {
        // Treats the seconds as an offset from the epoch formatted in GMT, so HH:mm:ss wraps every
        // 24 hours: 3661 and 90061 both give "01:01:01".
        SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT_HMS);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // The multiplication is int arithmetic, so inputs above 2,147,483 seconds wrap before the
        // value reaches format as a Number.
        return formatter.format(doctorAuthTime * 1000);
    }


    /**
     * 输入格式：yyyy-MM-dd’T’HH:mm:ss.000’Z’
     * 输出：毫秒数
     */
    public static long parseIsoMillisUtc(String lastOfferAt) {
        long timeMillis = 0;
        // Parses as UTC with the 'Z' taken as literal; the text must contain
        // ".000", and any failure returns 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ISO_UTC_MILLIS_FORMAT);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = simpleDateFormat.parse(lastOfferAt);
            timeMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
        return calendar.get(Calendar.MONTH);
    }


    /**
     * 消息展示格式化普通格式用
     */
    public static String formatMessageTime(long timestamp) {
        Calendar curCal = Calendar.getInstance();
        Calendar provideCal = Calendar.getInstance();
        provideCal.setTimeInMillis(timestamp);
        int hour = provideCal.get(Calendar.HOUR_OF_DAY);
        String hourStr = "";
        // The period word comes from the hour in the default zone: 0 to 5 凌晨, 6 to 11 早上, only 12
        // 中午, 13 to 17 下午, 18 to 23 晚上.
        if (hour >= 0 && hour < 6) {
            hourStr = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            hourStr = "早上";
        } else if (hour == 12) {
            hourStr = "中午";
        } else if (hour > 12 && hour < 18) {
            hourStr = "下午";
        } else if (hour >= 18) {
            hourStr = "晚上";
        }

        int interval = daysBetween(curCal, provideCal);
        String timeDisplay;
        // For today the period word precedes the 12-hour clock, so 13:05 gives "下午 01:05";
        // yesterday shows only "昨天" and every other gap a full year-month-day string.
        if (interval == 0) {
            timeDisplay = hourStr + " " + format12HourTime(timestamp);
        } else if (interval == 1) {
            timeDisplay = "昨天";
        } else {
            timeDisplay = formatTime(timestamp, "yyyy年M月d日");
        }

        return timeDisplay;
    }

    public static String formatMillisToDateTime(long mill) {
        // Uses the device's default zone and locale.
        return formatMillis(mill, DATE_TIME_FORMAT_MINUTE);
    }

    public static String formatMillis(long mill, String format) {
        // A null pattern returns "" before any formatter is built; the long reaches
        // DateFormat.format(Object), which accepts a Number as epoch milliseconds.
        if (format == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(mill);
    }

}
