/*
 * Holds one comment for display. Only likeId and likeNum can be changed after the object is built.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * One comment under a post, with the comment it answers and the user's like id ("" when not
 * liked). reUserName and likeId must not be null.
 */
public class CommentBean {
    /**
     * Every String field here returns null when the response omits it.
     */
    private String avatarUrl;
    private String replyContent;
    private String reReplyContent;
    private String userName;
    private String reUserName;
    private String createTimeStr;
    /**
     * Changed in place by setLikeId, which lets a like be shown or removed without reloading the
     * list.
     */
    private String likeId;
    /**
     * An int that defaults to 0 when missing. setLikeNum replaces the count as given, without
     * adding or checking anything.
     */
    private int likeNum;
    private String replyId;
    private String replyOpenid;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getReplyContent() {
        return replyContent;
    }

    /**
     * The text of the comment being answered, kept apart from replyContent, which holds this
     * comment's own text.
     */
    public String getReReplyContent() {
        return reReplyContent;
    }

    public String getUserName() {
        return userName;
    }

    public String getReUserName() {
        return reUserName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyOpenid() {
        return replyOpenid;
    }
}
