/*
 * Robolectric checks of two screens opened with a bare Intent and no extras: the about screen
 * shows the app name and version, and the feedback screen's WebView is asked to load the
 * customer-service chat page. Neither test starts a ServerRule.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.lejiaxueche.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 关于我们 and 意见反馈, opened by the Mine tab without extras. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndFeedbackTest {

    private static Activity open(Class<? extends Activity> screen) {
        // setup takes the activity through create, start and resume, so its views are inflated and
        // filled before the checks.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Activity about = open(AboutAppActivity.class);
        assertEquals("乐驾学车", text(about, R.id.tv_app_name));
        assertEquals("版本号：V1.0.0", text(about, R.id.tv_version));
    }

    @Test
    public void feedbackOpensTheCustomerServiceChat() {
        Activity feedback = open(FeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        // Robolectric's WebView shadow records the URL passed to loadUrl, so the check reads that
        // record without fetching the page.
        assertEquals("https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN",
                shadowOf((WebView) feedback.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
