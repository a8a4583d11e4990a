package com.example.lejiaxueche.mvp.model.bean.exam;

import java.util.List;

/**
 * The student's progress in subject 2 or 3: the state text and the exam items.
 */
public class StuProgressBean {
    private DtoBean dto;
    private List<String> listPro;

    public DtoBean getDto() {
        return dto;
    }

    public List<String> getListPro() {
        return listPro;
    }

    /**
     * State of the subject: "未考", "已预约" or "合格".
     */
    public static class DtoBean {
        private String scoreDesc;

        public String getScoreDesc() {
            return scoreDesc;
        }
    }
}
