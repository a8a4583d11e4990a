package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * One collected or wrong question of the user (no field is read yet).
 */
public class CollectTopicBean {
}
