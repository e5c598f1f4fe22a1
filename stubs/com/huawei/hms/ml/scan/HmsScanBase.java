// Stand-in for the unserved Huawei HMS Scan Kit (com.huawei.hms:scan): a decoded code.
package com.huawei.hms.ml.scan;

/** One decoded code: its text and the kind of code it was read from. */
public class HmsScanBase {
    /** Any kind of code (the value RemoteView.Builder.setFormat takes to read every format). */
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    /** A one-dimensional or other two-dimensional code. */
    public static final int OTHER_SCAN_TYPE = 2;

    private final String originalValue;
    private final int scanType;

    public HmsScanBase(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
