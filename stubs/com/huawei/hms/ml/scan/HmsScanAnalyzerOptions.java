// Stand-in for the unserved Huawei HMS Scan Kit (com.huawei.hms:scan): decoding options.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** True for a photo (a still picture, decoded with more effort than a camera frame). */
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
