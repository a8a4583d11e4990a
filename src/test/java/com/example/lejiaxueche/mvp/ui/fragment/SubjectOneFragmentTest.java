/*
 * Opens the subject one page of the exam tab, with the banks stored, through
 * DrivingExamFragmentTest.examTab. It checks the page's progress and statistics and the screens
 * each entry starts. It also follows the VIP question bank from the package offer, through a
 * WeChat payment, to opening the bought questions. clicked taps a view, idles the main looper and
 * returns the activity the application was asked to start, or null. weChatAnswer builds the intent
 * WXPayEntryActivity receives when WeChat reports a payment result.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.wxapi.WXPayEntryActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExerciseActivity;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.mvp.ui.activity.MainActivityTest;
import com.example.lejiaxueche.mvp.ui.activity.PaySureActivity;
import com.example.lejiaxueche.mvp.ui.activity.PreExamActivity;
import com.example.lejiaxueche.mvp.ui.activity.SpecialTrainActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SubjectOneFragmentTest {
    @Rule
    public ServerRule backend = new ServerRule();

    @After
    public void tearDown() {
        MainActivityTest.destroyStarted();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private SubjectOneFragment one;

    @Before
    public void setUp() throws InterruptedException {
        main = DrivingExamFragmentTest.examTab(app);
        one = (SubjectOneFragment) main.getFm().findFragmentByTag("subject_one");
        // setUp waits until the practice button, the total and the tips list are all filled, so
        // each test starts from a loaded page.
        ServerRule.await(() -> one.btnPractice.getText().length() > 0 && one.tvTotalPractice.getText().length() > 0
                && one.rvSubjectOneSecret.getAdapter().getItemCount() > 0);
    }

    private Intent clicked(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Progress (no saved position: question 1), statistics and the two subject 1 tips; a refresh adds no second divider. */
    @Test
    public void progressStatisticsAndTips() {
        // The total is the number of subject 1 questions stored for licence type 1; with no saved
        // position the button points at question 1.
        int total = DrivingExamFragmentTest.stored("1");
        assertEquals("顺序练习 1/" + total, one.btnPractice.getText().toString());
        assertEquals("共" + total + "题", one.tvTotalPractice.getText().toString());
        assertEquals("0", one.tvAverageScore.getText().toString());
        assertEquals(2, one.rvSubjectOneSecret.getAdapter().getItemCount());
        // After the refresh triggered by NoticeEvent 1, the divider count must still be 1.
        EventBus.getDefault().post(new NoticeEvent(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, one.rvSubjectOneSecret.getItemDecorationCount());
    }

    @Test
    public void waysIntoPractice() {
        Intent practice = clicked(one.btnPractice);
        assertEquals(ExerciseActivity.class.getName(), practice.getComponent().getClassName());
        // need_record_index must be true for the saved position traced below to come back to the
        // page.
        assertTrue(practice.getBooleanExtra("need_record_index", false));
        // answering question 2 and leaving hands the saved position back to the page
        ActivityController<ExerciseActivity> exercise = Robolectric.buildActivity(ExerciseActivity.class, practice).setup();
        // Moving on to question 2 and answering it makes 2 the saved position; destroying the
        // activity and idling then lets the page show it.
        clicked(exercise.get().findViewById(R.id.btn_next));
        clicked(exercise.get().findViewById(R.id.tv_option_a));
        exercise.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("顺序练习 2/" + DrivingExamFragmentTest.stored("1"), one.btnPractice.getText().toString());
        assertEquals(PreExamActivity.class.getName(), clicked(one.btnExam).getComponent().getClassName());
        // Child 0 of rvPractice opens SpecialTrainActivity, and child 0 of rvExam starts a
        // practice with random set to true.
        assertEquals(SpecialTrainActivity.class.getName(), clicked(one.rvPractice.getChildAt(0)).getComponent().getClassName());
        Intent random = clicked(one.rvExam.getChildAt(0));
        assertTrue(random.getBooleanExtra("random", false));
    }

    /** The WeChat app's pay answer to WXPayEntryActivity. */
    private Intent weChatAnswer(int errCode) {
        PayResp resp = new PayResp();
        // errCode is the only field set. The test passes 0, the WeChat SDK's success code.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras that WXPayEntryActivity reads back.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The remaining extras reproduce those the WeChat app attaches to a response, including
        // its package name, so the intent passes for one sent by that app.
        return new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 5);
    }

    /** Not VIP: packages, an unpaid WeChat order; once paid, only the shown page opens the VIP questions, while configured. */
    @Test
    public void vipBankIsOfferedAndOpensOnceBought() throws InterruptedException {
        // Child 2 of rvPractice is the VIP entry; for a user without VIP it opens the package
        // dialog awaited next.
        one.rvPractice.getChildAt(2).performClick();
        ServerRule.await(() -> MainActivityTest.shownDialog(R.id.btn_purchase) != null);
        Dialog packages = MainActivityTest.shownDialog(R.id.btn_purchase);
        assertEquals("科一科四全科套餐", ((TextView) packages.findViewById(R.id.tv_product_name)).getText().toString());
        Intent order = clicked(packages.findViewById(R.id.btn_purchase));
        assertEquals(PaySureActivity.class.getName(), order.getComponent().getClassName());
        // The chosen package reaches PaySureActivity with its price as the string 49.90.
        assertEquals("49.90", order.getStringExtra("totalPrice"));

        PaySureActivity paySure = Robolectric.buildActivity(PaySureActivity.class, order).setup().get();
        paySure.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog payWay = MainActivityTest.shownDialog(R.id.btn_pay);
        ((RadioButton) payWay.findViewById(R.id.rb_wechat)).setChecked(true);
        payWay.findViewById(R.id.btn_pay).performClick();
        // the order is stored, then its pay parameters are handed to WeChat
        ServerRule.await(() -> backend.server.find("orders", "productId", "P03") != null && SPUtils.getInt(app, "type", 0) == 2);
        Map<String, Object> stored = backend.server.find("orders", "productId", "P03");
        assertEquals("1", stored.get("orderStatus"));
        // The unpaid order has status 1, and placing it starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The stored order is marked as paid with status 2 before the success answer arrives, so
        // the check that follows finds it bought.
        stored.put("orderStatus", "2");
        // Building WXPayEntryActivity with errCode 0 plays WeChat's success answer, which shows
        // the 支付成功 toast.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(0)).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        ServerRule.await(() -> false);
        Intent vip = shadowOf(app).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("1", vip.getStringExtra("subject"));
        // The bought list holds Q101 and Q103, and exactly one activity was started for it.
        assertEquals(Arrays.asList("Q101", "Q103"), vip.getStringArrayListExtra("topicList"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // no VIP questions configured any more: the earlier list does not open again
        backend.server.table("vipExams").clear();
        one.rvPractice.getChildAt(2).performClick();
        // The wait is in wall time: three seconds pass before the check that no activity was
        // started.
        long answered = System.currentTimeMillis() + 3000;
        ServerRule.await(() -> System.currentTimeMillis() > answered);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
