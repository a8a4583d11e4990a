package com.example.lejiaxueche.app.data.bean;

/**
 * One exchange of points for a good (no field is read yet).
 */
public class ExchangeRecordBean {
}
