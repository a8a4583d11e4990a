package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A signed-up student (no field is read yet).
 */
public class SignUpStudentBean {
}
