package com.example.lejiaxueche.app.data.bean;

/**
 * One entry of the point bill: what it was for and the points added (negative when spent).
 */
public class IntegralBillBean {
    private String remarks;
    private int pointValue;
    private String createTime;

    public String getRemarks() {
        return remarks;
    }

    public int getPointValue() {
        return pointValue;
    }

    public String getCreateTime() {
        return createTime;
    }
}
