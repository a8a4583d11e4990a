/*
 * Carries a school's introduction for display: description, founding text, counts of grounds, cars
 * and coaches, the area, qualification text and a list of honour pictures, each holding only a
 * picture path.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

/**
 * Introduction of a school: description, figures, qualification and honour pictures.
 */
public class SchoolIntroBean {
    private String description;
    private String established;
    /**
     * These four counts are ints, so any that the data leaves out reads as 0 rather than null.
     */
    private int schoolTrainGroundNum;
    private int schoolArea;
    private int schoolCarNum;
    private int schoolCoachNum;
    private String qualification;
    /**
     * This field has no initializer, so it stays null when the data has no list.
     */
    private List<HonorPicListBean> honorPicList;

    public String getDescription() {
        return description;
    }

    public String getEstablished() {
        return established;
    }

    public int getSchoolTrainGroundNum() {
        return schoolTrainGroundNum;
    }

    public int getSchoolArea() {
        return schoolArea;
    }

    public int getSchoolCarNum() {
        return schoolCarNum;
    }

    public int getSchoolCoachNum() {
        return schoolCoachNum;
    }

    public String getQualification() {
        return qualification;
    }

    public List<HonorPicListBean> getHonorPicList() {
        return honorPicList;
    }

    /**
     * One honour picture.
     */
    public static class HonorPicListBean {
        private String picture_path;

        public String getPicture_path() {
            return picture_path;
        }
    }
}
