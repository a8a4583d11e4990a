package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

/**
 * A product that can be bought (a question bank VIP). Passed in an Intent extra, so Serializable.
 */
public class ProductBean implements Serializable {
    private String productName;
    private String productDesc;
    private String productPicturePath;
    private double fee;
    private String productId;
    private String productType;

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductPicturePath() {
        return productPicturePath;
    }

    public double getFee() {
        return fee;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
