package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * Rules of the mock exam (no field is read yet).
 */
public class ExamRuleBean {
}
