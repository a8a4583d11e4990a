package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * The order created for an online sign-up.
 */
public class AheadOrderInfo {
    private String orderId;
    private String id;

    public String getOrderId() {
        return orderId;
    }

    public String getId() {
        return id;
    }
}
