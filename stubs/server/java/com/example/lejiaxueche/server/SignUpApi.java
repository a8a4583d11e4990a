// Stand-in for the app's backend: the routes of the sign-up tab screens (school intro and evaluations, coaches, newbie guide, long-distance training) (see Api).
package com.example.lejiaxueche.server;

import com.example.lejiaxueche.server.LejServer.Fail;
import com.example.lejiaxueche.server.LejServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.lejiaxueche.server.LejServer.newest;
import static com.example.lejiaxueche.server.LejServer.num;
import static com.example.lejiaxueche.server.LejServer.str;

class SignUpApi {
    static void register(LejServer s) {
        s.route("/querySimpleSchoolDetail", r -> school(s, r));
        s.route("/querySchoolEvaluateList", r -> evaluations(s, r));
        s.route("/queryCoachRank2", r -> coaches(s, r));
    }

    private static Map<String, Object> school(LejServer s, Req r) {
        Map<String, Object> school = s.find("schools", "schoolId", r.need("schoolId", "请选择驾校"));
        if (school == null) throw new Fail("驾校不存在");
        return school;
    }

    /** A school's evaluations, newest first. */
    private static Object evaluations(LejServer s, Req r) {
        List<Map<String, Object>> list = new ArrayList<>(s.where("schoolEvaluations", "schoolId", school(s, r).get("schoolId")));
        newest(list, "evaluateTime");
        return list;
    }

    /** Coaches by score, with their school's distance from the request's position and their number of students. */
    private static Object coaches(LejServer s, Req r) {
        double lon = num(r.s("longitude")), lat = num(r.s("latitude"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : s.table("teachers")) {
            Map<String, Object> school = s.find("schools", "schoolId", t.get("schoolId"));
            Set<Object> students = new HashSet<>();
            for (Map<String, Object> b : s.where("reservations", "teacherId", t.get("teacherId"))) students.add(b.get("stuId"));
            Map<String, Object> item = new LinkedHashMap<>(t);
            item.put("name", t.get("teacherName"));
            item.put("school_name", t.get("schoolName"));
            item.put("total", t.get("score"));
            item.put("training_num", students.size());
            item.put("distance", lon == 0 && lat == 0 || school == null ? 0 : Api.km(lat, lon, num(school.get("latitude")), num(school.get("longitude"))));
            list.add(item);
        }
        list.sort(Comparator.comparingDouble((Map<String, Object> m) -> num(m.get("total"))).reversed());
        return list;
    }
}
