// Stand-in for the app's backend: the routes of booking the AI simulator and coach lessons, my bookings, teaching videos (see Api).
package com.example.lejiaxueche.server;

import com.example.lejiaxueche.server.LejServer.Fail;
import com.example.lejiaxueche.server.LejServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.lejiaxueche.server.LejServer.TIME;
import static com.example.lejiaxueche.server.LejServer.newest;
import static com.example.lejiaxueche.server.LejServer.now;
import static com.example.lejiaxueche.server.LejServer.num;
import static com.example.lejiaxueche.server.LejServer.row;
import static com.example.lejiaxueche.server.LejServer.str;

/**
 * Tables: aiMachines (machineId, name, signupName, schoolId, pictureUrl, restFlag, finishFlag), aiPeriods (machineId,
 * duration "HH:mm-HH:mm", coursePersons, restFlag), coachCourses (courseId, teacherId, subject, duration, courseName,
 * contentDescs, coursePersons, courseTime), reservations (reserveFlag "0"/"1" booked, "3" cancelled, "4" done, "5" expired).
 * Both kinds of lesson can be booked on the next 7 days.
 */
class BookingApi {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(LejServer s) {
        BookingApi api = new BookingApi(s);
        s.route("/course/listStuReserve", api::myBookings);
        s.route("/aiTeachingMachine/stuCancelReserve", api::cancel);
        s.route("/aiTeachingMachine/selectSignupOfAi", api::aiPlaces);
        s.route("/aiTeachingMachine/getCanReservedMachineInfoList", api::machines);
        s.route("/aiTeachingMachine/getCoursesByDate", r -> api.periods(r.need("machineId", "缺少模拟器"), api.day(r)));
        s.route("/aiTeachingMachine/reserveCourse", api::bookAI);
        s.route("/course/getCourseScheduleInfo", api::coachDays);
        s.route("/course/getCoursesBySchedule", r -> api.coachCourses(r.need("teacherId", "缺少教练"), api.day(r)));
        s.route("/course/reserveCourse", api::bookCoach);
    }

    private final LejServer s;

    private BookingApi(LejServer s) {
        this.s = s;
    }

    private Map<String, Object> student(Req r) {
        Map<String, Object> stu = s.find("students", "stuId", r.need("stuId", "请先绑定驾校"));
        if (stu == null) throw new Fail("请先绑定驾校");
        return stu;
    }

    /** The requested day, one of the next 7. */
    private LocalDate day(Req r) {
        LocalDate day = LocalDate.parse(r.need("date", "请选择日期"));
        if (day.isBefore(LocalDate.now()) || day.isAfter(LocalDate.now().plusDays(6))) throw new Fail("只能预约7天内的课程");
        return day;
    }

    private static boolean active(Map<String, Object> booking) {
        return str(booking.get("reserveFlag")).equals("0") || str(booking.get("reserveFlag")).equals("1");
    }

    /** A student's bookings of a subject: type 0 those still booked, type 1 the others; booked ones past their end expire. */
    private Object myBookings(Req r) {
        String end = now(TIME);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : s.where("reservations", "stuId", r.need("stuId", "请先绑定驾校"), "subject", r.s("subject"))) {
            if (active(b) && str(b.get("endDate")).compareTo(end) < 0) b.put("reserveFlag", "5");
            if (active(b) == (r.i("type", 0) == 0)) list.add(b);
        }
        newest(list, "beginDate");
        return Api.page(list, r.i("offsize", 1), r.i("limit", -1));
    }

    private Object cancel(Req r) {
        Map<String, Object> b = s.find("reservations", "reserveId", r.need("reserveId", "缺少预约id"));
        if (b == null) throw new Fail("预约不存在");
        if (!active(b)) throw new Fail("该预约不可取消");
        b.put("reserveFlag", "3");
        b.put("cancelReason", r.need("cancelReason", "请输入取消原因"));
        return null;
    }

    /** Sign-up places of the student's school that have AI machines. */
    private Object aiPlaces(Req r) {
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> m : s.where("aiMachines", "schoolId", student(r).get("schoolId"))) {
            if (!names.contains(m.get("signupName"))) names.add(m.get("signupName"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object name : names) list.add(row("name", name));
        return list;
    }

    /** Machines of a place with their bookings so far and the places still free on the next 7 days. */
    private Object machines(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : s.where("aiMachines", "schoolId", student(r).get("schoolId"), "signupName", r.s("signupName"))) {
            Map<String, Object> item = new LinkedHashMap<>(m);
            long free = 0;
            for (int d = 0; d < 7; d++) {
                for (Map<String, Object> p : periods(str(m.get("machineId")), LocalDate.now().plusDays(d))) {
                    if (!str(p.get("restFlag")).equals("1") && str(p.get("endDateStr")).compareTo(now(TIME)) > 0) {
                        free += (long) num(p.get("coursePersons")) - (long) num(p.get("reserved"));
                    }
                }
            }
            item.put("alreadyReserved", (long) s.where("reservations", "machineId", m.get("machineId")).size());
            item.put("canReserved", free);
            list.add(item);
        }
        return list;
    }

    private static String[] times(Object duration, LocalDate day) {
        String[] hm = str(duration).split("-");
        return new String[]{day + " " + hm[0] + ":00", day + " " + hm[1] + ":00"};
    }

    /** A machine's periods on a day with who booked them. */
    private List<Map<String, Object>> periods(String machineId, LocalDate day) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : s.where("aiPeriods", "machineId", machineId)) {
            String[] t = times(p.get("duration"), day);
            List<Map<String, Object>> booked = new ArrayList<>();
            for (Map<String, Object> b : s.where("reservations", "machineId", machineId, "beginDate", t[0])) {
                if (active(b)) booked.add(row("stuId", b.get("stuId")));
            }
            Map<String, Object> item = new LinkedHashMap<>(p);
            item.put("endDateStr", t[1]);
            item.put("reserved", (long) booked.size());
            item.put("reservedList", booked);
            list.add(item);
        }
        return list;
    }

    private Object bookAI(Req r) {
        Map<String, Object> stu = student(r);
        Map<String, Object> machine = s.find("aiMachines", "machineId", r.need("machineId", "缺少模拟器"));
        if (machine == null) throw new Fail("模拟器不存在");
        LocalDate day = day(r);
        for (Map<String, Object> p : periods(str(machine.get("machineId")), day)) {
            if (!str(p.get("duration")).equals(r.s("duration"))) continue;
            if (str(p.get("restFlag")).equals("1") || str(machine.get("restFlag")).equals("1") || str(p.get("endDateStr")).compareTo(now(TIME)) < 0) {
                throw new Fail("该时段不可约");
            }
            if (((List<?>) p.get("reservedList")).contains(row("stuId", stu.get("stuId")))) throw new Fail("您已预约该时段");
            if (num(p.get("reserved")) >= num(p.get("coursePersons"))) throw new Fail("该时段已约满");
            String[] t = times(p.get("duration"), day);
            return book(stu, "1", machine.get("machineId"), machine.get("name"), "", machine.get("signupName"), "AI模拟训练", t).get("reserveId");
        }
        throw new Fail("时段不存在");
    }

    private Map<String, Object> book(Map<String, Object> stu, String type, Object teacherId, Object teacherName, Object tel,
                                     Object place, Object course, String[] t) {
        Map<String, Object> b = row("reserveId", s.newId("R"), "stuId", stu.get("stuId"), "courseType", type, "subject", "2",
                "teacherId", teacherId, "teacherName", teacherName, "teacherMsisdn", tel, "signupName", place, "courseName", course,
                "beginDate", t[0], "endDate", t[1], "reserveTime", now(TIME), "reserveFlag", "0", "evaluateFlag", 0L);
        if (type.equals("1")) b.put("machineId", teacherId);
        return s.insert("reservations", b);
    }

    /** The next 7 days on which the coach gives lessons of the subject. */
    private Object coachDays(Req r) {
        if (s.where("coachCourses", "teacherId", r.need("teacherId", "缺少教练"), "subject", r.s("subject")).isEmpty()) return new ArrayList<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            list.add(row("scheduleDate", day.toString(), "scheduleDateStrD", String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth()),
                    "scheduleDateStrW", WEEK[day.getDayOfWeek().getValue() - 1]));
        }
        return list;
    }

    private List<Map<String, Object>> coachCourses(String teacherId, LocalDate day) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.where("coachCourses", "teacherId", teacherId)) {
            Map<String, Object> item = new LinkedHashMap<>(c);
            long booked = 0;
            for (Map<String, Object> b : s.where("reservations", "courseId", c.get("courseId"), "beginDate", times(c.get("duration"), day)[0])) {
                if (active(b)) booked++;
            }
            item.put("reserved", booked);
            list.add(item);
        }
        return list;
    }

    private Object bookCoach(Req r) {
        Map<String, Object> stu = student(r);
        Map<String, Object> course = s.find("coachCourses", "courseId", r.need("courseId", "缺少课程"));
        if (course == null) throw new Fail("课程不存在");
        LocalDate day = day(r);
        String[] t = times(course.get("duration"), day);
        if (t[0].compareTo(now(TIME)) < 0) throw new Fail("该课程已开始");
        for (Map<String, Object> b : s.where("reservations", "courseId", course.get("courseId"), "beginDate", t[0], "stuId", stu.get("stuId"))) {
            if (active(b)) throw new Fail("您已预约该课程");
        }
        for (Map<String, Object> c : coachCourses(str(course.get("teacherId")), day)) {
            if (c.get("courseId").equals(course.get("courseId")) && num(c.get("reserved")) >= num(c.get("coursePersons"))) throw new Fail("该课程已约满");
        }
        Map<String, Object> teacher = s.find("teachers", "teacherId", course.get("teacherId"));
        Map<String, Object> b = book(stu, "0", teacher.get("teacherId"), teacher.get("teacherName"), teacher.get("teacherTel"),
                teacher.get("schoolName"), course.get("courseName"), t);
        b.put("subject", str(course.get("subject")));
        b.put("courseId", course.get("courseId"));
        return b.get("reserveId");
    }
}
