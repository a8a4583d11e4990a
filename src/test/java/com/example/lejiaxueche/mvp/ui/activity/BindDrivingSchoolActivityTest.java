/*
 * Tests binding a sign-up record from the school list. setUp logs in oU_wang through shared
 * preferences, waits for the school list to fill, clicks the first row's bind button and keeps the
 * resulting dialog as form. Each test fills form's fields with type() and presses commit, then
 * checks the server's "students" table and the stored stu_id. The SMS code is read back from
 * backend.server, so the flow needs no real message.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 绑定驾校 (opened by the Mine tab without extras) for oU_wang, whose sign-up record at 蜀山驾校 is S003. */
@RunWith(RobolectricTestRunner.class)
public class BindDrivingSchoolActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    /**
     * This is the same application instance that SPUtils writes to in setUp and that the success
     * test reads stu_id from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BindDrivingSchoolActivity activity;
    private Dialog form;

    /** Opens the form of the first school, 蜀山驾校. */
    @Before
    public void setUp() throws InterruptedException {
        SPUtils.putString(app, "open_id", "oU_wang");
        activity = Robolectric.buildActivity(BindDrivingSchoolActivity.class, new Intent(app, BindDrivingSchoolActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The list fills asynchronously from the server; child 0 exists only once a row has been
        // laid out.
        ServerRule.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.btn_bind).performClick();
        // Taken right after the click, the latest dialog is the bind form of the first school.
        form = ShadowDialog.getLatestDialog();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeBindsTheSignUpRecord() throws InterruptedException {
        type(R.id.et_user_name, "孙丽");
        type(R.id.et_user_id, "340102199303031232");
        type(R.id.et_user_phone, "13800000004");
        form.findViewById(R.id.btn_getCode).performClick();
        // btn_getCode makes the server issue a code for this phone; the test waits until the
        // server holds it, then types that code.
        ServerRule.await(() -> backend.server.smsCode("13800000004") != null);
        type(R.id.et_user_code, backend.server.smsCode("13800000004"));
        form.findViewById(R.id.btn_commit).performClick();
        // Success finishes the activity, sets S003's openid to oU_wang on the server and stores
        // S003 locally as stu_id.
        ServerRule.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("oU_wang", backend.server.find("students", "stuId", "S003").get("openid"));
        assertEquals("S003", SPUtils.getString(app, "stu_id", ""));
    }

    @Test
    public void emptyFieldIsRefusedWithoutSending() {
        // The ID-number field is left blank; the form refuses with a toast and S003's openid stays
        // the empty string.
        type(R.id.et_user_name, "孙丽");
        type(R.id.et_user_phone, "13800000004");
        type(R.id.et_user_code, "123456");
        form.findViewById(R.id.btn_commit).performClick();
        // Idling runs the main looper's pending work so the refusal toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("信息输入不得为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", backend.server.find("students", "stuId", "S003").get("openid"));
    }
}
