/*
 * Drives SignUpNowActivity under Robolectric against the ServerRule backend. setUp stores a login
 * in SPUtils, opens the screen for one school and waits until two class rows are shown. The first
 * test picks a class and fills the form, then follows the started intent into PaySureActivity and
 * pays through the pay-way dialog. It then reads the order row that the backend stored. The second
 * test taps sign-up with no class picked. Both tests rely on the signUp and classes fields that
 * setUp fills.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignUpNowActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private SignUpNowActivity signUp;
    private RecyclerView classes;

    /** Opened as the sign-up tab's hot banner does for a student of SC01. */
    @Before
    public void setUp() throws InterruptedException {
        // The open id must be in SPUtils before the activity is built, because the stored order is
        // later looked up by this same open id.
        SPUtils.putString(app, "open_id", "oU_li");
        SPUtils.putString(app, "login_phone_no", "13800000001");
        signUp = Robolectric.buildActivity(SignUpNowActivity.class, new Intent(app, SignUpNowActivity.class).putExtra("school_id", "SC01")).setup().get();
        classes = signUp.findViewById(R.id.rv_class_type);
        // The class rows arrive from the backend after setup returns, so without this wait
        // getChildAt(1) in a test could return null.
        ServerRule.await(() -> classes.getChildCount() == 2);
    }

    /** Class and form filled: the deposit order is created and, Alipay answering unpaid, stays unpaid. */
    @Test
    public void depositOrderIsCreatedAndStaysUnpaid() throws InterruptedException {
        // Row 1 is the second class; the later checks expect its title VIP班, its price ¥200.00 and
        // class id CL02 in the stored order.
        classes.getChildAt(1).findViewById(R.id.CB_button).performClick();
        ((EditText) signUp.findViewById(R.id.et_name)).setText("李明");
        ((EditText) signUp.findViewById(R.id.et_id_card)).setText("340102199001011236");
        signUp.findViewById(R.id.btn_sign_up).performClick();
        // Idling runs the click handling that is still queued, so the intent for PaySureActivity
        // is recorded before getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(PaySureActivity.class.getName(), order.getComponent().getClassName());

        // PaySureActivity is built from the captured intent, so it sees exactly the extras the
        // sign-up screen put in.
        PaySureActivity paySure = Robolectric.buildActivity(PaySureActivity.class, order).setup().get();
        assertEquals("VIP班", ((TextView) paySure.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("¥200.00", ((TextView) paySure.findViewById(R.id.tv_order_price)).getText().toString());
        paySure.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pay-way dialog opened by btn_commit is fetched with the helper shared from
        // MainActivityTest.
        Dialog payWay = MainActivityTest.shownDialog(R.id.btn_pay);
        ((RadioButton) payWay.findViewById(R.id.rb_alipay)).setChecked(true);
        payWay.findViewById(R.id.btn_pay).performClick();
        // The payment answers asynchronously, so the test waits for the failure toast instead of
        // idling once.
        ServerRule.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The lookup matches open id and class id together, so an order for another class would
        // not be found.
        Map<String, Object> stored = backend.server.find("orders", "openid", "oU_li", "classId", "CL02");
        assertEquals("李明", stored.get("stuName"));
        assertEquals("200.00", stored.get("orderTotalFee"));
        assertEquals("alipay_app", stored.get("payWay"));
        // Status "1" is what the order keeps after the payment fails.
        assertEquals("1", stored.get("orderStatus"));
    }

    @Test
    public void classMustBeChosen() {
        // No class row was clicked, so sign-up must stop at the toast instead of starting
        // PaySureActivity.
        signUp.findViewById(R.id.btn_sign_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择班型", ShadowToast.getTextOfLatestToast());
    }
}
