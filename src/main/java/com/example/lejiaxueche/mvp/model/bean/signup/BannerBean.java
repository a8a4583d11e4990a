package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * A banner ad of a page position; the banner shows the picture at pictureUrl.
 */
public class BannerBean {
    private String pictureUrl;

    public String getXBannerUrl() {
        return pictureUrl;
    }
}
