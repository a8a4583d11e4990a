package com.example.lejiaxueche.app.data.bean;

/**
 * One mock exam score of the student (no field is read yet).
 */
public class ExamScoreBean {
}
