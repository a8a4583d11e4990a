// Stand-in for the app's backend: the routes of orders, my evaluations, travel, scores, contract and binding a school (see Api).
package com.example.lejiaxueche.server;

import com.example.lejiaxueche.server.LejServer.Fail;
import com.example.lejiaxueche.server.LejServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.lejiaxueche.server.LejServer.TIME;
import static com.example.lejiaxueche.server.LejServer.newest;
import static com.example.lejiaxueche.server.LejServer.now;
import static com.example.lejiaxueche.server.LejServer.row;
import static com.example.lejiaxueche.server.LejServer.str;

class OrderApi {
    static void register(LejServer s) {
        s.route("/queryOrderDataList", r -> newest(s.where("orders", "openid", s.user(r).get("openid")), "orderCreateTime"));
        // flag: a follow-up can still be added (once)
        s.route("/queryMySchoolEvaluateList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> e : s.where("schoolEvaluations", "openid", s.user(r).get("openid"))) {
                Map<String, Object> item = new LinkedHashMap<>(e);
                item.put("flag", e.get("appendTime") == null);
                list.add(item);
            }
            return list;
        });
        s.route("/getStuStatusRecList", r -> newest(s.where("stuStatusRecs", "stuId", student(s, r).get("stuId")), "opTime"));
        s.route("/queryStuImitateScore", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> sim : newest(s.where("simulations", "openid", s.user(r).get("openid")), "createTime")) {
                list.add(row("subject", str(sim.get("subject")), "score", str(sim.get("score")), "createTime", sim.get("createTime")));
            }
            return list;
        });
        s.route("/getArchiveContract", r -> {
            Map<String, Object> stu = student(s, r);
            Map<String, Object> contract = s.find("contracts", "schoolId", stu.get("schoolId"));
            if (contract == null) throw new Fail("暂无培训合同");
            return row("contractNo", "HT" + stu.get("stuId"), "content", "甲方：" + stu.get("schoolName") + "\n乙方：" + stu.get("stuName")
                    + "（身份证号 " + stu.get("credentNo") + "）\n签订日期：" + str(stu.get("signUpTime")).substring(0, 10) + "\n\n" + contract.get("content"));
        });
        s.route("/querySchoolList", r -> s.table("schools"));
        s.route("/checkSms", r -> row("sendSucc", s.codeOk(r.need("msisdn", "手机号不能为空"), r.need("checkNum", "请输入验证码"))));
        // binds the user to the school's sign-up record with the same name, phone and ID number
        s.route("/userApplySignUpInMy", r -> {
            Object openid = s.user(r).get("openid");
            String mobile = r.need("msisdn", "手机号不能为空");
            if (!s.codeOk(mobile, r.need("checkNum", "请输入验证码"))) throw new Fail("验证码错误");
            Map<String, Object> stu = s.find("students", "schoolId", r.need("schoolId", "请选择驾校"), "stuName", r.need("name", "请填写姓名"),
                    "stuTel", mobile, "credentNo", r.need("credentNo", "请填写身份证号"));
            if (stu == null) throw new Fail("未查询到您在该驾校的报名信息");
            if (!str(stu.get("openid")).isEmpty() && !str(stu.get("openid")).equals(str(openid))) throw new Fail("该学员已被其他账号绑定");
            s.smsCodes.remove(mobile);
            stu.put("openid", openid);
            s.insert("stuStatusRecs", row("stuId", stu.get("stuId"), "remarks", "绑定" + stu.get("schoolName"), "opTime", now(TIME)));
            return row("stuId", stu.get("stuId"));
        });
    }

    /** The sign-up record of the request's user (at the request's schoolId when given). */
    private static Map<String, Object> student(LejServer s, Req r) {
        Map<String, Object> stu = s.find("students", "openid", s.user(r).get("openid"), "schoolId", r.s("schoolId"));
        if (stu == null) throw new Fail("未绑定驾校");
        return stu;
    }
}
