package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * The exam-eve paper (no field is read yet).
 */
public class SecretExamTopic100Bean {
}
