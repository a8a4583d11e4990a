package com.example.lejiaxueche.mvp.model.bean.exam;

import org.litepal.crud.LitePalSupport;

/**
 * Stored state of a downloaded question bank per licence type (rank_type) and subject: its size,
 * version and the index the user has reached.
 */
public class DBTopicItem extends LitePalSupport {
    private int rank_type;
    private int subject;
    private int totalSize;
    private String examVersion;
    private int doneIndex;

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getExamVersion() {
        return examVersion;
    }

    public void setExamVersion(String examVersion) {
        this.examVersion = examVersion;
    }

    public int getDoneIndex() {
        return doneIndex;
    }

    public void setDoneIndex(int doneIndex) {
        this.doneIndex = doneIndex;
    }
}
