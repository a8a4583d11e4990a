/*
 * Holds one school card of the sign-up page: its id, name, distance, picture, price and pass rate,
 * all kept as text and read through getters.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A school on the sign-up page, with its distance from the user.
 */
public class DrivingSchoolBean {
    private String schoolId;
    private String schoolName;
    private String distance;
    private String picture;
    /**
     * price and passRate are Strings, so each figure is shown as received and must be parsed
     * before any arithmetic.
     */
    private String price;
    private String passRate;

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getDistance() {
        return distance;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getPassRate() {
        return passRate;
    }
}
