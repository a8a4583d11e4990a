package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * A mock exam paper (no field is read yet).
 */
public class ExamTopic100Bean {
}
