/*
 * Holds one school evaluation record as plain fields, with a getter and setter pair for each and
 * no validation, defaulting or copying. The field names match the keys in the sample block below,
 * so a JSON mapper that binds by property name can fill the bean directly. Any key missing from
 * the input leaves its field at the Java default: null for the strings and lists, 0 for likeNum
 * and score, and false for flag. Two parts differ from the rest: the string lists of picture
 * paths, and a boolean flag whose getter is named isFlag.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

public class SchoolEvaluateBean {


    /**
     * appendContent : string
     * appendPicturePath : []
     * avatarUrl : string
     * environment : string
     * evaluateContent : string
     * evaluateId : string
     * evaluateTime : string
     * flag : true
     * isAnonymous : string
     * isLiked : string
     * labelCodes : string
     * learnSpeed : string
     * likeNum : 0
     * nickname : string
     * openid : string
     * picturePath : []
     * pictureId : string
     * schoolAnswerContent : string
     * schoolId : string
     * score : 0
     * teachService : string
     */

    private String appendContent;
    private String avatarUrl;
    private String environment;
    private String evaluateContent;
    private String evaluateId;
    private String evaluateTime;
    /**
     * The getter for this boolean is isFlag, which follows the bean convention for booleans.
     * Mappers that use that convention therefore expose and read it under the property name
     * "flag".
     */
    private boolean flag;
    /**
     * isAnonymous and isLiked are Strings, not booleans, so callers compare text rather than test
     * a flag. Their accessors are getIsAnonymous and getIsLiked, so the bean property names keep
     * the "is" prefix.
     */
    private String isAnonymous;
    private String isLiked;
    private String labelCodes;
    private String learnSpeed;
    /**
     * likeNum and score are primitive ints, so a value missing from the input reads as 0. It
     * cannot be told apart from a real 0.
     */
    private int likeNum;
    private String nickname;
    private String openid;
    private String pictureId;
    private String schoolAnswerContent;
    private String schoolId;
    private int score;
    private String teachService;
    /**
     * Both picture lists stay null when their key is absent. Callers should check for null before
     * iterating.
     */
    private List<String> appendPicturePath;
    private List<String> picturePath;

    public String getAppendContent() {
        return appendContent;
    }

    public void setAppendContent(String appendContent) {
        this.appendContent = appendContent;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getLabelCodes() {
        return labelCodes;
    }

    public void setLabelCodes(String labelCodes) {
        this.labelCodes = labelCodes;
    }

    public String getLearnSpeed() {
        return learnSpeed;
    }

    public void setLearnSpeed(String learnSpeed) {
        this.learnSpeed = learnSpeed;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getSchoolAnswerContent() {
        return schoolAnswerContent;
    }

    public void setSchoolAnswerContent(String schoolAnswerContent) {
        this.schoolAnswerContent = schoolAnswerContent;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTeachService() {
        return teachService;
    }

    public void setTeachService(String teachService) {
        this.teachService = teachService;
    }

    /**
     * Returns the same list reference the setter stored, but typed as List<?>. Callers therefore
     * read its elements as Object and need a cast to use them as String.
     */
    public List<?> getAppendPicturePath() {
        return appendPicturePath;
    }

    /**
     * Stores the caller's list reference without copying it. Later changes the caller makes to
     * that list show up through the getter.
     */
    public void setAppendPicturePath(List<String> appendPicturePath) {
        this.appendPicturePath = appendPicturePath;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list change
     * the bean's contents as well.
     */
    public List<String> getPicturePath() {
        return picturePath;
    }

    /**
     * Like the other setters, this keeps the given reference as-is. Passing null clears the field.
     */
    public void setPicturePath(List<String> picturePath) {
        this.picturePath = picturePath;
    }
}
