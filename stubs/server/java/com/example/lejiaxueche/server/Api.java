// Stand-in for the app's backend: the routes of LejServer, path -> handler, grouped by the screens that call them.
package com.example.lejiaxueche.server;

import com.example.lejiaxueche.server.LejServer.Fail;
import com.example.lejiaxueche.server.LejServer.Req;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.lejiaxueche.server.LejServer.TIME;
import static com.example.lejiaxueche.server.LejServer.newest;
import static com.example.lejiaxueche.server.LejServer.now;
import static com.example.lejiaxueche.server.LejServer.num;
import static com.example.lejiaxueche.server.LejServer.row;
import static com.example.lejiaxueche.server.LejServer.str;

class Api {

    static void register(LejServer s) {
        Api api = new Api(s);
        // login
        s.route("/sendSms", api::sendSms);
        s.route("/appLogin", api::login);
        s.route("/getUserInfoByMobile", r -> api.profile(api.s.find("users", "mobile", r.need("mobile", "手机号不能为空"))));
        s.route("/queryAppVersion", api::appVersion);
        // sign-up tab
        s.route("/QuerySignUpInfoNew", api::signUpInfo);
        s.route("/findSignUpedCount", r -> api.s.table("students").size());
        s.route("/operation/listSchoolSignup", api::signUpNotices);
        s.route("/operation/listSchoolAnnouncementInfoByPage", r -> api.s.where("announcements", "schoolId", r.need("schoolId", "未绑定驾校")));
        s.route("/querySchoolList2", api::schools);
        s.route("/jxop/api/listAllAdverEffect", r -> api.s.where("ads", "parentCode", r.need("parentCode", "缺少广告位")));
        s.route("/getAdvertisementArea", r -> api.s.where("ads", "productType", r.need("productType", "缺少广告位")));
        // mine tab
        s.route("/queryUserCouponList", r -> api.s.where("coupons", "holderOpenid",
                r.s("holderOpenid") != null ? r.s("holderOpenid") : r.need("openid", "请先登录"), "couponStatus", r.s("couponStatus")));
        s.route("/QueryLoginDays", r -> ChronoUnit.DAYS.between(LocalDate.parse(str(api.s.user(r).get("registerDate"))), LocalDate.now()) + 1);
        s.route("/queryLatestData", api::signInState);
        s.route("/saveCheckData", api::signIn);
        s.route("/community/queryCreditBalance", r -> row("creditBalance", api.s.user(r).get("points")));
        s.route("/income/queryAllBalance", r -> api.s.user(r).get("balance"));
        s.route("/getNewStuSubjectAndExamCount", api::examProcess);
        // subjects 1 and 4
        s.route("/examDataAnalysis", api::examAnalysis);
        s.route("/queryMemory", api::memory);
        s.route("/queryIfVipExerciseUser", r -> api.isVip(str(api.s.user(r).get("openid"))));
        s.route("/listVipExam", r -> api.s.where("vipExams", "subject", r.s("subject"), "rank_type", r.s("rank_type")));
        s.route("/queryProductListNew", api::products);
        s.route("/queryExamFreeActivityDeadline", r -> api.s.config.get("freeExamDeadline"));
        // community posts, replies, likes (H5Agent, VideoPlayer, TrainingReview, Exercise)
        s.route("/community/listCommunityContentByDifLabelCode", api::posts);
        s.route("/community/queryPostDataById", api::post);
        s.route("/community/addClickNumber", api::addClick);
        s.route("/community/getReply", api::replies);
        s.route("/community/reply", api::reply);
        s.route("/community/changeLikeNum", api::like);
        s.route("/wxMsgSecCheck", api::checkText);
        // exercises
        s.route("/updateStuExamRecord", r -> api.record("examRecords", r));
        s.route("/addSimulationRecond", r -> {
            r.need("score", "缺少成绩");
            return api.record("simulations", r);
        });
        s.route("/addErrorRecords", api::addErrors);
        s.route("/updateStuCollection", api::collect);
        s.route("/queryCollexerciseList2", api::collections);
        s.route("/addMemory", api::addMemory);
        // long-distance training
        s.route("/queryLatestTourProductInfo", api::latestTour);
        s.route("/queryTourProductInfo", r -> api.tour(r.s("productId")));
        s.route("/beforeTourProductInfoList", api::pastTours);
        s.route("/tourParticipantsList", api::participants);
        s.route("/jxop/api/queryIntroduceMessage", r -> api.s.table("sponsors"));
        s.route("/jxop/api/photo/tourPictureUpload", r -> api.uploads(r).get(0));
        s.route("/payfee/payTourSignupFee", api::payTour);
        // orders and payment (nothing here ever marks an order paid)
        s.route("/activity/onlineSignUp", api::signUpOrder);
        s.route("/payfee/payOnlineSignUpFee", api::paySignUp);
        s.route("/payfee/payProductInfo", api::payProduct);
        // evaluations
        s.route("/pictureUpload", api::uploads);
        s.route("/insertSchoolEvaluateInfo", api::schoolEvaluate);
        s.route("/insertEvaluateAppendData", api::appendEvaluate);
        s.route("/insertTeacherCourseEvaluateInfo", api::courseEvaluate);
        // the routes of each screen group
        ExerciseApi.register(s);
        SkillApi.register(s);
        PracticeApi.register(s);
        BookingApi.register(s);
        SignUpApi.register(s);
        MineApi.register(s);
        OrderApi.register(s);
        ClassTypeApi.register(s);
    }

    private final LejServer s;

    private Api(LejServer s) {
        this.s = s;
    }

    // ---- login ----

    private Object sendSms(Req r) {
        String mobile = r.need("msisdn", "手机号不能为空");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(mobile, code);
        // The code is only printed to the server console here, never sent as a text message, so a
        // tester reads it from the log; it stays in smsCodes until a login with that mobile
        // removes it.
        System.out.println("[LejServer] SMS to " + mobile + ": " + code);
        return null;
    }

    private Object login(Req r) {
        String mobile = r.need("mobile", "手机号不能为空");
        if (!s.codeOk(mobile, r.need("code", "验证码不能为空"))) throw new Fail("验证码错误");
        s.smsCodes.remove(mobile);
        Map<String, Object> user = s.find("users", "mobile", mobile);
        if (user == null) {
            String name = "学员" + mobile.substring(7);
            user = s.insert("users", row("openid", s.newId("o"), "mobile", mobile, "username", name, "nickname", name,
                    "avatarUrl", "", "registerDate", LocalDate.now().toString(), "points", 0L, "balance", 0L));
        }
        return row("openid", user.get("openid"), "username", user.get("username"));
    }

    private Object profile(Map<String, Object> user) {
        if (user == null) throw new Fail("用户不存在");
        return row("openid", user.get("openid"), "nickname", user.get("nickname"), "username", user.get("username"),
                "avatarUrl", user.get("avatarUrl"), "mobile", user.get("mobile"));
    }

    /** result is true when the request's versionNumber is older than the seed's latest version. */
    private Object appVersion(Req r) {
        @SuppressWarnings("unchecked")
        Map<String, Object> latest = (Map<String, Object>) s.config.get("appVersion");
        int[] have = version(r.s("versionNumber")), last = version(str(latest.get("versionNumber")));
        boolean older = false;
        for (int i = 0; i < 3 && !older; i++) {
            if (have[i] != last[i]) {
                older = have[i] < last[i];
                break;
            }
        }
        return older ? row("result", true, "appUpdateDto", latest) : row("result", false);
    }

    private static int[] version(String text) {
        int[] v = new int[3];
        String[] parts = text == null ? new String[0] : text.split("\\.");
        for (int i = 0; i < 3 && i < parts.length; i++) v[i] = (int) num(parts[i].replaceAll("\\D", ""));
        return v;
    }

    // ---- sign-up tab ----

    private Object signUpInfo(Req r) {
        Map<String, Object> stu = s.find("students", "openid", r.need("openid", "请先登录"));
        if (stu == null) return row("signUp", false);
        Map<String, Object> info = new LinkedHashMap<>(stu);
        info.put("signUp", true);
        return info;
    }

    /** The ten latest sign-ups, names masked. */
    private Object signUpNotices(Req r) {
        List<Map<String, Object>> stus = new ArrayList<>(s.table("students"));
        newest(stus, "signUpTime");
        List<Object> notices = new ArrayList<>();
        for (Map<String, Object> stu : stus.subList(0, Math.min(10, stus.size()))) {
            String name = str(stu.get("stuName"));
            notices.add(row("fomateTime", str(stu.get("signUpTime")).substring(5, 10), "stuName", name.charAt(0) + "**"));
        }
        return notices;
    }

    /** Schools of the city with the distance from the request's position, sorted by query_type. */
    private Object schools(Req r) {
        double lon = num(r.s("longitude")), lat = num(r.s("latitude"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> school : s.where("schools", "city", r.s("city"))) {
            Map<String, Object> item = new LinkedHashMap<>(school);
            item.put("distance", lon == 0 && lat == 0 ? 0 : km(lat, lon, num(school.get("latitude")), num(school.get("longitude"))));
            list.add(item);
        }
        String sort = String.valueOf(r.s("query_type"));
        String key = sort.equals("distance") ? "distance" : sort.equals("price") ? "price" : sort.equals("pass_rate") ? "passRate" : "total";
        Comparator<Map<String, Object>> order = Comparator.comparingDouble(m -> num(m.get(key)));
        list.sort(key.equals("distance") || key.equals("price") ? order : order.reversed());
        return list;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    // ---- mine tab ----

    private Object signInState(Req r) {
        String openid = r.need("openid", "请先登录");
        LocalDate today = LocalDate.now();
        boolean checked = s.find("checkins", "openid", openid, "date", today.toString()) != null;
        LocalDate last = checked ? today : today.minusDays(1);
        int days = streak(openid, last);
        int cycle = days == 0 ? 0 : (days - 1) % 7 + 1;
        LocalDate first = cycle == 0 ? today : last.minusDays(cycle - 1);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) dates.add(first.plusDays(i).format(DateTimeFormatter.ofPattern("MM.dd")));
        return row("checkData", row("continueDays", cycle), "dateList", dates, "todayCheck", checked ? "1" : "0");
    }

    private int streak(String openid, LocalDate last) {
        int days = 0;
        while (s.find("checkins", "openid", openid, "date", last.minusDays(days).toString()) != null) days++;
        return days;
    }

    /** Today's check-in: points per check-in from the seed, doubled on every 7th day in a row. */
    private Object signIn(Req r) {
        Map<String, Object> user = s.user(r);
        String openid = str(user.get("openid"));
        LocalDate today = LocalDate.now();
        if (s.find("checkins", "openid", openid, "date", today.toString()) != null) throw new Fail("今天已签到");
        s.insert("checkins", row("openid", openid, "date", today.toString()));
        long points = (long) num(s.config.get("checkInPoints")) * (streak(openid, today) % 7 == 0 ? 2 : 1);
        user.put("points", (long) num(user.get("points")) + points);
        s.insert("pointBills", row("openid", openid, "pointValue", points, "remarks", "签到", "createTime", now(TIME)));
        return row("pointValue", points);
    }

    /** Subjects "1" up to the student's current subject. */
    private Object examProcess(Req r) {
        Map<String, Object> stu = s.find("students", "stuId", r.need("stuId", "未绑定驾校"));
        if (stu == null) throw new Fail("学员不存在");
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= num(stu.get("subject")); i++) list.add(row("subject", String.valueOf(i)));
        return list;
    }

    // ---- subjects 1 and 4 ----

    private Object examAnalysis(Req r) {
        String openid = str(s.user(r).get("openid")), subject = r.s("subject"), rank = r.s("rankType");
        List<Map<String, Object>> sims = s.where("simulations", "openid", openid, "subject", subject, "rankType", rank);
        double sum = 0;
        for (Map<String, Object> sim : sims) sum += num(sim.get("score"));
        List<Map<String, Object>> errors = s.where("errorRecords", "openid", openid, "subject", subject, "rankType", rank);
        int today = 0;
        for (Map<String, Object> e : errors) if (str(e.get("createTime")).startsWith(LocalDate.now().toString())) today++;
        Set<String> done = new HashSet<>();
        for (Map<String, Object> rec : s.where("examRecords", "openid", openid, "subject", subject, "rankType", rank)) done.add(str(rec.get("exerciseid")));
        return row("exam2SimulDto", row("avgScore", sims.isEmpty() ? "" : String.valueOf(Math.round(sum / sims.size())), "scoreCount", sims.size()),
                "exam2StuErrDto", row("errCount", errors.size(), "todayErrCount", today),
                "examStuExerciseDto", row("exerciseCount", String.valueOf(done.size()),
                        "totalCount", s.where("questions", "subject", subject, "rank_type", rank).size()));
    }

    /** The saved index of (openid, subject, rankType, topicTypes), "" when none. */
    private Object memory(Req r) {
        Map<String, Object> m = s.find("memories", "openid", r.s("openid"), "subject", r.s("subject"), "rankType", r.s("rankType"), "topicTypes", r.s("topicTypes"));
        return m == null ? "" : str(m.get("index"));
    }

    private Object addMemory(Req r) {
        String openid = str(s.user(r).get("openid"));
        String index = r.need("index", "缺少题目序号");
        Map<String, Object> m = s.find("memories", "openid", openid, "subject", r.s("subject"), "rankType", r.s("rankType"), "topicTypes", r.s("topicTypes"));
        if (m == null) m = s.insert("memories", row("openid", openid, "subject", r.s("subject"), "rankType", r.s("rankType"), "topicTypes", r.s("topicTypes")));
        m.put("index", index);
        return null;
    }

    /** VIP = a paid question-bank order (orderId "VP..."); only a test can mark an order paid. */
    private boolean isVip(String openid) {
        for (Map<String, Object> o : s.where("orders", "openid", openid)) {
            if (str(o.get("orderId")).startsWith("VP") && !str(o.get("orderStatus")).equals("1")) return true;
        }
        return false;
    }

    private Object products(Req r) {
        List<String> types = Arrays.asList(String.valueOf(r.s("productType")).split(","));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : s.where("products", "status", r.s("status"))) {
            if (r.s("productType") == null || types.contains(str(p.get("productType")))) list.add(p);
        }
        return list;
    }

    // ---- community ----

    /** Posts by parentCode/labelCode/postType and keywords; sortType "1" newest, "2" most liked, else most viewed; paged. */
    private Object posts(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        String words = r.s("keywords") == null ? "" : r.s("keywords");
        for (Map<String, Object> post : s.where("posts", "parentCode", r.s("parentCode"), "labelCode", r.s("labelCode"), "postType", r.s("postType"))) {
            if (str(post.get("title")).contains(words)) list.add(post);
        }
        String sort = String.valueOf(r.s("sortType"));
        String key = sort.equals("1") ? "createTime" : sort.equals("2") ? "likeNum" : "viewNum";
        list.sort(Comparator.comparing((Map<String, Object> m) -> key.equals("createTime") ? str(m.get(key)) : String.format("%012.0f", num(m.get(key)))).reversed());
        return page(list, r.i("page", 1), r.i("limit", -1));
    }

    /** One page of limit rows (page from 1); a request without a limit (-1) gets all, limit 0 none. */
    static List<Map<String, Object>> page(List<Map<String, Object>> list, int page, int limit) {
        if (limit < 0) return list;
        int from = Math.min(list.size(), Math.max(0, page - 1) * limit);
        return list.subList(from, Math.min(list.size(), from + limit));
    }

    private Map<String, Object> postRow(Req r) {
        Map<String, Object> post = s.find("posts", "postId", r.need("postId", "缺少帖子id"));
        if (post == null) throw new Fail("内容不存在");
        return post;
    }

    /** A post with this user's like id ("" = not liked). */
    private Object post(Req r) {
        Map<String, Object> post = new LinkedHashMap<>(postRow(r));
        post.put("likeId", likeId(r.s("openid"), "3", post.get("postId")));
        return post;
    }

    private Object addClick(Req r) {
        Map<String, Object> post = postRow(r);
        post.put("viewNum", (long) num(post.get("viewNum")) + 1);
        return post.get("viewNum");
    }

    private String likeId(String openid, String type, Object target) {
        Map<String, Object> like = s.find("likes", "openid", openid, "likeType", type, "evaluateId", target);
        return like == null ? "" : str(like.get("likeId"));
    }

    /** Replies of a post (or tour product / question), newest first, paged, with this user's like id. */
    private Object replies(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reply : s.where("replies", "postId", r.need("postId", "缺少帖子id"))) {
            Map<String, Object> item = new LinkedHashMap<>(reply);
            item.put("likeId", likeId(r.s("openid"), "4", reply.get("replyId")));
            list.add(item);
        }
        newest(list, "createTimeStr");
        return page(list, r.i("page", 1), r.i("limit", -1));
    }

    private Object reply(Req r) {
        String postId = r.need("postId", "缺少帖子id");
        String content = r.need("replyContent", "评论内容不能为空");
        Map<String, Object> user = s.user(r.s("replyOpenid"));
        if (user == null) throw new Fail("请先登录");
        Map<String, Object> quoted = s.user(r.s("reReplyOpenid"));
        boolean anonymous = str(r.s("anonymousFlag")).equals("1");
        return s.insert("replies", row("replyId", s.newId("rp"), "postId", postId, "replyOpenid", user.get("openid"),
                "userName", anonymous ? "匿名用户" : user.get("nickname"), "avatarUrl", user.get("avatarUrl"),
                "replyContent", content, "reReplyContent", r.s("reReplyContent") == null ? "" : r.s("reReplyContent"),
                "reReplyOpenid", quoted == null ? "" : quoted.get("openid"), "reUserName", quoted == null ? "" : quoted.get("nickname"),
                "replyType", r.s("replyType"), "anonymousFlag", anonymous ? "1" : "0", "likeNum", 0L, "createTimeStr", now(TIME)));
    }

    /** Toggles a like on a post (likeType 3) or reply (4): with a likeId it unlikes. */
    private Object like(Req r) {
        String openid = str(s.user(r).get("openid"));
        String type = r.need("likeType", "缺少点赞类型");
        Map<String, Object> target = type.equals("3") ? s.find("posts", "postId", r.s("evaluateId")) : s.find("replies", "replyId", r.s("evaluateId"));
        if (target == null) throw new Fail("内容不存在");
        String old = likeId(openid, type, r.s("evaluateId"));
        if (r.s("likeId") != null && !r.s("likeId").isEmpty()) {
            if (old.isEmpty()) throw new Fail("尚未点赞");
            s.table("likes").remove(s.find("likes", "likeId", old));
            target.put("likeNum", (long) num(target.get("likeNum")) - 1);
            return row("likeId", "");
        }
        if (!old.isEmpty()) throw new Fail("已点赞");
        String id = s.newId("lk");
        s.insert("likes", row("likeId", id, "likeType", type, "evaluateId", r.s("evaluateId"), "openid", openid));
        target.put("likeNum", (long) num(target.get("likeNum")) + 1);
        return row("likeId", id);
    }

    @SuppressWarnings("unchecked")
    private Object checkText(Req r) {
        String content = r.need("content", "内容不能为空");
        for (Object word : (List<Object>) s.config.get("bannedWords")) {
            if (content.contains(str(word))) throw new Fail("内容含有违规信息");
        }
        return null;
    }

    // ---- exercises ----

    /** Stores the request's fields as one row of a user's records. */
    private Object record(String table, Req r) {
        s.user(r);
        Map<String, Object> rec = new LinkedHashMap<>(r.p);
        rec.remove("body");
        rec.put("createTime", now(TIME));
        return s.insert(table, rec);
    }

    /** Wrong answers: one row per id of the comma list exerciseid, kept once. */
    private Object addErrors(Req r) {
        String openid = str(s.user(r).get("openid"));
        for (String id : r.need("exerciseid", "缺少题目id").split(",")) {
            if (s.find("errorRecords", "openid", openid, "exerciseid", id) == null) {
                s.insert("errorRecords", row("openid", openid, "exerciseid", id, "subject", r.s("subject"), "rankType", r.s("rankType"), "createTime", now(TIME)));
            }
        }
        return null;
    }

    /** Toggles a question in the user's collection; returns whether it is now collected. */
    private Object collect(Req r) {
        String openid = str(s.user(r).get("openid"));
        String id = r.need("exerciseid", "缺少题目id");
        Map<String, Object> old = s.find("collections", "openid", openid, "exerciseid", id);
        if (old != null) s.table("collections").remove(old);
        else s.insert("collections", row("openid", openid, "exerciseid", id, "subject", r.s("subject"), "rankType", r.s("rankType"), "createTime", now(TIME)));
        return row("collected", old == null);
    }

    /** Collected questions with the question's own fields. */
    private Object collections(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : s.where("collections", "openid", str(s.user(r).get("openid")), "subject", r.s("subject"), "rankType", r.s("rankType"))) {
            Map<String, Object> item = new LinkedHashMap<>(c);
            Map<String, Object> q = s.find("questions", "exerciseid", c.get("exerciseid"));
            if (q != null) item.putAll(q);
            list.add(item);
        }
        return list;
    }

    // ---- long-distance training ----

    private Map<String, Object> tour(String productId) {
        Map<String, Object> tour = s.find("tours", "productId", productId);
        if (tour == null) throw new Fail("活动不存在");
        return tour;
    }

    /** The open tour that starts last. */
    private Object latestTour(Req r) {
        Map<String, Object> latest = null;
        for (Map<String, Object> t : s.table("tours")) {
            if (str(t.get("expDate")).compareTo(now(TIME)) >= 0 && (latest == null || str(t.get("effDate")).compareTo(str(latest.get("effDate"))) > 0)) latest = t;
        }
        if (latest == null) throw new Fail("暂无活动");
        return latest;
    }

    /** Finished tours, latest first, paged. */
    private Object pastTours(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : s.table("tours")) if (str(t.get("expDate")).compareTo(now(TIME)) < 0) list.add(t);
        newest(list, "effDate");
        return page(list, r.i("page", 1), r.i("limit", -1));
    }

    private Object participants(Req r) {
        List<String> avatars = new ArrayList<>();
        for (Map<String, Object> p : s.where("tourParticipants", "productId", tour(r.s("productId")).get("productId"))) avatars.add(str(p.get("avatarUrl")));
        return row("participantsCount", avatars.size(), "avatarUrlList", avatars);
    }

    private Object payTour(Req r) {
        Map<String, Object> tour = tour(r.s("productId"));
        String time = now(TIME);
        if (time.compareTo(str(tour.get("effDate"))) < 0 || time.compareTo(str(tour.get("expDate"))) > 0) throw new Fail("报名时间已截止！");
        Map<String, Object> order = order("LD", s.user(r), tour.get("productName"), r.need("orderAmount", "缺少金额"));
        order.put("productId", tour.get("productId"));
        order.put("driverLicence", r.s("driverLicence"));
        return payParams(order, r.s("payWay"));
    }

    // ---- orders and payment ----

    private Map<String, Object> order(String prefix, Map<String, Object> user, Object name, Object fee) {
        return s.insert("orders", row("id", s.newId("od"), "orderId", prefix + now("yyyyMMddHHmmss") + s.newId(""),
                "openid", user.get("openid"), "productName", name, "orderTotalFee", fee, "orderStatus", "1", "orderCreateTime", now("yyyyMMddHHmmss")));
    }

    /** Pay parameters for the order; the order stays unpaid. */
    private Object payParams(Map<String, Object> order, String payWay) {
        if (!"alipay_app".equals(payWay) && !"wxpay_app".equals(payWay)) throw new Fail("不支持的支付方式");
        order.put("payWay", payWay);
        if (payWay.equals("alipay_app")) {
            // This orderStr is only unencoded key=value pairs with no sign or sign_type. Alipay's
            // app payment needs a signed order string, so a real Alipay client cannot pay with it.
            return row("orderStr", "app_id=" + s.config.get("payAppId") + "&out_trade_no=" + order.get("orderId")
                    + "&total_amount=" + order.get("orderTotalFee") + "&subject=" + order.get("productName"));
        }
        String nonce = Long.toHexString(s.random.nextLong()), time = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepayId here is just "wx" plus the order id, with no call to WeChat Pay. paySign is
        // the hex of Java's String.hashCode over orderId, nonce and time, whereas WeChat Pay
        // expects a prepay id it issued itself and a signature over the parameters made with the
        // merchant key.
        return row("mchId", s.config.get("mchId"), "prepayId", "wx" + order.get("orderId"), "nonceStr", nonce, "timeStamp", time,
                "paySign", Integer.toHexString((order.get("orderId") + nonce + time).hashCode()));
    }

    /** The online sign-up "lock order"; a chosen coupon is used up. */
    private Object signUpOrder(Req r) {
        Map<String, Object> user = s.user(r);
        String name = r.need("stuName", "请填写姓名");
        r.need("stuTel", "请填写手机号");
        r.need("idcardNo", "请填写身份证号");
        Map<String, Object> school = s.find("schools", "schoolId", r.need("intentionSchoolId", "请选择驾校"));
        if (school == null) throw new Fail("驾校不存在");
        Map<String, Object> cls = s.find("classes", "class_instance_id", r.need("intentionClassId", "请选择班型"));
        if (cls == null) throw new Fail("班型不存在");
        if (r.s("couponDetailId") != null) {
            Map<String, Object> coupon = s.find("coupons", "couponDetailId", r.s("couponDetailId"), "holderOpenid", user.get("openid"));
            if (coupon == null || num(coupon.get("couponStatus")) == 2) throw new Fail("优惠券不可用");
            coupon.put("couponStatus", 2L);
        }
        Map<String, Object> order = order("OS", user, school.get("schoolName") + " " + cls.get("class_type"), r.need("choosedClassPrice", "缺少金额"));
        order.put("stuName", name);
        order.put("schoolId", school.get("schoolId"));
        order.put("classId", cls.get("class_instance_id"));
        order.put("couponDetailId", r.s("couponDetailId"));
        return row("id", order.get("id"), "orderId", order.get("orderId"));
    }

    private Object paySignUp(Req r) {
        Map<String, Object> order = s.find("orders", "orderId", r.need("orderId", "缺少订单号"), "openid", str(s.user(r).get("openid")));
        if (order == null) throw new Fail("订单不存在");
        if (!str(order.get("orderStatus")).equals("1")) throw new Fail("订单已支付");
        return payParams(order, r.s("payWay"));
    }

    /** A product (VIP question bank) order at the product's own fee. */
    @SuppressWarnings("unchecked")
    private Object payProduct(Req r) {
        Object data = r.o("data");
        Map<String, Object> product = s.find("products", "productId", data instanceof Map ? ((Map<String, Object>) data).get("productId") : null);
        if (product == null) throw new Fail("商品不存在");
        Map<String, Object> order = order("VP", s.user(r), product.get("productName"), product.get("fee"));
        order.put("productId", product.get("productId"));
        return payParams(order, r.s("payWay"));
    }

    // ---- evaluations ----

    /** Stored uploads as URLs the server serves. */
    private List<String> uploads(Req r) {
        if (r.files.isEmpty()) throw new Fail("未收到图片");
        List<String> urls = new ArrayList<>();
        for (String name : r.files) urls.add(r.base + "files/" + name);
        return urls;
    }

    @SuppressWarnings("unchecked")
    private Object schoolEvaluate(Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> school = s.find("schools", "schoolId", r.need("schoolId", "请选择驾校"));
        if (school == null) throw new Fail("驾校不存在");
        Object pictures = r.o("picturePath");
        Map<String, Object> e = s.insert("schoolEvaluations", row("evaluateId", s.newId("ev"), "schoolId", school.get("schoolId"),
                "schoolName", school.get("schoolName"), "openid", user.get("openid"), "nickname", r.s("nickname"), "avatarUrl", user.get("avatarUrl"),
                "evaluateContent", r.need("evaluateContent", "请填写评价内容"), "isAnonymous", r.s("isAnonymous"), "labelCodes", r.s("labelCodes"),
                "score", num(r.s("score")), "picturePath", pictures instanceof List ? pictures : new ArrayList<>(),
                "teachService", r.i("teachService", 0), "learnSpeed", r.i("learnSpeed", 0), "environment", r.i("environment", 0),
                "evaluateTime", now("yyyyMMddHHmmss"), "evaluateTimeStr", now("yyyy-MM-dd"), "likeNum", 0L, "flag", false));
        double sum = 0;
        List<Map<String, Object>> all = s.where("schoolEvaluations", "schoolId", school.get("schoolId"));
        for (Map<String, Object> one : all) sum += num(one.get("score"));
        school.put("total", Math.round(sum / all.size() * 10) / 10.0);
        return e.get("evaluateId");
    }

    private Object appendEvaluate(Req r) {
        Map<String, Object> e = s.find("schoolEvaluations", "evaluateId", r.need("evaluateId", "缺少评价id"), "openid", str(s.user(r).get("openid")));
        if (e == null) throw new Fail("评价不存在");
        e.put("appendContent", r.need("appendContent", "请填写追评内容"));
        e.put("appendPicturePath", r.o("appendPicturePath") instanceof List ? r.o("appendPicturePath") : new ArrayList<>());
        e.put("appendTime", now(TIME));
        return null;
    }

    /** A lesson's evaluation; the reservation is then marked evaluated. */
    private Object courseEvaluate(Req r) {
        Map<String, Object> user = s.user(r);
        Map<String, Object> booking = s.find("reservations", "reserveId", r.need("reserveId", "缺少预约id"));
        if (booking == null) throw new Fail("预约不存在");
        if (num(booking.get("evaluateFlag")) != 0) throw new Fail("该课程已评价");
        booking.put("evaluateFlag", 1L);
        Map<String, Object> e = row("evaluateId", s.newId("ce"), "openid", user.get("openid"), "nickname", r.s("nickname"),
                "teacherId", r.s("teacherId"), "reserveId", booking.get("reserveId"), "evaluateContent", r.need("evaluateContent", "请填写评价内容"),
                "isAnonymous", r.s("isAnonymous"), "practicality", num(r.s("practicality")), "experiential", num(r.s("experiential")),
                "createTime", now(TIME));
        return s.insert("courseEvaluations", e).get("evaluateId");
    }
}
