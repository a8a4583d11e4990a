package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * How often a label was given to a school (no field is read yet).
 */
public class EvaluateTopCountBean {
}
