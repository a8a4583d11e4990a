/*
 * Each test sets a logged-in open id in setUp, builds a screen with start and follows the intents
 * it starts. openTraining waits until the training page has its two reviews and sign-up count, and
 * openSignUp goes on from there to TrainingSignUpActivity and waits for its coupon. Clicks go
 * through tap, which idles the main looper after each one. childClick forces a layout before it
 * reaches a row's child view. Results are checked on screen, in the backend's orders and replies
 * tables, and through Robolectric shadows of dialogs, toasts, started intents and WebView loads.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.dialog.ShowPicDialog;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** The newbie guide, the long-distance training event, its past reviews and signing up for it, as SignUpFragment opens them. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Set before any screen is built, so screens read it when they are created.
        SPUtils.putString(app, "open_id", "oU_li");
    }

    private <A extends Activity> A start(Class<A> type, Intent intent) {
        // setClass lets a caller pass either a captured started intent or a bare Intent with
        // extras, and both end up aimed at the given activity.
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
    }

    private static int count(RecyclerView list) {
        // A list without an adapter counts as empty, so await conditions can be polled before
        // loading ends.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void childClick(RecyclerView list, int position, int viewId) {
        // measure and layout create the row views; without them findViewHolderForAdapterPosition
        // returns null and the click fails.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    private LongDistanceTrainingActivity openTraining() throws InterruptedException {
        LongDistanceTrainingActivity training = start(LongDistanceTrainingActivity.class, new Intent());
        RecyclerView reviews = training.findViewById(R.id.rv_previous_review);
        TextView signUps = training.findViewById(R.id.tv_sign_up_num);
        // The reviews and the sign-up count load separately, so the page is returned only when
        // both are present.
        ServerRule.await(() -> count(reviews) == 2 && signUps.getText().length() > 0);
        return training;
    }

    @Test
    public void newbieGuideStepOpensThePictureViewer() {
        NewbieGuideActivity guide = start(NewbieGuideActivity.class, new Intent());
        tap(guide.findViewById(R.id.iv_sign_up_step2));
        // The step image must open a ShowPicDialog, and that dialog must be the one still showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowPicDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void trainingShowsTheOpenEventAndItsPastReviews() throws InterruptedException {
        LongDistanceTrainingActivity training = openTraining();
        assertEquals("巢湖", ((TextView) training.findViewById(R.id.tv_destination)).getText().toString());
        assertEquals("1人报名", ((TextView) training.findViewById(R.id.tv_sign_up_num)).getText().toString());

        // TP01 has no article: its review screen; TP02 has one: shown as HTML in WebActivity
        RecyclerView reviews = training.findViewById(R.id.rv_previous_review);
        SchoolEvaluateTest.click(reviews, 0);
        // The review screen is told apart only by the productId extra on the started intent.
        assertEquals("TP01", shadowOf(app).getNextStartedActivity().getStringExtra("productId"));
        SchoolEvaluateTest.click(reviews, 1);
        // WebActivity is built from the started intent to check that the article is loaded as HTML
        // data rather than as an address.
        WebActivity web = start(WebActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("<p>三河古镇一日长途练车回顾。</p>", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);

        // Sharing only has to show a dialog.
        tap(training.findViewById(R.id.ll_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(training.findViewById(R.id.tv_more));
        // The more screen is built from the intent that tv_more started, and it lists the same two
        // reviews.
        TrainingPreviousMoreActivity more = start(TrainingPreviousMoreActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView all = more.findViewById(R.id.rv_previous_review);
        ServerRule.await(() -> count(all) == 2);
        SchoolEvaluateTest.click(all, 0);
        assertEquals("TP01", shadowOf(app).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void promotionsAreListedAndWebPagesOpenTheirUrl() throws InterruptedException {
        // position "0" makes the same screen list promotions instead of reviews, and one promotion
        // is expected.
        TrainingPreviousMoreActivity promotions = start(TrainingPreviousMoreActivity.class, new Intent().putExtra("position", "0"));
        RecyclerView ads = promotions.findViewById(R.id.rv_previous_review);
        ServerRule.await(() -> count(ads) == 1);
        assertEquals(1, count(ads));

        // With is_url true, WebActivity shows the title extra and loads webUrl as an address.
        WebActivity web = start(WebActivity.class, new Intent().putExtra("webUrl", "https://yzf.qq.com/chat").putExtra("is_url", true).putExtra("title", "在线客服"));
        assertEquals("在线客服", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://yzf.qq.com/chat", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void reviewCommentReplyAndLikeAreStored() throws InterruptedException {
        TrainingReviewActivity review = start(TrainingReviewActivity.class, new Intent().putExtra("productId", "TP01"));
        RecyclerView replies = review.findViewById(R.id.rv_recommend);
        ServerRule.await(() -> count(replies) == 1);
        assertEquals("大别山两日长途实战", ((TextView) review.findViewById(R.id.tv_product_name)).getText().toString());

        // Liking the first reply raises its stored likeNum to 2.
        childClick(replies, 0, R.id.tv_liked_num);
        ServerRule.await(() -> (long) backend.server.find("replies", "replyId", "RP02").get("likeNum") == 2);
        assertEquals(2L, backend.server.find("replies", "replyId", "RP02").get("likeNum"));

        // Tapping the reply text turns the next comment into a reply: it is stored with replyType
        // "1" and the quoted text in reReplyContent.
        childClick(replies, 0, R.id.tv_evaluate_content);
        ((EditText) review.findViewById(R.id.et_evaluate)).setText("同感，收获很大");
        tap(review.findViewById(R.id.tv_send));
        ServerRule.await(() -> count(replies) == 2);
        Map<String, Object> reply = backend.server.find("replies", "replyContent", "同感，收获很大");
        assertEquals("1", reply.get("replyType"));
        assertEquals("这次长途练车收获很大", reply.get("reReplyContent"));

        // a plain comment after the reply quotes nobody
        ((EditText) review.findViewById(R.id.et_evaluate)).setText("下次还来");
        // After a reply is sent the target is cleared, so both quote fields are stored as empty
        // strings.
        tap(review.findViewById(R.id.tv_send));
        ServerRule.await(() -> count(replies) == 3);
        Map<String, Object> plain = backend.server.find("replies", "replyContent", "下次还来");
        assertEquals("", plain.get("reReplyOpenid"));
        assertEquals("", plain.get("reReplyContent"));
    }

    private TrainingSignUpActivity openSignUp() throws InterruptedException {
        LongDistanceTrainingActivity training = openTraining();
        // Sign-up is reached from the training page, following the intent that ll_sign_up starts.
        tap(training.findViewById(R.id.ll_sign_up));
        TrainingSignUpActivity signUp = start(TrainingSignUpActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView coupons = signUp.findViewById(R.id.rv_coupon);
        ServerRule.await(() -> count(coupons) == 1);
        return signUp;
    }

    @Test
    public void signUpWithLicenceCouponAndSponsorReachesPaymentWhichIsNotPaid() throws Exception {
        TrainingSignUpActivity signUp = openSignUp();
        // Licence option c1_two together with the first coupon gives ¥199.00, and the coupon row
        // then shows its selected mark.
        tap(signUp.findViewById(R.id.rb_c1_two));
        SchoolEvaluateTest.click(signUp.findViewById(R.id.rv_coupon), 0);
        assertEquals("¥199.00", ((TextView) signUp.findViewById(R.id.tv_total_price)).getText().toString());
        RecyclerView coupons = signUp.findViewById(R.id.rv_coupon);
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_selected).getVisibility());

        File photo = File.createTempFile("licence", ".jpg");
        // An empty temporary jpg is passed as the picker result for request code 1001, the result
        // code onActivityResult handles.
        signUp.onActivityResult(1001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // driverLicence is set only once the screen has handled the photo, so the private field is
        // polled by reflection.
        ServerRule.await(() -> ReflectionHelpers.getField(signUp, "driverLicence") != null);
        tap(signUp.findViewById(R.id.tv_sponsor));
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
        // Tapping the sponsor field opens a dialog with the sponsor list; the sponsor in row 1
        // then becomes the shown one.
        SchoolEvaluateTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.rv_sponsor), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("陈晓", ((TextView) signUp.findViewById(R.id.tv_sponsor)).getText().toString());

        // With a licence, a coupon and a sponsor set, paying opens the pay-way dialog instead of a
        // refusal toast.
        tap(signUp.findViewById(R.id.btn_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rb_alipay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        ServerRule.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Order TP03 keeps the discounted fee, a licence path under the backend's files and status
        // "1" after the payment fails.
        Map<String, Object> order = backend.server.find("orders", "productId", "TP03");
        assertNotNull(order);
        assertEquals("199.00", order.get("orderTotalFee"));
        assertTrue(String.valueOf(order.get("driverLicence")).contains("/files/"));
        assertEquals("1", order.get("orderStatus"));
    }

    @Test
    public void payingWithoutTheLicencePhotoIsRefused() throws InterruptedException {
        TrainingSignUpActivity signUp = openSignUp();
        tap(signUp.findViewById(R.id.rb_c2_three));
        // No onActivityResult call was made, so no licence photo exists: paying stops at a toast
        // and writes no order.
        tap(signUp.findViewById(R.id.btn_pay));
        assertEquals("请上传驾驶证照片", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.table("orders").isEmpty());
    }
}
