package com.example.lejiaxueche.app.data.bean;

/**
 * Detail of one coach (no field is read yet).
 */
public class CoachIntroBean {
}
