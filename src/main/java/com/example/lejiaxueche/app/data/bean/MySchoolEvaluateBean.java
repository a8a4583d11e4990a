/*
 * Holds one evaluation the user wrote about a school: author details, score, like count, text,
 * pictures and any appended text, with getters only.
 */
package com.example.lejiaxueche.app.data.bean;

import java.util.List;

/**
 * One school evaluation written by the user. picturePath must not be null.
 */
public class MySchoolEvaluateBean {
    private String evaluateId;
    private String nickname;
    /**
     * score and likeNum are ints, while every time here is already text, so no date parsing
     * happens in this bean.
     */
    private int score;
    private int likeNum;
    private String evaluateContent;
    private String avatarUrl;
    private String schoolName;
    private String evaluateTimeStr;
    /**
     * Under the non-null rule, an evaluation without pictures carries an empty list.
     */
    private List<String> picturePath;
    private String appendTime;
    private String appendContent;
    private boolean flag;

    public String getEvaluateId() {
        return evaluateId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getScore() {
        return score;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getEvaluateTimeStr() {
        return evaluateTimeStr;
    }

    public List<String> getPicturePath() {
        return picturePath;
    }

    public String getAppendTime() {
        return appendTime;
    }

    public String getAppendContent() {
        return appendContent;
    }

    public boolean isFlag() {
        return flag;
    }
}
