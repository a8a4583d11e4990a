package com.example.lejiaxueche.app.data.bean;

/**
 * One mock exam score of the student: its subject, score and time.
 */
public class ExamScoreBean {
    private String subject;
    private String score;
    private String createTime;

    public String getSubject() {
        return subject;
    }

    public String getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }
}
