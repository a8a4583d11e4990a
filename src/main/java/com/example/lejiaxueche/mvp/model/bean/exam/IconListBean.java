package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * A category of traffic sign icons: its name and number of icons.
 */
public class IconListBean {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
