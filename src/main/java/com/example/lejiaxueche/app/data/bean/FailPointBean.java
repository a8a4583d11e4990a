package com.example.lejiaxueche.app.data.bean;

/**
 * One common failure point of a subject: its deduction item and how many students failed it.
 */
public class FailPointBean {
    private String subject;
    private String deductId;
    private String deductName;
    private int stuNum;

    public String getSubject() {
        return subject;
    }

    public String getDeductId() {
        return deductId;
    }

    public String getDeductName() {
        return deductName;
    }

    public int getStuNum() {
        return stuNum;
    }
}
