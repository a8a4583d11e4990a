package com.example.lejiaxueche.app.data.bean;

/**
 * A past training tour; postContent is the html of its review post.
 */
public class PreviousReviewBean {
    private String productPicturePath;
    private int viewNum;
    private ActivityRulesBean activityRules;
    private String productName;
    private String postContent;
    private String productId;

    public String getProductPicturePath() {
        return productPicturePath;
    }

    public int getViewNum() {
        return viewNum;
    }

    public ActivityRulesBean getActivityRules() {
        return activityRules;
    }

    public String getProductName() {
        return productName;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Number of cars and start time of the past tour.
     */
    public static class ActivityRulesBean {
        private int carNumber;
        private String startTime;

        public int getCarNumber() {
            return carNumber;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
