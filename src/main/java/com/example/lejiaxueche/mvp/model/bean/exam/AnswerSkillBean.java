package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * One answer-skill article: its title and text.
 */
public class AnswerSkillBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
