package com.example.lejiaxueche.app.utils.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复点击标记
 * Marks click handlers that should not react to quick repeated taps. It is a marker only: nothing
 * in the app weaves it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
}
