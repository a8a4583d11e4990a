package com.example.lejiaxueche.app.data.bean;

/**
 * One good of the points shop, bought with pointValue points.
 */
public class CommodityBean {
    private String id;
    private String name;
    private String picturePath;
    private int pointValue;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public int getPointValue() {
        return pointValue;
    }
}
