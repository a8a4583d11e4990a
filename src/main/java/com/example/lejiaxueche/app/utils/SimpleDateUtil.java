package com.example.lejiaxueche.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class SimpleDateUtil {

    /**
     * 当前时间
     * The current time in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
