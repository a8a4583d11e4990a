package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * The coach of the student.
 */
public class TeacherBean {
    private String teacherId;

    public String getTeacherId() {
        return teacherId;
    }
}
