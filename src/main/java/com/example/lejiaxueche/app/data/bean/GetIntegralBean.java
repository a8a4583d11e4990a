package com.example.lejiaxueche.app.data.bean;

/**
 * The point balance of the user.
 */
public class GetIntegralBean {
    private int creditBalance;

    public int getCreditBalance() {
        return creditBalance;
    }
}
