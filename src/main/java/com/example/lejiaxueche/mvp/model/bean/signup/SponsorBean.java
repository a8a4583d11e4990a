package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A sponsor (introducer) of a training tour sign-up.
 */
public class SponsorBean {
    private String name;

    public String getName() {
        return name;
    }
}
