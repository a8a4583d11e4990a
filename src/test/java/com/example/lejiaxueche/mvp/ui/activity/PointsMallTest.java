/*
 * Tests the points mall screens of oU_li against the backend, and checks point balances and
 * exchange rows directly in its tables. setUp stores open_id. start() forces the intent's class,
 * so an intent recorded from one screen can be replayed to build the next. row() waits for an
 * adapter and forces layout so that rows exist to read or tap. nextStarted() reads the starts
 * recorded for the application, which include starts made by any screen. checkIn() posts a
 * check-in straight to the backend, so tests can create one without the mine page.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The points mall of user oU_li (120 points in the seed): goods, a good, exchanging, tasks, records and bill. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SPUtils.putString(app, "open_id", "oU_li");
    }

    /**
     * setClass changes the passed intent in place and returns it. Extras from a recorded intent
     * are kept.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    /** Waits for the list to fill, lays it out and returns its row at position. */
    private static android.view.View row(RecyclerView list, int position) throws InterruptedException {
        // A non-null adapter does not mean rows are attached. The forced measure and layout below
        // creates the child views.
        ServerRule.await(() -> list.getAdapter() != null);
        // A measure spec of 0 means UNSPECIFIED with size 0, so the list measures itself without a
        // size limit.
        list.measure(0, 0);
        // 5000 px is tall enough that every row, including the seventh good in the all-goods list,
        // is laid out. getChildAt would return null for a row outside this area.
        list.layout(0, 0, 1080, 5000);
        return list.getChildAt(position);
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void myPointsShowBalanceAndSixGoodsAndOpenTheOneTapped() throws Exception {
        // The balance is passed as the string "120" in the intent and is expected to be shown as
        // "120积分".
        MyIntegralActivity activity = start(MyIntegralActivity.class, new Intent().putExtra("integral", "120"));
        RecyclerView goods = activity.findViewById(R.id.rv_commodity);
        // Row 1 is the second of the six goods; its tap must carry commodity_id G02.
        android.view.View second = row(goods, 1);

        assertEquals("120积分", text(activity.getWindow().getDecorView(), R.id.tv_integral));
        assertEquals(6, goods.getAdapter().getItemCount());
        assertEquals("乐驾定制水杯", text(second, R.id.tv_commodity_name));
        second.performClick();
        assertEquals("G02", nextStarted().getStringExtra("commodity_id"));
    }

    @Test
    public void allGoodsAreListedAndATapOpensTheGood() throws Exception {
        MyIntegralActivity mine = start(MyIntegralActivity.class, new Intent().putExtra("integral", "120"));
        // Tapping 查看全部 records an AllCommodityActivity start, and that intent is replayed below.
        mine.findViewById(R.id.tv_watch_all).performClick();
        AllCommodityActivity activity = start(AllCommodityActivity.class, nextStarted());
        RecyclerView goods = activity.findViewById(R.id.rv_all_commodity);
        // Position 6 is the last of the seven goods, one more than the six on the points page.
        android.view.View last = row(goods, 6);

        assertEquals(7, goods.getAdapter().getItemCount());
        assertEquals("80积分", text(last, R.id.tv_commodity_point));
        last.performClick();
        assertEquals(CommodityActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aGoodIsExchangedForPoints() throws Exception {
        // G01 costs 100 points, so the exchange leaves 120 − 100 = 20 points, which is checked
        // below as 20L.
        CommodityActivity activity = start(CommodityActivity.class, new Intent().putExtra("commodity_id", "G01"));
        TextView name = activity.findViewById(R.id.tv_commodity_name);
        ServerRule.await(() -> name.length() > 0);
        assertEquals("驾考笔记本", name.getText().toString());
        assertEquals("100积分", text(activity.getWindow().getDecorView(), R.id.tv_commodity_point));

        activity.findViewById(R.id.btn_exchange).performClick();
        // The exchange result is reported only as a toast after the request returns, so any toast
        // marks the end of the request.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(20L, backend.server.find("users", "openid", "oU_li").get("points"));
        assertEquals("驾考笔记本", backend.server.find("exchanges", "openid", "oU_li").get("salesName"));
    }

    @Test
    public void aGoodDearerThanThePointsIsRefused() throws Exception {
        // G05 costs more than the 120 points, so the exchange must be refused with no change to
        // the tables.
        CommodityActivity activity = start(CommodityActivity.class, new Intent().putExtra("commodity_id", "G05"));
        activity.findViewById(R.id.btn_exchange).performClick();
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // Compared as a double through Number, so the check does not depend on the stored numeric
        // type; the balance stays 120.
        assertEquals(120.0, ((Number) backend.server.find("users", "openid", "oU_li").get("points")).doubleValue(), 0);
        // The exchanges table must have no rows at all.
        assertFalse(backend.server.table("exchanges").iterator().hasNext());
    }

    @Test
    public void theCheckInTaskIsDoneOnceCheckedInToday() throws Exception {
        MyIntegralActivity mine = start(MyIntegralActivity.class, new Intent().putExtra("integral", "120"));
        mine.findViewById(R.id.btn_earn_integral).performClick();
        // The earn-points intent is captured first. The screen is built only after checkIn(), so
        // its first load already sees today's check-in.
        Intent earn = nextStarted();
        checkIn();
        EarnIntegralActivity activity = start(EarnIntegralActivity.class, earn);
        android.view.View checkInTask = row(activity.findViewById(R.id.rv_integral), 0);
        // Read directly with getChildAt, because the row() call on the line above has already laid
        // out the list.
        android.view.View shareTask = ((RecyclerView) activity.findViewById(R.id.rv_integral)).getChildAt(1);

        // With today's check-in recorded, task 0 shows as done and its button is disabled. Task 1
        // still offers +10 and stays open.
        assertEquals("今日已完成", text(checkInTask, R.id.btn_complete));
        assertFalse(checkInTask.findViewById(R.id.btn_complete).isEnabled());
        assertEquals("+10", text(shareTask, R.id.tv_Integral_pointValue));
        assertEquals("去完成", text(shareTask, R.id.btn_complete));
    }

    @Test
    public void exchangeRecordsAndPointsBillListWhatHappened() throws Exception {
        // Checks in before the exchange, so the bill holds two entries in a known order: the +5
        // check-in and, later, the −80 exchange.
        checkIn();
        MyIntegralActivity mine = start(MyIntegralActivity.class, new Intent().putExtra("integral", "120"));
        // G07 costs 80 points, which is within the 120-point balance, so this exchange is
        // accepted.
        CommodityActivity good = start(CommodityActivity.class, new Intent().putExtra("commodity_id", "G07"));
        good.findViewById(R.id.btn_exchange).performClick();
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // The records screen and the bill below are both ExchangeRecordActivity. Only the intent
        // each entry row starts tells them apart.
        mine.findViewById(R.id.rl_my_exchange).performClick();
        ExchangeRecordActivity records = start(ExchangeRecordActivity.class, nextStarted());
        assertEquals("兑换记录", text(records.getWindow().getDecorView(), R.id.tv_page_title));
        assertEquals(true, text(row(records.findViewById(R.id.rv_record), 0), R.id.tv_content).endsWith("驾驶证皮套  80积分"));

        mine.findViewById(R.id.rl_my_bill).performClick();
        ExchangeRecordActivity bill = start(ExchangeRecordActivity.class, nextStarted());
        RecyclerView lines = bill.findViewById(R.id.rv_record);
        // The later exchange (−80) is row 0 and the earlier check-in (+5) is row 1.
        assertEquals(true, text(row(lines, 0), R.id.tv_content).endsWith("兑换驾驶证皮套  -80"));
        assertEquals(true, text(lines.getChildAt(1), R.id.tv_content).endsWith("签到  +5"));
    }

    /** Today's check-in of oU_li, as the mine page sends it. */
    private void checkIn() throws IOException {
        // Sends the JSON body {"openid":"oU_li"} to the backend's saveCheckData endpoint.
        // execute() blocks until the response arrives, so the check-in is stored before the method
        // returns, and close() releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(backend.server.url() + "saveCheckData")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"openid\":\"oU_li\"}")).build()).execute().close();
    }
}
