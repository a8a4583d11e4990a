// Stand-in for the app's backend: the routes of the subject 2 and 3 pages, syllabus, failure points, exam objectives and route (see Api).
package com.example.lejiaxueche.server;

import com.example.lejiaxueche.server.LejServer.Fail;
import com.example.lejiaxueche.server.LejServer.Req;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.example.lejiaxueche.server.LejServer.num;
import static com.example.lejiaxueche.server.LejServer.row;

class PracticeApi {
    static void register(LejServer s) {
        // my coach and progress in subject 2/3: table stuSubjects (stuId, subject, teacherId, scoreDesc, listPro)
        s.route("/getTeacherInfoStu", r -> {
            Map<String, Object> mine = s.find("stuSubjects", "stuId", r.need("stuId", "未绑定驾校"), "subject", r.need("subject", "缺少科目"));
            return mine == null ? null : row("teacherId", mine.get("teacherId"));
        });
        s.route("/course/getCourseTecherDetail", r -> {
            Map<String, Object> teacher = s.find("teachers", "teacherId", r.need("teacherId", "缺少教练"));
            if (teacher == null) throw new Fail("教练不存在");
            return teacher;
        });
        s.route("/listStuPro", r -> {
            Map<String, Object> mine = s.find("stuSubjects", "stuId", r.need("stuId", "未绑定驾校"), "subject", r.need("subject", "缺少科目"), "teacherId", r.s("teacherId"));
            if (mine == null) throw new Fail("暂无学习进度");
            return row("dto", row("scoreDesc", mine.get("scoreDesc")), "listPro", mine.get("listPro"));
        });
        // failure points of a subject, most failed first; a point's detail rows; exam-site routes
        s.route("/queryImiFailPointList", r -> {
            List<Map<String, Object>> list = s.where("failPoints", "subject", r.need("subject", "缺少科目"));
            list.sort(Comparator.comparingDouble((Map<String, Object> m) -> num(m.get("stuNum"))).reversed());
            return Api.page(list, r.i("pageNum", 1), r.i("limit", -1));
        });
        s.route("/queryImiFailPointContentList", r -> Api.page(s.where("failPointContents",
                "deductId", r.need("deductId", "缺少考点"), "subject", r.s("subject")), r.i("pageNum", 1), r.i("limit", -1)));
        s.route("/queryImiSiteRouteAllList", r -> Api.page(s.table("examRoutes"), r.i("pageNum", 1), r.i("limit", -1)));
    }
}
