package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * A category of traffic sign icons (no field is read yet).
 */
public class IconListBean {
}
