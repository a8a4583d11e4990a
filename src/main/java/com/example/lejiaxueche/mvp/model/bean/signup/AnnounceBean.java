package com.example.lejiaxueche.mvp.model.bean.signup;

/**
 * An announcement of the student's school; its content is html.
 */
public class AnnounceBean {
    private String announcementTitle;
    private String announcementContent;

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public String getAnnouncementContent() {
        return announcementContent;
    }
}
