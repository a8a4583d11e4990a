package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * Wrong or collected questions of a chapter (no field is read yet).
 */
public class TopicChapterErrorBean {
}
