// Stand-in for the app's backend: the routes of the answer-skill, icon-skill, secret and post-detail screens (see Api).
package com.example.lejiaxueche.server;

import com.example.lejiaxueche.server.LejServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.lejiaxueche.server.LejServer.row;
import static com.example.lejiaxueche.server.LejServer.str;

class SkillApi {
    static void register(LejServer s) {
        s.route("/queryFreeSkillByTitle", r -> s.where("answerSkills", "subject", r.need("subject", "缺少科目")));
        s.route("/queryIconListInfo", r -> signCategories(s));
        s.route("/queryIconExrInfo", r -> s.where("icons", "category", r.need("name", "缺少分类名称")));
    }

    /** The traffic-sign categories, each with its number of icons. */
    private static Object signCategories(LejServer s) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> icon : s.where("icons", "group", "交通标志大全")) {
            counts.merge(str(icon.get("category")), 1, Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        counts.forEach((name, count) -> list.add(row("name", name, "count", count)));
        return list;
    }
}
