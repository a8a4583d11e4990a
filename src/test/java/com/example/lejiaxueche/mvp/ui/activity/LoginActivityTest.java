/*
 * Tests the login screen's SMS-code flow and its guards. setUp starts LoginActivity before each
 * test, and tearDown hands activities started along the way to MainActivityTest.destroyStarted.
 * The success test types the phone, requests a code and reads it back from backend.server. It then
 * ticks the agreement, logs in, checks the stored login state and starts the MainActivity that
 * login launched. The other tests check that an unticked agreement blocks login and that each
 * legal link opens a page titled for it.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    /**
     * This is the same application instance that SPUtils reads and writes and that recorded
     * started activities are taken from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity login;

    @After
    public void tearDown() {
        MainActivityTest.destroyStarted();
    }

    @Before
    public void setUp() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** The code the server "sent" logs the seed user in; MainActivity then opens on its first tab. */
    @Test
    public void smsCodeLogsInAndOpensFirstTab() throws InterruptedException {
        type(R.id.et_account, "13800000001");
        login.findViewById(R.id.btn_get).performClick();
        // The code request reaches the server asynchronously, so the test waits until the server
        // holds a code for this phone.
        ServerRule.await(() -> backend.server.smsCode("13800000001") != null);
        type(R.id.et_code, backend.server.smsCode("13800000001"));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        ServerRule.await(login::isFinishing);

        // A successful login stores login_success and the user's open id oU_li, then finishes
        // after starting MainActivity.
        assertTrue(SPUtils.getBoolean(app, "login_success", false));
        assertEquals("oU_li", SPUtils.getString(app, "open_id", ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FirstRun is set to false before MainActivity starts from the recorded intent; the
        // "sign_up" fragment must then be visible and the first tab selected.
        SPUtils.putBoolean(app, "FirstRun", false);
        MainActivity main = MainActivityTest.start(next);
        assertFalse(main.isFinishing());
        assertFalse(main.getFm().findFragmentByTag("sign_up").isHidden());
        assertTrue(main.rbFirst.isSelected());
    }

    @Test
    public void agreementUntickedIsRefused() {
        type(R.id.et_account, "13800000001");
        type(R.id.et_code, "123456");
        // The agreement box is left unticked, so login is refused with a toast, the screen stays
        // open and login_success stays false.
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getBoolean(app, "login_success", false));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirOwnPages() {
        login.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals("用户协议", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        login.findViewById(R.id.tv_privacy).performClick();
        // Reading the next started activity pops it, so this read sees only the privacy page and
        // not the agreement page.
        assertEquals("APP隐私政策", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
    }
}
