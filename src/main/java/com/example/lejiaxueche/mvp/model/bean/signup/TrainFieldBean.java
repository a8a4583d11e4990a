package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A training ground of a school (no field is read yet).
 */
public class TrainFieldBean {
}
