package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * One collected or wrong question of the user.
 */
public class CollectTopicBean {
    private String exerciseid;

    public String getExerciseid() {
        return exerciseid;
    }
}
