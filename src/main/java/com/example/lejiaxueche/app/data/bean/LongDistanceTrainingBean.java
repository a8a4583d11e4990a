/*
 * Holds one tour product in read-only form. The outer fields name and picture the product and
 * bound its sign-up window. The nested ActivityRulesBean groups the tour's practical details and
 * fee texts, and RouteBean holds its route text and map picture. No class here has setters or
 * constructor arguments.
 */
package com.example.lejiaxueche.app.data.bean;

import java.util.List;

/**
 * A long-distance training tour product: its rules, route and sign-up window (effDate to
 * expDate, "yyyy-MM-dd HH:mm:ss").
 */
public class LongDistanceTrainingBean {
    private String titlePicture;
    private ActivityRulesBean activityRules;
    private RouteBean route;
    private String productId;
    /**
     * Uses the same pattern that CommonUtil.compare parses, so effDate and expDate can be passed
     * to it directly to test whether the window has begun or ended.
     */
    private String effDate;
    private String expDate;
    private String productPicturePath;
    private String productName;

    public String getTitlePicture() {
        return titlePicture;
    }

    public ActivityRulesBean getActivityRules() {
        return activityRules;
    }

    public RouteBean getRoute() {
        return route;
    }

    public String getProductId() {
        return productId;
    }

    public String getEffDate() {
        return effDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getProductPicturePath() {
        return productPicturePath;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Rules of the tour; tourDays is "1" or "2".
     */
    public static class ActivityRulesBean {
        /**
         * Kept as text, so checks for one or two days compare the strings "1" and "2", not
         * numbers.
         */
        private String tourDays;
        private String startTime;
        private String signupTime;
        private String destination;
        private String distance;
        private String insurance;
        private String tourCarType;
        private String objects;
        private String collectionSite;
        /**
         * Each entry is one fee line kept as its own string.
         */
        private List<String> feeDesc;
        /**
         * Four fee fields are kept as strings, one for each pairing of c1 or c2 with Two or Three;
         * no arithmetic is done on them here.
         */
        private String c1TwoFee;
        private String c1ThreeFee;
        private String c2TwoFee;
        private String c2ThreeFee;

        public String getTourDays() {
            return tourDays;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSignupTime() {
            return signupTime;
        }

        public String getDestination() {
            return destination;
        }

        public String getDistance() {
            return distance;
        }

        public String getInsurance() {
            return insurance;
        }

        public String getTourCarType() {
            return tourCarType;
        }

        public String getObjects() {
            return objects;
        }

        public String getCollectionSite() {
            return collectionSite;
        }

        public List<String> getFeeDesc() {
            return feeDesc;
        }

        public String getC1TwoFee() {
            return c1TwoFee;
        }

        public String getC1ThreeFee() {
            return c1ThreeFee;
        }

        public String getC2TwoFee() {
            return c2TwoFee;
        }

        public String getC2ThreeFee() {
            return c2ThreeFee;
        }
    }

    /**
     * Route text and map picture of the tour.
     */
    public static class RouteBean {
        private String routeDesc;
        private String map;

        public String getRouteDesc() {
            return routeDesc;
        }

        public String getMap() {
            return map;
        }
    }
}
