package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * One working day of a coach: date and week day texts.
 */
public class CoachScheduleBean {
    private String scheduleDate;
    private String scheduleDateStrD;
    private String scheduleDateStrW;

    public String getScheduleDateStrD() {
        return scheduleDateStrD;
    }

    public String getScheduleDateStrW() {
        return scheduleDateStrW;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }
}
