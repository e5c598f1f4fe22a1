// Stand-in for the unserved Huawei HMS Scan Kit (com.huawei.hms:scan): a code that can't be drawn.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
