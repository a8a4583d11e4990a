package com.example.lejiaxueche.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 * Parsing, display and range checks for the server's date strings.
 */
public class TimeUtil {

    /**
     * 字符串转日期
     * Parses s with pattern; null when s is null or does not match (e.g. before content loaded).
     */
    public static Date strToDate(String s, String pattern) {
        if (s == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 日期转字符串
     * Shows a date as "yyyy-MM-dd HH:mm"; "" for null.
     */
    public static String dateToStr(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * 是否在有效期内
     * True when now lies within [start, end], both ends included; false when either end is unknown.
     */
    public static boolean isEffectiveDate(Date now, Date start, Date end) {
        if (start == null || end == null) {
            return false;
        }
        return !now.before(start) && !now.after(end);
    }
}
