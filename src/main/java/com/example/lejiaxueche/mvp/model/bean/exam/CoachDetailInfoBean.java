/*
 * Holds the coach's profile as plain read-only values, with getters and no setters, so an instance
 * stays as received.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * The student's coach: school, contact, score and the comma separated labels.
 */
public class CoachDetailInfoBean {
    private String schoolName;
    private String address;
    private String teacherName;
    private String teacherHeadImg;
    /**
     * A double, so a missing score reads as 0.0, not null. Formatting for display, such as one
     * decimal, is left to the caller.
     */
    private double score;
    /**
     * Kept as a String, so the price is shown exactly as sent, with no rounding.
     */
    private String price;
    /**
     * A single String. Splitting it on commas is left to the caller, and a missing value comes
     * back as null.
     */
    private String label;
    private String teacherTel;
    private String teacherId;

    public String getSchoolName() {
        return schoolName;
    }

    public String getAddress() {
        return address;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherHeadImg() {
        return teacherHeadImg;
    }

    public double getScore() {
        return score;
    }

    public String getPrice() {
        return price;
    }

    public String getLabel() {
        return label;
    }

    public String getTeacherTel() {
        return teacherTel;
    }

    public String getTeacherId() {
        return teacherId;
    }
}
