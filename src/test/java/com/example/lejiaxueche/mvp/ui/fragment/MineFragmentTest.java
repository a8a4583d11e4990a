/*
 * Adds MineFragment to a plain AppCompatActivity for a user already logged in through SPUtils,
 * then checks against the ServerRule backend the profile figures it fills in, the daily check-in
 * dialogs and the screens each row starts. setUp writes the login keys before the fragment is
 * created. Tests that read profile figures first call showTab, which repeats the hide and show
 * MainActivity performs. click idles the main looper after each tap, and nextStarted reads the
 * activity the application was last asked to start.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.activity.AboutAppActivity;
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity;
import com.example.lejiaxueche.mvp.ui.activity.CouponListActivity;
import com.example.lejiaxueche.mvp.ui.activity.FeedbackActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyIntegralActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyWalletActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.time.temporal.ChronoUnit;

/** The mine tab of user oU_li (seed: 120 points, balance 50, student S001 of 蜀山驾校 at subject 2) in a plain host. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private AppCompatActivity host;
    private MineFragment fragment;

    @Before
    public void setUp() {
        // The open id, phone number and student id are stored before the fragment is added, so
        // they are present when it first loads its data.
        SPUtils.putString(app, "open_id", "oU_li");
        SPUtils.putString(app, "login_phone_no", "13800000001");
        SPUtils.putString(app, "stu_id", "S001");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = MineFragment.newInstance();
        // commitNow runs the add synchronously, so getView is non-null for every helper below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** The tab is shown again, as MainActivity does when it is picked. */
    private void showTab() {
        // Each commitNow completes before the next one starts, so the fragment goes through a real
        // hidden-then-shown change rather than two operations merged into one.
        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Idles after the tap: ButterKnife takes taps again only once the main looper has run. */
    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Starts are read from the application's shadow, which returns null when nothing was
        // started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void profileShowsNameDaysPointsCouponsSchoolBalanceAndExamProgressOnTheFirstShowing() throws InterruptedException {
        showTab();
        // The wait ends only when all five fields hold their loaded values, so the assertions
        // below never read text that is still being filled in.
        ServerRule.await(() -> text(R.id.tv_my_driving_school).length() > 0 && text(R.id.tv_points).equals("120") && text(R.id.tv_coupon).equals("1")
                && text(R.id.tv_user_name).equals("学员李明") && text(R.id.tv_time).startsWith("在乐驾"));
        // The day count includes the first day: the days between the start date and today, plus
        // one, so a user on their first day reads day 1.
        long days = ChronoUnit.DAYS.between(LocalDate.parse("2024-03-01"), LocalDate.now()) + 1;
        assertEquals("学员李明", text(R.id.tv_user_name));
        assertEquals("在乐驾的第" + days + "天", text(R.id.tv_time));
        assertEquals("1", text(R.id.tv_coupon));
        assertEquals("蜀山驾校", text(R.id.tv_my_driving_school));

        View process = fragment.getView().findViewById(R.id.process);
        // statuses is a private field of the progress view and is read by reflection. The wait
        // lasts until the balance shows and at least one stage reads as passed.
        ServerRule.await(() -> text(R.id.tv_wallet).equals("50") && Arrays.asList((String[]) ReflectionHelpers.getField(process, "statuses")).contains("已通过"));
        String[] statuses = ReflectionHelpers.getField(process, "statuses");
        assertEquals("50", text(R.id.tv_wallet));
        // At subject 2 the first stage is passed, the second is in progress and the third is not
        // started.
        assertEquals("已通过", statuses[0]);
        assertEquals("进行中", statuses[1]);
        assertEquals("未开始", statuses[2]);
    }

    @Test
    public void dailyCheckInAddsPointsAndShowsItDone() throws InterruptedException {
        // signInBeans is filled from the server; a tap before then opens nothing, as a later test
        // shows.
        ServerRule.await(() -> ReflectionHelpers.getField(fragment, "signInBeans") != null);
        click(R.id.tv_sign_in);
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertEquals("签到", ((TextView) signIn.findViewById(R.id.btn_sign_in)).getText().toString());
        signIn.findViewById(R.id.btn_sign_in).performClick();
        // Signing in replaces the dialog, so the wait ends when a different dialog is the latest
        // one.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != signIn);

        TextView done = ShadowDialog.getLatestDialog().findViewById(R.id.btn_sign_in);
        assertEquals("已签到", done.getText().toString());
        assertFalse(done.isEnabled());
        // Check-in adds 5 points to the seeded 120, and the server records exactly one checkins
        // row for the user.
        assertEquals(125L, backend.server.find("users", "openid", "oU_li").get("points"));
        assertEquals(1, backend.server.where("checkins", "openid", "oU_li").size());
    }

    @Test
    public void checkInRulesShowTheStreakAndTheirBackButtonClosesThem() throws InterruptedException {
        ServerRule.await(() -> ReflectionHelpers.getField(fragment, "signInBeans") != null);
        click(R.id.tv_sign_in);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_in_regular).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        // No earlier check-ins are seeded, so the streak reads 0 days.
        assertEquals("您已连续签到0天", ((TextView) rules.findViewById(R.id.tv_continue_days)).getText().toString());

        rules.findViewById(R.id.tv_back).performClick();
        assertFalse(rules.isShowing());
    }

    @Test
    public void checkInTappedBeforeItsStateArrivedOpensNothing() throws InterruptedException {
        click(R.id.tv_sign_in);
        // No dialog has been shown yet in this test, so a null latest dialog means the early tap
        // opened nothing.
        assertNull(ShadowDialog.getLatestDialog());
        ServerRule.await(() -> ReflectionHelpers.getField(fragment, "signInBeans") != null);
        click(R.id.tv_sign_in);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myPointsOpenWithTheBalance() throws InterruptedException {
        showTab();
        ServerRule.await(() -> text(R.id.tv_points).equals("120"));
        click(R.id.ll_points);
        Intent intent = nextStarted();
        assertEquals(MyIntegralActivity.class.getName(), intent.getComponent().getClassName());
        // The points figure reaches MyIntegralActivity as the string extra integral.
        assertEquals("120", intent.getStringExtra("integral"));
    }

    @Test
    public void myCouponsAreListed() throws InterruptedException {
        showTab();
        ServerRule.await(() -> text(R.id.tv_coupon).equals("1"));
        click(R.id.ll_coupon);
        // The started intent is replayed into a real CouponListActivity so its list can be
        // inspected.
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class, nextStarted()).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        // A RecyclerView creates row views only once it is measured and laid out. A 1080 by 2000
        // area is enough for the single coupon row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("报名立减券", ((TextView) list.getChildAt(0).findViewById(R.id.tv_activity_name)).getText().toString());
        assertEquals("2099-12-31 过期", ((TextView) list.getChildAt(0).findViewById(R.id.tv_dead_line)).getText().toString());
    }

    @Test
    public void couponsTappedWhileThereAreNoneAreRefusedWithAMessage() {
        // Without showTab the coupon count has not loaded, so the tap is refused with a toast and
        // no activity starts.
        click(R.id.ll_coupon);
        assertEquals("暂无优惠券", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void myWalletShowsTheBalance() throws InterruptedException {
        // The school name is awaited after the first showing; the tab is then shown once more
        // before the balance is awaited.
        showTab();
        ServerRule.await(() -> text(R.id.tv_my_driving_school).length() > 0);
        showTab();
        ServerRule.await(() -> text(R.id.tv_wallet).equals("50"));
        click(R.id.ll_wallet);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, nextStarted()).setup().get();
        assertEquals("50", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void walletOfAStudentWithoutASchoolOffersTheBinding() {
        // An empty student id counts as not bound to a school.
        SPUtils.putString(app, "stu_id", "");
        click(R.id.ll_wallet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("检测到您暂时还未绑定驾校，需要现在去绑定吗？", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // Confirming dismisses the dialog and starts BindDrivingSchoolActivity.
        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(BindDrivingSchoolActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void privacyServiceFeedbackAndAboutOpenTheirScreens() {
        click(R.id.ll_secret);
        Intent privacy = nextStarted();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://www.studio.example/privacy.html", privacy.getStringExtra("webUrl"));
        assertEquals("APP隐私政策", privacy.getStringExtra("title"));
        click(R.id.ll_custom_service);
        Intent service = nextStarted();
        assertEquals("在线客服", service.getStringExtra("title"));
        // The customer service entry is checked only by its title and its is_url flag.
        assertTrue(service.getBooleanExtra("is_url", false));
        click(R.id.ll_feedback);
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.ll_about);
        assertEquals(AboutAppActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void followBannerHides() {
        click(R.id.tv_close_advertisement);
        // Closing sets the follow banner to GONE, so it also gives up its space.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ll_attention).getVisibility());
    }

    @Test
    public void miniProgramFindsNoWeChatAndOpensNothing() {
        // With no WeChat found, the mini program entry starts nothing and the fragment stays
        // visible.
        click(R.id.ll_bind);
        assertNull(nextStarted());
        assertTrue(fragment.isVisible());
    }
}
