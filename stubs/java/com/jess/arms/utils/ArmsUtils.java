// Stand-in for MVPArms (com.jess.arms), written for this app: static helpers the screens call.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public class ArmsUtils {
    private ArmsUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawablebyResource(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    /**
     * Shows the text briefly (a Toast stands in for the snackbar).
     */
    public static void snackbarText(String text) {
        Toast.makeText(AppManager.getAppManager().getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /**
     * Finishes every open activity.
     */
    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }

    /**
     * Casts straight to BaseApplication, where MVPArms first checks that the application
     * implements its App interface.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }
}
