package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * The user's practice figures: mock exam scores, wrong answers and questions done.
 */
public class ExamDataAnalysisBean {
    private Exam2SimulDtoBean exam2SimulDto;
    private Exam2StuErrDtoBean exam2StuErrDto;
    private ExamStuExerciseDtoBean examStuExerciseDto;

    public Exam2SimulDtoBean getExam2SimulDto() {
        return exam2SimulDto;
    }

    public Exam2StuErrDtoBean getExam2StuErrDto() {
        return exam2StuErrDto;
    }

    public ExamStuExerciseDtoBean getExamStuExerciseDto() {
        return examStuExerciseDto;
    }

    /**
     * Average score and number of mock exams.
     */
    public static class Exam2SimulDtoBean {
        private String avgScore;
        private int scoreCount;

        public String getAvgScore() {
            return avgScore;
        }

        public int getScoreCount() {
            return scoreCount;
        }
    }

    /**
     * Wrong answers in all and today.
     */
    public static class Exam2StuErrDtoBean {
        private int errCount;
        private int todayErrCount;

        public int getErrCount() {
            return errCount;
        }

        public int getTodayErrCount() {
            return todayErrCount;
        }
    }

    /**
     * Questions done out of the total.
     */
    public static class ExamStuExerciseDtoBean {
        private String exerciseCount;
        private int totalCount;

        public String getExerciseCount() {
            return exerciseCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
