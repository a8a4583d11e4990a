package com.example.lejiaxueche.app.data.bean;

/**
 * One entry of the point bill (no field is read yet).
 */
public class IntegralBillBean {
}
