package com.example.lejiaxueche.app.data.bean;

/**
 * One advertisement of an area: its picture and the position text shown under it.
 */
public class AdvertisementBean {
    private String pictureUrl;
    private String position;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPosition() {
        return position;
    }
}
