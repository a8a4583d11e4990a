package com.example.lejiaxueche.mvp.model.bean.exam;

import org.litepal.crud.LitePalSupport;

/**
 * Index of special practice for a licence type (rankType) and subject, stored with LitePal.
 */
public class SpecialItemBean extends LitePalSupport {
    private int rankType;
    private int subject;
    private String pointName;
    private String exerciseids;
    private int count;

    public String getPointName() {
        return pointName;
    }

    public String getExerciseids() {
        return exerciseids;
    }

    public int getCount() {
        return count;
    }
}
