package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A coach of a school (no field is read yet).
 */
public class SchoolCoachBean {
}
