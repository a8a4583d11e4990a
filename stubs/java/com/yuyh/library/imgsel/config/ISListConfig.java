// Stand-in for ImageSelector (com.yuyh.library.imgsel) written for this app: gallery options (the system picker used here takes only single/multiple; colours, title, crop and camera are ignored).
package com.yuyh.library.imgsel.config;

public class ISListConfig {

    public boolean multiSelect;
    public int maxNum = 9;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        /**
         * Only whether it exceeds one reaches the system picker, which, unlike the library, does
         * not cap the count.
         */
        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        /**
         * Ignored; the library preselects the last choice.
         */
        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
