package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * Answer to a request to bind a school (no field is read yet).
 */
public class CommitBindSchoolBean {
}
