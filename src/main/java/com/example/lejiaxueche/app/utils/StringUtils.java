package com.example.lejiaxueche.app.utils;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * 是否为空
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
