// Stand-in for the app's backend: the routes of the mine page, check-in, points mall, coupons and wallet (see Api).
package com.example.lejiaxueche.server;

import com.example.lejiaxueche.server.LejServer.Fail;
import com.example.lejiaxueche.server.LejServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.lejiaxueche.server.LejServer.TIME;
import static com.example.lejiaxueche.server.LejServer.now;
import static com.example.lejiaxueche.server.LejServer.num;
import static com.example.lejiaxueche.server.LejServer.row;
import static com.example.lejiaxueche.server.LejServer.str;

class MineApi {
    static void register(LejServer s) {
        s.route("/sales/querySalesList", r -> s.table("sales"));
        s.route("/sales/querySalesInfo", r -> sales(s, r));
        s.route("/sales/exchangeSalesByPoint", r -> exchange(s, r));
        s.route("/sales/queryExchangeRecList", r -> latestFirst(s.where("exchanges", "openid", s.user(r).get("openid"))));
        s.route("/point/queryUserPointBill", r -> latestFirst(s.where("pointBills", "openid", s.user(r).get("openid"))));
        s.route("/point/queryUserBusiPointCompletionList", r -> tasks(s, r));
    }

    private static Map<String, Object> sales(LejServer s, Req r) {
        Map<String, Object> sales = s.find("sales", "id", r.need("id", "缺少商品id"));
        if (sales == null) throw new Fail("商品不存在");
        return sales;
    }

    /** Pays a good with the user's points: an exchange record and a negative bill entry. */
    private static Object exchange(LejServer s, Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> sales = sales(s, r);
        long points = (long) num(user.get("points")), price = (long) num(sales.get("pointValue"));
        if (points < price) throw new Fail("积分不足");
        user.put("points", points - price);
        String time = now(TIME);
        s.insert("exchanges", row("openid", user.get("openid"), "salesId", sales.get("id"), "salesName", sales.get("name"),
                "pointValue", price, "createTime", time));
        s.insert("pointBills", row("openid", user.get("openid"), "pointValue", -price, "remarks", "兑换" + sales.get("name"), "createTime", time));
        return row("creditBalance", user.get("points"));
    }

    private static List<Map<String, Object>> latestFirst(List<Map<String, Object>> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** Point tasks; a task is done once today for each of today's bill entries under its name. */
    private static Object tasks(LejServer s, Req r) {
        Object openid = s.user(r).get("openid");
        String today = LocalDate.now().toString();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> task : s.table("pointTasks")) {
            long done = s.where("pointBills", "openid", openid, "remarks", task.get("name")).stream()
                    .filter(b -> str(b.get("createTime")).startsWith(today)).count();
            Map<String, Object> item = new LinkedHashMap<>(task);
            item.put("dayLeftTimes", Math.max(0, (long) num(task.get("dayTimes")) - done));
            list.add(item);
        }
        return list;
    }
}
