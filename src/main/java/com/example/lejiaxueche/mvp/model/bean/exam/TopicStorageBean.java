package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * Size and update day ("M/d") of the question bank of one subject.
 */
public class TopicStorageBean {
    private String update_time;
    private int count;

    public String getUpdate_time() {
        return update_time;
    }

    public int getCount() {
        return count;
    }
}
