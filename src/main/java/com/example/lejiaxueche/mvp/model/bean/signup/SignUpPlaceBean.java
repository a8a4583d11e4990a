package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A place where a school takes sign-ups (no field is read yet).
 */
public class SignUpPlaceBean {
}
