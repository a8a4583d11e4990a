/*
 * Robolectric tests of MainActivity's launch, login redirect, tabs, back-press exit and first-run
 * dialogs, plus a check that the privacy policy screen closes. Every MainActivity is built through
 * start(), which records its controller in the static STARTED list; tearDown calls
 * destroyStarted() after each test to run pause, stop and destroy on each one and empty the list.
 * loggedIn() writes the login and consent preferences through SPUtils before calling start(),
 * because those values have to be in place before the activity is created. shownDialog() finds a
 * showing dialog by a view id inside it, so the tests can tell the privacy dialog (btnOK) from the
 * update dialog (tv_msg).
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.ui.SecretPolicyActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new test-class instance for each test method, so each test gets its own
     * ServerRule instance in this field.
     */
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static so that the static helpers start() and destroyStarted() can share it without a test
     * instance. Because it is static, it must be emptied after every test or controllers would
     * carry over into the next one.
     */
    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    /** Starts MainActivity; destroyStarted() ends it, so its fragments leave the EventBus. */
    public static MainActivity start(Intent intent) {
        // setup() runs the activity through create, start and resume, so the returned activity is
        // already on screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        STARTED.add(controller);
        // Runs the tasks posted to the main looper during startup, so work the activity posts from
        // onCreate or onResume is done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    public static void destroyStarted() {
        // Drains pending main-looper tasks first, so nothing posted by the test runs against an
        // activity that has already been destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        // Steps down in lifecycle order. Activities that have already finished, such as the one
        // redirected to login, still go through this chain.
        for (ActivityController<MainActivity> controller : STARTED) controller.pause().stop().destroy();
        STARTED.clear();
    }

    /** Started after a login of oU_li; consented: privacy dialog accepted before. */
    public static MainActivity loggedIn(Application app, boolean consented) {
        // All four preferences are written before start(), since the activity is only created
        // inside it.
        SPUtils.putBoolean(app, "login_success", true);
        SPUtils.putString(app, "open_id", "oU_li");
        SPUtils.putString(app, "login_phone_no", "13800000001");
        // FirstRun is the inverse of consented. For example, loggedIn(app, true) stores
        // FirstRun=false, so the test expects no privacy dialog; false stores true, and
        // consentThenUpdateDialog expects the dialog with btnOK.
        SPUtils.putBoolean(app, "FirstRun", !consented);
        return start(new Intent(app, MainActivity.class));
    }

    @After
    public void tearDown() {
        destroyStarted();
    }

    /** The showing dialog holding the view (tv_msg: the update dialog), or null. */
    public static Dialog shownDialog(int id) {
        // getShownDialogs also returns dialogs that were shown and later dismissed, so isShowing()
        // is checked as well.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // findViewById returns null when the id is not part of that dialog's layout. This is
            // how the privacy dialog and the update dialog are told apart.
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    @Test
    public void launcherWithoutLoginOpensLogin() {
        // This test writes no login preferences, so the activity is expected to finish at once and
        // hand off to LoginActivity.
        MainActivity main = start(new Intent(app, MainActivity.class));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyScreenCloses() {
        SecretPolicyActivity policy = Robolectric.buildActivity(SecretPolicyActivity.class).setup().get();
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the page title view is expected to close the policy screen; idling runs the
        // click's posted work before the isFinishing check.
        policy.findViewById(R.id.tv_page_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void eachTabOpens() {
        MainActivity main = loggedIn(app, true);
        FragmentManager fm = main.getFm();
        assertFalse(fm.findFragmentByTag("sign_up").isHidden());
        // tabs and tags are parallel arrays: tabs[i] must show tags[i]. rbFirst comes last, so the
        // loop also checks switching back to sign_up from mine.
        RadioButton[] tabs = {main.rbSecond, main.rbThird, main.rbForth, main.rbFirst};
        String[] tags = {"driving_test", "community", "mine", "sign_up"};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // For each tag, a fragment is hidden exactly when it is not the clicked tab's
            // fragment. For example, at i=0 driving_test is visible and sign_up, community and
            // mine are hidden. The tag is the assertion message, so a failure names the fragment.
            for (String tag : tags) assertEquals(tag, !tag.equals(tags[i]), fm.findFragmentByTag(tag).isHidden());
            assertTrue(tabs[i].isSelected());
        }
    }

    @Test
    public void backTwiceExits() throws InterruptedException {
        MainActivity main = loggedIn(app, true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast; the activity must stay open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes 10 ms after the first, and the test expects it to count as the
        // confirming press.
        Thread.sleep(10);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** First run: the privacy dialog; "同意" is remembered and the server's newer version is offered. */
    @Test
    public void consentThenUpdateDialog() throws InterruptedException {
        // Sets the installed versionName to 0.9.0 before the activity starts, so the app sees a
        // version older than the one the backend offers.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        loggedIn(app, false);
        // Null here would mean no showing dialog contains btnOK, and the next line would throw.
        Dialog consent = shownDialog(R.id.btnOK);
        assertEquals("隐私政策", ((TextView) consent.findViewById(R.id.tv_title)).getText().toString());
        consent.findViewById(R.id.btnOK).performClick();
        // Reads with default true, so false proves that tapping the button stored the consent.
        assertFalse(SPUtils.getBoolean(app, "FirstRun", true));
        // The update dialog appears only after the asynchronous version request returns, so the
        // test waits for tv_msg to be showing.
        ServerRule.await(() -> shownDialog(R.id.tv_msg) != null);

        assertEquals("修复已知问题", ((TextView) shownDialog(R.id.tv_msg).findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void currentVersionGetsNoUpdateDialog() throws InterruptedException {
        MainActivity main = loggedIn(app, true);
        // Reads the private appUpdateBean field by reflection; once it is set, the version
        // response has been handled, so checking for a dialog now is meaningful. The package
        // version is not changed in this test.
        ServerRule.await(() -> ReflectionHelpers.getField(main, "appUpdateBean") != null);
        assertNull(shownDialog(R.id.tv_msg));
    }
}
