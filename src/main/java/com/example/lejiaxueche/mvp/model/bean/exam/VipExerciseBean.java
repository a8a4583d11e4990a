package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * A question of the VIP question bank.
 */
public class VipExerciseBean {
    private String exerciseid;

    public String getExerciseid() {
        return exerciseid;
    }
}
