/*
 * Holds one AI teaching machine as shown for booking: its name, sign-up place, picture, rest and
 * finish flags and two reservation counts, all read through getters only.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * An AI teaching machine: flags "1" mean resting or finished, canReserved the places left.
 */
public class SimulatorBean {
    private String machineId;
    private String name;
    private String signupName;
    private int alreadyReserved;
    private String pictureUrl;
    /**
     * These flags are Strings, so a check must compare them with the text "1", not the number 1.
     */
    private String restFlag;
    private String finishFlag;
    private int canReserved;

    public String getName() {
        return name;
    }

    public String getSignupName() {
        return signupName;
    }

    public int getAlreadyReserved() {
        return alreadyReserved;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRestFlag() {
        return restFlag;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public int getCanReserved() {
        return canReserved;
    }

    public String getMachineId() {
        return machineId;
    }
}
