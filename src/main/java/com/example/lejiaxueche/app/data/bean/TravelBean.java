package com.example.lejiaxueche.app.data.bean;

/**
 * One step of the student's learning record and its time.
 */
public class TravelBean {
    private String remarks;
    private String opTime;

    public String getRemarks() {
        return remarks;
    }

    public String getOpTime() {
        return opTime;
    }
}
