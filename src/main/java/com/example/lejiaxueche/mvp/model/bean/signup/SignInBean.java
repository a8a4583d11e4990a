package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

/**
 * The user's check-in state: days in a row, the days checked in and todayCheck ("0" = not yet).
 */
public class SignInBean {
    private CheckDataBean checkData;
    private List<String> dateList;
    private String todayCheck;

    public CheckDataBean getCheckData() {
        return checkData;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public String getTodayCheck() {
        return todayCheck;
    }

    /**
     * Days checked in in a row.
     */
    public static class CheckDataBean {
        private int continueDays;

        public int getContinueDays() {
            return continueDays;
        }
    }
}
