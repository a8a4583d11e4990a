/*
 * Holds one article post's picture, title and id, with getters only.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * A "学车秘籍" article post.
 */
public class SecretBean {
    private String postPictureUrl;
    private String title;
    /**
     * A String id, which stays null if the response omits it.
     */
    private String postId;

    public String getPostPictureUrl() {
        return postPictureUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPostId() {
        return postId;
    }
}
