/*
 * Static helpers that show toasts through the Toasty library, or through a plain Toast in center.
 * Every method except center passes the caller's application context instead of the caller itself.
 * The typed variants use the short duration and Toasty's per-type icon, and show uses the long
 * duration. center uses the given context directly and places the toast in the middle of the
 * screen.
 */
package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastUtil {

    /**
     * 错误toast
     *
     * @param message
     */
    public static void error(Context context, String message) {
        // The trailing true asks Toasty to draw the icon for this type of toast; the same flag is
        // used in success, info and warning.
        Toasty.error(context.getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 成功toast
     *
     * @param message
     */
    public static void success(Context context, String message) {
        Toasty.success(context.getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 信息toast
     *
     * @param message
     */
    public static void info(Context context, String message) {
        Toasty.info(context.getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 警告toast
     *
     * @param message
     */
    public static void warning(Context context, String message) {
        Toasty.warning(context.getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 常态toast
     *
     * @param message
     */
    public static void normal(Context context, String message, Drawable icon) {
        // The caller supplies the icon drawable here instead of a per-type one.
        Toasty.normal(context.getApplicationContext(), message, Toast.LENGTH_SHORT, icon).show();
    }

    public static void normal(Context context, String message) {
        Toasty.normal(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长显示
     * @param context
     * @param msg 消息
     */
    public static void show(Context context,String msg){
        // Unlike the other Toasty calls, this one uses LENGTH_LONG.
        Toasty.normal(context.getApplicationContext(),msg,Toast.LENGTH_LONG).show();
    }

    /**
     * 居中显示
     * @param context
     * @param msg
     */
    public static void center(Context context,String msg){
        // The toast is created with empty text and then given the message. It is positioned at
        // screen center with zero x and y offset.
        Toast mToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        mToast.setText(msg);
        mToast.setGravity(Gravity.CENTER,0,0);
        mToast.show();
    }

}
