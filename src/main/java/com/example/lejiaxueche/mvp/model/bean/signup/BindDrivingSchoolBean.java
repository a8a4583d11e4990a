package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A school the student can bind to. learnSpeed, scale and reputation are "1" when the tag
 * applies and must not be null.
 */
public class BindDrivingSchoolBean {
    private String schoolId;
    private double total;
    private String picture;
    private String schoolName;
    private String learnSpeed;
    private String scale;
    private String reputation;
    private String price;
    private String classType;

    public String getSchoolId() {
        return schoolId;
    }

    public double getTotal() {
        return total;
    }

    public String getPicture() {
        return picture;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getLearnSpeed() {
        return learnSpeed;
    }

    public String getScale() {
        return scale;
    }

    public String getReputation() {
        return reputation;
    }

    public String getPrice() {
        return price;
    }

    public String getClassType() {
        return classType;
    }
}
