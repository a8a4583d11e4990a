// Stand-in for ImageSelector (com.yuyh.library.imgsel) written for this app: camera options.
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {

    public boolean needCrop;
    public int aspectX, aspectY, outputX, outputY;

    public static class Builder {
        private final ISCameraConfig config = new ISCameraConfig();

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public ISCameraConfig build() {
            return config;
        }
    }
}
