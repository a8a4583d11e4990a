package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * A post with its html content, counts and the user's like id ("" when not liked).
 */
public class VideoDetailBean {
    private String videoUrl;
    private String postContent;
    private String likeId;
    private int likeNum;
    private int viewNum;

    public String getPostContent() {
        return postContent;
    }

    public String getLikeId() {
        return likeId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
