/*
 * Lists the class types a school offers; each entry has a licence and class type, three fees,
 * remarks, ids and a selection flag that a screen can set.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.io.Serializable;
import java.util.List;

/**
 * The class types of a school.
 */
public class ClassTypeBean {
    private List<ClassInfoBean> classInfo;

    public List<ClassInfoBean> getClassInfo() {
        return classInfo;
    }

    /**
     * One class type and its fees. Passed in an Intent extra, so Serializable.
     */
    public static class ClassInfoBean implements Serializable {
        /**
         * As a static nested class, the entry holds no reference to the outer ClassTypeBean, which
         * is not Serializable, so the entry can go into an Intent on its own.
         */
        private String driver_type;
        private String class_type;
        private double displayFee;
        private double trainFee;
        private String remarks;
        /**
         * This is the only field with a setter; it is serialized with the entry, so the receiving
         * screen sees the flag as it was when sent.
         */
        private boolean selected;
        private String class_instance_id;
        private double enrollFee;
        private String schoolId;

        public String getDriver_type() {
            return driver_type;
        }

        public String getClass_type() {
            return class_type;
        }

        public double getDisplayFee() {
            return displayFee;
        }

        public double getTrainFee() {
            return trainFee;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getClass_instance_id() {
            return class_instance_id;
        }

        public double getEnrollFee() {
            return enrollFee;
        }

        public String getSchoolId() {
            return schoolId;
        }
    }
}
