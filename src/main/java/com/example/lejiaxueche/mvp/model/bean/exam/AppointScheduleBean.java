/*
 * Holds one booking record, with getters for display and a single setter that lets the status be
 * changed in place. Every other field can only be read, so apart from status the data stays as it
 * was received.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

/**
 * One booking of the student: courseType "0" for a coach, "1" for an AI machine. Passed in an
 * Intent extra, so Serializable.
 */
public class AppointScheduleBean implements Serializable {
    /**
     * A String code, so compare it as a string, for example "0".equals(getCourseType()), rather
     * than as a number.
     */
    private String courseType;
    private String signupName;
    private String courseName;
    private String beginDate;
    private String endDate;
    private String reserveTime;
    private String subject;
    private String teacherName;
    /**
     * The only field with a setter, so a caller can update the state of a booking it already holds
     * without building a new object.
     */
    private int status;
    /**
     * A String, while status and evaluateFlag are ints, so the flags are not compared the same
     * way.
     */
    private String reserveFlag;
    private int evaluateFlag;
    private String teacherMsisdn;
    private String reserveId;
    private String teacherId;

    public String getCourseType() {
        return courseType;
    }

    public String getSignupName() {
        return signupName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this object. Any copy already passed in an Intent keeps its old status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getReserveFlag() {
        return reserveFlag;
    }

    /**
     * An int that is 0 when the response omits it, because of the primitive default.
     */
    public int getEvaluateFlag() {
        return evaluateFlag;
    }

    public String getTeacherMsisdn() {
        return teacherMsisdn;
    }

    public String getReserveId() {
        return reserveId;
    }

    public String getTeacherId() {
        return teacherId;
    }
}
