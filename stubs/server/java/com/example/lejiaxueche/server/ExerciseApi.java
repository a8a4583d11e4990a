// Stand-in for the app's backend: the routes of the theory study screens (exercise, mock exam, chapters, special topics, wrong and collected questions) (see Api).
package com.example.lejiaxueche.server;

import com.example.lejiaxueche.server.LejServer.Fail;
import com.example.lejiaxueche.server.LejServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.lejiaxueche.server.LejServer.row;
import static com.example.lejiaxueche.server.LejServer.str;

class ExerciseApi {
    static void register(LejServer s) {
        ExerciseApi api = new ExerciseApi(s);
        // question bank download (licence type rankType, subject)
        s.route("/listExercise", r -> api.questions(r.s("subject"), r.s("rankType")));
        s.route("/queryExamInfo", r -> api.questions(r.s("subject"), r.s("rankType")));
        s.route("/listPointByRank", api::points);
        s.route("/queryQuestionIndexByTopicType", api::points);
        s.route("/queryExamVersion", r -> str(api.bank(r.s("rankType")).get("examVersion")));
        s.route("/setRank", r -> {
            s.user(r).put("rankType", r.need("rankType", "缺少车型"));
            return null;
        });
        s.route("/queryRankInfo", api::rankInfo);
        // practice screens
        s.route("/listChapterIds", api::chapters);
        s.route("/queryExamRule", api::examRule);
        s.route("/queryErrexerciseList2", api::errors);
    }

    private final LejServer s;

    private ExerciseApi(LejServer s) {
        this.s = s;
    }

    private List<Map<String, Object>> questions(String subject, String rankType) {
        return s.where("questions", "subject", subject, "rank_type", rankType);
    }

    /** The bank of a licence type; refused when there is none. */
    private Map<String, Object> bank(String rankType) {
        Map<String, Object> bank = s.find("examBanks", "rank_type", rankType);
        if (bank == null) throw new Fail("该车型题库暂未开放");
        return bank;
    }

    /** Special topics: the subject's questions grouped by their point, with the ids of each. */
    private Object points(Req r) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> q : questions(r.s("subject"), r.s("rankType"))) {
            Map<String, Object> p = s.find("points", "exerciseid", q.get("exerciseid"));
            if (p == null) continue;
            Map<String, Object> g = groups.computeIfAbsent(str(p.get("pointName")), name -> row("rankType", q.get("rank_type"),
                    "subject", q.get("subject"), "pointName", name, "exerciseids", "", "count", 0));
            g.put("exerciseids", (str(g.get("exerciseids")).isEmpty() ? "" : g.get("exerciseids") + ",") + q.get("exerciseid"));
            g.put("count", (int) g.get("count") + 1);
        }
        return new ArrayList<>(groups.values());
    }

    /** Update day and size of the subject 1 and subject 4 banks. */
    private Object rankInfo(Req r) {
        Map<String, Object> bank = bank(r.s("rank_type"));
        List<Object> list = new ArrayList<>();
        for (String subject : new String[]{"1", "4"}) {
            list.add(row("subject", subject, "update_time", bank.get("update_time"), "count", questions(subject, r.s("rank_type")).size()));
        }
        return list;
    }

    private Object chapters(Req r) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> q : questions(r.s("subject"), r.s("rankType"))) {
            Map<String, Object> c = s.find("chapters", "chapterId", q.get("chapterId"));
            Map<String, Object> g = groups.computeIfAbsent(str(q.get("chapterId")), id -> row("chapterId", id,
                    "chapterName", c == null ? id : c.get("chapterName"), "count", 0));
            g.put("count", (int) g.get("count") + 1);
        }
        return new ArrayList<>(groups.values());
    }

    /** Subject 1: 100 questions in 45 minutes, subject 4: 50 in 30; as many as the bank holds; pass at 90. */
    private Object examRule(Req r) {
        boolean four = "4".equals(r.s("subject"));
        int count = Math.min(four ? 50 : 100, questions(r.s("subject"), r.s("rankType")).size());
        if (count == 0) throw new Fail("暂无考试题目");
        return row("examTime", four ? 30 : 45, "topicCount", count, "passScore", 90);
    }

    /** The user's wrong questions with the question's own fields. */
    private Object errors(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : s.where("errorRecords", "openid", str(s.user(r).get("openid")), "subject", r.s("subject"), "rankType", r.s("rankType"))) {
            Map<String, Object> item = new LinkedHashMap<>(e);
            Map<String, Object> q = s.find("questions", "exerciseid", e.get("exerciseid"));
            if (q != null) item.putAll(q);
            list.add(item);
        }
        return list;
    }
}
