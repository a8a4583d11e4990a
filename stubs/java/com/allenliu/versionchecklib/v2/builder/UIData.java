// Stand-in for CheckVersionLib (com.allenliu.versionchecklib) written for this app: what the update dialogs show.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    /** The app's dialogs carry their own title. */
    public UIData setTitle(String title) {
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
