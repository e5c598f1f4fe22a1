// Stand-in for the unserved Huawei HMS Scan Kit (com.huawei.hms:scan): a decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    public HmsScan(String originalValue, int scanType) {
        super(originalValue, scanType);
    }
}
