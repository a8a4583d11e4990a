package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * A chapter of the question bank and its number of questions.
 */
public class TopicChapterBean {
    private String chapterId;
    private String chapterName;
    private int count;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getCount() {
        return count;
    }
}
