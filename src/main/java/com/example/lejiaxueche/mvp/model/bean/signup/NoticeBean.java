package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A recent sign-up shown in the home page marquee.
 */
public class NoticeBean {
    private String fomateTime;
    private String stuName;

    public String getFomateTime() {
        return fomateTime;
    }

    public String getStuName() {
        return stuName;
    }
}
