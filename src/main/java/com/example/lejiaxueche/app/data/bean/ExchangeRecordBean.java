/*
 * Holds one exchange record: the good's name, the points spent on it and its creation time, with
 * getters only.
 */
package com.example.lejiaxueche.app.data.bean;

/**
 * One exchange of points for a good.
 */
public class ExchangeRecordBean {
    private String salesName;
    private int pointValue;
    private String createTime;

    public String getSalesName() {
        return salesName;
    }

    public int getPointValue() {
        return pointValue;
    }

    public String getCreateTime() {
        return createTime;
    }
}
