package com.example.lejiaxueche.mvp.model.bean.signup;

import java.io.Serializable;

/**
 * A coupon of the user; couponStatus 1 or 4 can be given away, an empty overdueTime never ends.
 * Passed in an Intent extra, so Serializable.
 */
public class CouponListBean implements Serializable {
    private double couponMoney;
    private int couponStatus;
    private String title;
    private String remarks;
    private String overdueTime;
    private boolean selected;
    private String couponDetailId;

    public String getCouponDetailId() {
        return couponDetailId;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
