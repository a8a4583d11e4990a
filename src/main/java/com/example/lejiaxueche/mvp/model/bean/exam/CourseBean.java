/*
 * Holds one bookable course of a coach's day as read-only values with getters only.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * One course of a coach's day, with its places and bookings.
 */
public class CourseBean {
    private String courseId;
    /**
     * courseTime is an int, while duration is a String, so the two are read separately.
     */
    private int courseTime;
    private String duration;
    private String courseName;
    private String contentDescs;
    /**
     * coursePersons and reserved are plain counts. The class works out nothing from them, such as
     * places left.
     */
    private int coursePersons;
    private int reserved;

    public String getDuration() {
        return duration;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getContentDescs() {
        return contentDescs;
    }

    public int getCoursePersons() {
        return coursePersons;
    }

    public int getReserved() {
        return reserved;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getCourseTime() {
        return courseTime;
    }
}
