package com.example.lejiaxueche.app.data.bean;

/**
 * One detailed mock exam score (no field is read yet).
 */
public class ScoreListBean {
}
