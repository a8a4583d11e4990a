package com.example.lejiaxueche.app.data.bean;

/**
 * An entry of the teaching program read from assets/teachingprogram.txt; only its steps are
 * kept as beans.
 */
public class TeachingProgramBean {

    /**
     * One step of an entry: picture and description.
     */
    public static class StepListBean {
        private String stepDesc;
        private String stepPic;

        public String getStepDesc() {
            return stepDesc;
        }

        public void setStepDesc(String stepDesc) {
            this.stepDesc = stepDesc;
        }

        public String getStepPic() {
            return stepPic;
        }

        public void setStepPic(String stepPic) {
            this.stepPic = stepPic;
        }
    }
}
