package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

/**
 * Rules of the mock exam: minutes, number of questions and pass score (of 100).
 */
public class ExamRuleBean implements Serializable {
    private int examTime;
    private int topicCount;
    private int passScore;

    public int getExamTime() {
        return examTime;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public int getPassScore() {
        return passScore;
    }
}
