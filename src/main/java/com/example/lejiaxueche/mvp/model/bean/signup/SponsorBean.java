package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A sponsor of a training tour (no field is read yet).
 */
public class SponsorBean {
}
