package com.example.lejiaxueche.app.data.bean;

/**
 * Result of a like toggle: the new like id, or "" when the like was taken back.
 */
public class ChangeLikedBean {
    private String likeId;

    public String getLikeId() {
        return likeId;
    }
}
