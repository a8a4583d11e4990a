package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * One icon of a category: name, description and picture.
 */
public class IconListExtraBean {
    private String icon_name;
    private String icon_des;
    private String picture_path;

    public String getIcon_name() {
        return icon_name;
    }

    public String getIcon_des() {
        return icon_des;
    }

    public String getPicture_path() {
        return picture_path;
    }
}
