package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * Answer to a request to bind a school: the student id the binding gives.
 */
public class CommitBindSchoolBean {
    private String stuId;

    public String getStuId() {
        return stuId;
    }
}
