/*
 * Holds the parts of a device serial number as separate integer codes: series, type, gener, style,
 * factory and flow line, plus a date and a running serial number. It only stores and returns them;
 * toString is the one method that formats anything.
 */
package com.king.bluetooth.protocol.neck.message.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SNInfo {

    private int seriesCodeVal;
    private int typeCodeVal;
    private int generCodeVal;
    private int styleCodeVal;
    private int factoryCodeVal;
    private int factoryFlowLine;
    /**
     * May be null; toString checks for that before formatting.
     */
    private Date date;
    private int serialNumber;


    public Date getDate() {
        return date;
    }

    public int getFactoryCodeVal() {
        return factoryCodeVal;
    }

    public int getFactoryFlowLine() {
        return factoryFlowLine;
    }

    public int getGenerCodeVal() {
        return generCodeVal;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getSeriesCodeVal() {
        return seriesCodeVal;
    }

    public int getStyleCodeVal() {
        return styleCodeVal;
    }

    public int getTypeCodeVal() {
        return typeCodeVal;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFactoryCodeVal(int factoryCodeVal) {
        this.factoryCodeVal = factoryCodeVal;
    }

    public void setFactoryFlowLine(int factoryFlowLine) {
        this.factoryFlowLine = factoryFlowLine;
    }

    public void setGenerCodeVal(int generCodeVal) {
        this.generCodeVal = generCodeVal;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSeriesCodeVal(int seriesCodeVal) {
        this.seriesCodeVal = seriesCodeVal;
    }

    public void setStyleCodeVal(int styleCodeVal) {
        this.styleCodeVal = styleCodeVal;
    }

    public void setTypeCodeVal(int typeCodeVal) {
        this.typeCodeVal = typeCodeVal;
    }

    @Override
    public String toString() {
        // Builds a new SimpleDateFormat on each call, which avoids sharing that class's
        // non-thread-safe state. The date prints with pattern yyyy-MM-dd HH:mm:ss in the default
        // time zone and locale, and a null date prints as "null".
        return "SNInfo{" +
                "seriesCodeVal=" + seriesCodeVal +
                ", typeCodeVal=" + typeCodeVal +
                ", generCodeVal=" + generCodeVal +
                ", styleCodeVal=" + styleCodeVal +
                ", factoryCodeVal=" + factoryCodeVal +
                ", factoryFlowLine=" + factoryFlowLine +
                ", date=" + (date == null ? "null" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)) +
                ", serialNumber=" + serialNumber +
                '}';
    }
}
