/*
 * Holds one teaching video post for a list: its cover picture, title, view count and the post id
 * that identifies it.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * A teaching video post.
 */
public class TeachVideoBean {
    private String postPictureUrl;
    private String title;
    private int viewNum;
    private String postId;

    public String getPostPictureUrl() {
        return postPictureUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getViewNum() {
        return viewNum;
    }

    public String getPostId() {
        return postId;
    }
}
