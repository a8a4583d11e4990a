package com.example.lejiaxueche.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算
 * Exact decimal arithmetic for prices, so that 0.1 + 0.2 style float errors do not reach the screen.
 */
public class BigDecimalUtils {

    /**
     * 四舍五入保留小数
     * Rounds half up to scale decimals and returns plain text, e.g. (12.5, 2) gives "12.50" and
     * (2499.5, 0) gives "2500".
     */
    public static String roundByScale(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 减法
     * Returns a - b computed exactly.
     */
    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
