package com.example.lejiaxueche.app.data.bean;

/**
 * The subject ("1" to "4") the student is at in the driving exam.
 */
public class DrivingExamProcessBean {
    private String subject;

    public String getSubject() {
        return subject;
    }
}
