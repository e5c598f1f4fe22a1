package com.landanex.common.utils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 日期时间工具：时间戳为毫秒，除非方法名另说
 */
public final class DateUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_SHORT_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtils() {
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** A count of seconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String formatTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatTime(int seconds) {
        return formatTime((long) seconds);
    }

    /** A millisecond timestamp in the given pattern. */
    public static String formatTime(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    public static String formatDate(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static String getDateNow() {
        return getDateNow(DEFAULT_PATTERN);
    }

    public static String getDateNow(String pattern) {
        return format(pattern).format(new Date());
    }

    /** Seconds of a millisecond timestamp. */
    public static long getSecondTimestampTwo(long millis) {
        return millis / 1000;
    }

    public static Date parseDate(String text, String pattern) {
        try {
            return format(pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** The millisecond timestamp of the text, or 0 when it does not match the pattern. */
    public static long parseLong(String text, String pattern) {
        Date date = parseDate(text, pattern);
        return date == null ? 0L : date.getTime();
    }

    /** Re-formats a date text from one pattern to another; "" when it does not parse. */
    public static String parseToString(String text, String fromPattern, String toPattern) {
        Date date = parseDate(text, fromPattern);
        return date == null ? "" : formatDate(date, toPattern);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /** Whole years since a "yyyy-MM-dd" birth date: one less while this year's birthday is still ahead. */
    public static int getAge(String birth) {
        int age = getYear() - Integer.parseInt(parseToString(birth, "yyyy-MM-dd", "yyyy"));
        return parseToString(birth, "yyyy-MM-dd", "MMdd").compareTo(getDateNow("MMdd")) > 0 ? age - 1 : age;
    }

    public static int getYear() {
        return getYear(null);
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getMonth() {
        return getMonth(null);
    }

    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return getDay(null);
    }

    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int get24Hour() {
        return get24Hour(null);
    }

    public static int get24Hour(Date date) {
        return calendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return getMinute(null);
    }

    public static int getMinute(Date date) {
        return calendar(date).get(Calendar.MINUTE);
    }

    public static int getSecond(Date date) {
        return calendar(date).get(Calendar.SECOND);
    }

    /** Calendar.DAY_OF_WEEK: 1 is Sunday ... 7 is Saturday. */
    public static int getWeek(Date date) {
        return calendar(date).get(Calendar.DAY_OF_WEEK);
    }

    /** The name of a Calendar.DAY_OF_WEEK value (1 = Sunday), "星期一" or, short, "周一". */
    public static String getWeekName(int dayOfWeek, boolean isShort) {
        int index = ((dayOfWeek - 1) % 7 + 7) % 7;
        return isShort ? WEEK_SHORT_NAMES[index] : WEEK_NAMES[index];
    }

    /** Days in the month (1 to 12) of the year. */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Whole days from the first timestamp to the second. */
    public static int getDifferentDaysByMillisecond(long from, long to) {
        return (int) ((to - from) / TimeUnit.DAYS.toMillis(1));
    }

    public static String millisToFitTimeSpan(long millis, int precision) {
        return ConvertUtils.millis2FitTimeSpan(millis, precision);
    }

    public static String getFriendlyTimeSpanByNow(long millis) {
        return TimeUtils.getFriendlyTimeSpanByNow(millis);
    }

    /** Hours from UTC now, daylight saving included. */
    public static int getOffsetTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        return (int) TimeUnit.MILLISECONDS.toHours(zone.getOffset(System.currentTimeMillis()));
    }

    /** "+08:00": offset from UTC now, daylight saving included. */
    public static String getOffsetTimeZoneStr() {
        return offsetText(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
    }

    /** "+08:00": the zone's standard offset from UTC. */
    public static String getRawOffsetTimeZoneStr() {
        return offsetText(TimeZone.getDefault().getRawOffset());
    }

    private static String offsetText(int offsetMillis) {
        int minutes = Math.abs(offsetMillis) / 60000;
        return String.format(Locale.US, "%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
