package com.example.lejiaxueche.app.data.bean;

/**
 * One route of an exam site (no field is read yet).
 */
public class ExamRouteBean {
}
