package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * The student's visit to a training site (no field is read yet).
 */
public class StuVisitSiteBean {
}
