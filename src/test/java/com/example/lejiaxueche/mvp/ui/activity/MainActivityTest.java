package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The app as started after a login of the seed user oU_li; consented: the privacy dialog was accepted before. */
    public static MainActivity loggedIn(Application app, boolean consented) {
        SPUtils.putBoolean(app, "login_success", true);
        SPUtils.putString(app, "open_id", "oU_li");
        SPUtils.putString(app, "login_phone_no", "13800000001");
        SPUtils.putBoolean(app, "FirstRun", !consented);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The showing dialog holding the view id (tv_msg: the version checker's), or null. */
    public static Dialog shownDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    @Test
    public void launcherWithoutLoginOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabOpens() {
        MainActivity main = loggedIn(app, true);
        FragmentManager fm = main.getFm();
        assertFalse(fm.findFragmentByTag("sign_up").isHidden());
        RadioButton[] tabs = {main.rbSecond, main.rbThird, main.rbForth, main.rbFirst};
        String[] tags = {"driving_test", "community", "mine", "sign_up"};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (String tag : tags) assertEquals(tag, !tag.equals(tags[i]), fm.findFragmentByTag(tag).isHidden());
            assertTrue(tabs[i].isSelected());
        }
    }

    @Test
    public void backTwiceExits() throws InterruptedException {
        MainActivity main = loggedIn(app, true);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(10);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** First run: the privacy dialog; "同意" is remembered and the server's newer version is offered. */
    @Test
    public void consentThenUpdateDialog() throws InterruptedException {
        loggedIn(app, false);
        Dialog consent = shownDialog(R.id.btnOK);
        assertEquals("隐私政策", ((TextView) consent.findViewById(R.id.tv_title)).getText().toString());
        consent.findViewById(R.id.btnOK).performClick();
        assertFalse(SPUtils.getBoolean(app, "FirstRun", true));
        ServerRule.await(() -> shownDialog(R.id.tv_msg) != null);

        assertEquals("修复已知问题", ((TextView) shownDialog(R.id.tv_msg).findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void currentVersionGetsNoUpdateDialog() throws InterruptedException {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        loggedIn(app, true);
        ServerRule.await(() -> false);
        assertNull(shownDialog(R.id.tv_msg));
    }
}
