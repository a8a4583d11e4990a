package com.example.lejiaxueche.mvp.model.bean.exam;

import java.util.List;

/**
 * A bookable period of an AI teaching machine: rest flags, end time ("yyyy-MM-dd HH:mm:ss"),
 * places and the students who booked it.
 */
public class AITimePeriodBean {
    private String duration;
    private String restFlag;
    private String restFlagNew;
    private String endDateStr;
    private int coursePersons;
    private int reserved;
    private List<ReservedListBean> reservedList;

    public String getDuration() {
        return duration;
    }

    public String getRestFlag() {
        return restFlag;
    }

    public String getRestFlagNew() {
        return restFlagNew;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public int getCoursePersons() {
        return coursePersons;
    }

    public int getReserved() {
        return reserved;
    }

    public List<ReservedListBean> getReservedList() {
        return reservedList;
    }

    /**
     * A student who booked the period.
     */
    public static class ReservedListBean {
        private String stuId;

        public String getStuId() {
            return stuId;
        }
    }
}
