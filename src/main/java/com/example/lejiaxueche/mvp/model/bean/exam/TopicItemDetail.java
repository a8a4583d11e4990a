/*
 * Keeps one downloaded question as a LitePal row with its licence type, subject and chapter; only
 * the exercise id, question, four options and answer have getters.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import org.litepal.crud.LitePalSupport;

/**
 * One question of a downloaded question bank for a licence type (rank_type) and subject, stored
 * with LitePal.
 */
public class TopicItemDetail extends LitePalSupport {
    /**
     * LitePal takes column names from field names, so renaming this field changes the stored
     * column and any query that names it.
     */
    private int rank_type;
    private int subject;
    private String exerciseid;
    private String chapterId;
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String answer;

    public String getExerciseid() {
        return exerciseid;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getAnswer() {
        return answer;
    }
}
