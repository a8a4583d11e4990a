package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * One answer-skill article (no field is read yet).
 */
public class AnswerSkillBean {
}
