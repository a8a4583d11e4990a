package com.example.lejiaxueche.app.data.bean;

import java.io.Serializable;

/**
 * One order of the user. The first two letters of orderId give its kind; orderStatus is "1" to "3".
 */
public class MyOrderBean implements Serializable {
    private String orderCreateTime;
    private String orderId;
    private String orderStatus;
    private String productName;
    private String orderTotalFee;

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getProductName() {
        return productName;
    }

    public String getOrderTotalFee() {
        return orderTotalFee;
    }
}
