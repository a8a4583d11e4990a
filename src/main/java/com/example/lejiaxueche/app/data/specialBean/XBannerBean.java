package com.example.lejiaxueche.app.data.specialBean;

/**
 * A banner picture given by its url.
 */
public class XBannerBean {
    private String xBannerUrl;

    public XBannerBean(String xBannerUrl) {
        this.xBannerUrl = xBannerUrl;
    }

    public String getXBannerUrl() {
        return xBannerUrl;
    }
}
