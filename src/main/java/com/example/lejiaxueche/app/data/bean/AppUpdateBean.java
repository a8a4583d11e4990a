package com.example.lejiaxueche.app.data.bean;

/**
 * Answer of the version check: result is true when an update exists, described by appUpdateDto.
 */
public class AppUpdateBean {
    private boolean result;
    private AppUpdateDto appUpdateDto;

    public boolean isResult() {
        return result;
    }

    public AppUpdateDto getAppUpdateDto() {
        return appUpdateDto;
    }

    /**
     * Download url and text of the update; type "1" means the update is forced.
     */
    public static class AppUpdateDto {
        private String url;
        private String content;
        private String type;

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
