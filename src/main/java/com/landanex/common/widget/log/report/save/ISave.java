package com.landanex.common.widget.log.report.save;

/**
 * Where the log writers put their lines: the app log, the common log and the device logs.
 */
public interface ISave {
    void writeLog(String tag, String content);

    void writeCommonLog(String tag, String content);

    void writeS7DeviceLog(String tag, String content);

    void writeOemLog(String tag, String deviceMac, String deviceName, String content);

    void writeR6Log(String tag, String deviceName, String content);
}
