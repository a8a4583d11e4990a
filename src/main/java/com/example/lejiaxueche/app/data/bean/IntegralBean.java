package com.example.lejiaxueche.app.data.bean;

/**
 * One task that earns points, and how many times it can still be done today.
 */
public class IntegralBean {
    private String iconPath;
    private String name;
    private int pointValue;
    private String remarks;
    private int dayLeftTimes;

    public String getIconPath() {
        return iconPath;
    }

    public String getName() {
        return name;
    }

    public int getPointValue() {
        return pointValue;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getDayLeftTimes() {
        return dayLeftTimes;
    }
}
