package com.example.lejiaxueche.app.data.bean;

/**
 * One place where bought goods are collected (no field is read yet).
 */
public class CollectionPointBean {
}
