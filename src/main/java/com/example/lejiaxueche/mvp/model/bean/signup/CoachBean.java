/*
 * Holds one coach of the ranking list: price, name, school, distance, rating total, number trained
 * and head picture, read through getters only.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A coach in the coach ranking.
 */
public class CoachBean {
    private double price;
    private String name;
    private String school_name;
    /**
     * This is text, unlike the double price and total, so sorting by it needs parsing first.
     */
    private String distance;
    private double total;
    private int training_num;
    private String teacherHeadImg;

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getDistance() {
        return distance;
    }

    public double getTotal() {
        return total;
    }

    public int getTraining_num() {
        return training_num;
    }

    public String getTeacherHeadImg() {
        return teacherHeadImg;
    }
}
