package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * A sign-up place that has AI teaching machines.
 */
public class SignUpOfAIBean {
    private String name;

    public String getName() {
        return name;
    }
}
