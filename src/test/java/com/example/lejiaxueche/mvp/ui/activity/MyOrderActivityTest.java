/*
 * Adds one paid order for oU_li to the backend's orders table, opens 我的订单, waits for the row, and
 * checks its product name and status text. It then taps the row and builds OrderDetailsActivity
 * from the recorded intent. The details are asserted right after setup() without waiting, so that
 * screen must fill its fields while it is created.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    /** 我的订单 (opened by the Mine tab without extras) lists the user's paid sign-up order; a tap shows its details. */
    @Test
    public void ordersListAndTapShowsDetails() throws InterruptedException {
        // The order is added before the activity is built, so the list request finds it.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", "OS20240302102000001");
        order.put("openid", "oU_li");
        order.put("productName", "蜀山驾校 普通班");
        order.put("orderTotalFee", 3980L);
        // Status "2" is expected to be shown as "已付款" in the list.
        order.put("orderStatus", "2");
        // A compact yyyyMMddHHmmss time. The details screen is expected to format it as
        // "2024-03-02 10:20", dropping the seconds.
        order.put("orderCreateTime", "20240302102000");
        backend.server.table("orders").add(order);
        Application app = RuntimeEnvironment.getApplication();
        // Matches the order's openid, so the list shows this order.
        SPUtils.putString(app, "open_id", "oU_li");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, new Intent(app, MyOrderActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        ServerRule.await(() -> list.getChildCount() > 0);

        assertEquals("蜀山驾校 普通班", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_productName)).getText().toString());
        assertEquals("已付款", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_state)).getText().toString());
        // Tapping the row view itself, not a child view, is what starts the details screen.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());

        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        assertEquals("订单号：OS20240302102000001", ((TextView) details.findViewById(R.id.tv_order_id)).getText().toString());
        // A total fee of 3980 is expected as "订单金额：3980元", with no decimal places.
        assertEquals("订单金额：3980元", ((TextView) details.findViewById(R.id.tv_order_totalFee)).getText().toString());
        assertEquals("下单时间：2024-03-02 10:20", ((TextView) details.findViewById(R.id.tv_order_create_time)).getText().toString());
    }
}
