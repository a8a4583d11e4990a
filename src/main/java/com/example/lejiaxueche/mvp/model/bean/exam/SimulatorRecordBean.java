/*
 * Carries one booking of an AI teaching machine between screens: the machine and sign-up place
 * names, the booked dates and time, the booking and evaluation flags, and the ids of the machine
 * and the booking.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

/**
 * One AI machine booking of the student. Passed in an Intent extra, so Serializable.
 */
public class SimulatorRecordBean implements Serializable {
    private String name;
    private String signupName;
    private String beginDate;
    private String endDate;
    private String reserveTime;
    /**
     * reserveFlag is a String while evaluateFlag below is an int, so each needs its own kind of
     * comparison.
     */
    private String reserveFlag;
    private int evaluateFlag;
    private String machineId;
    private String reserveId;

    public String getName() {
        return name;
    }

    public String getSignupName() {
        return signupName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getReserveFlag() {
        return reserveFlag;
    }

    public int getEvaluateFlag() {
        return evaluateFlag;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getReserveId() {
        return reserveId;
    }
}
