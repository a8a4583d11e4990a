package com.example.lejiaxueche.app.data.bean;

/**
 * One detail row of a failure point. suggest must not be null, the adapter calls isEmpty on it.
 */
public class FailPointContentBean {
    private String deductName;
    private int stuNum;
    private String deductContent;
    private String suggest;

    public String getDeductName() {
        return deductName;
    }

    public int getStuNum() {
        return stuNum;
    }

    public String getDeductContent() {
        return deductContent;
    }

    public String getSuggest() {
        return suggest;
    }
}
