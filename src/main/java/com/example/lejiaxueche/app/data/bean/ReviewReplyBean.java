package com.example.lejiaxueche.app.data.bean;

/**
 * One reply under a tour review, with the reply it answers (reUserName, reReplyContent) and the
 * user's like id ("" when not liked). reUserName and likeId must not be null.
 */
public class ReviewReplyBean {
    private String avatarUrl;
    private String userName;
    private String createTimeStr;
    private String replyContent;
    private int likeNum;
    private String reUserName;
    private String reReplyContent;
    private String likeId;
    private String replyOpenid;
    private String replyId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getReUserName() {
        return reUserName;
    }

    public String getReReplyContent() {
        return reReplyContent;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public String getReplyOpenid() {
        return replyOpenid;
    }

    public String getReplyId() {
        return replyId;
    }
}
