/*
 * Records which optional data kinds are supported, as six boolean flags with only getters, setters
 * and toString. It does not extend ProtoBufParent, so it carries no hisDataCase or hisDataType.
 * Every flag starts false, so a flag that was never set reads as unsupported.
 */
package com.king.bluetooth.r6.bean;

public class R6SupportInfoBean {


    //是否支持HEALTH_TYPE 健康数据(心率 血压blood pressure 血氧blood oxygen) 支持
    private boolean support_health;
    //是否支持GnssPositionInfo  支持
    private boolean support_gnss;
    //是否支持ECG数据
    private boolean support_ecg;

    //是否支持精密PPG强度
    private boolean support_ppg;
    //是否支持RRI强度 支持
    private boolean support_rri;
    //是否支持游泳  支持
    private boolean support_swim;




    public boolean isSupport_ecg() {
        return support_ecg;
    }

    public boolean isSupport_gnss() {
        return support_gnss;
    }

    public boolean isSupport_health() {
        return support_health;
    }

    public boolean isSupport_ppg() {
        return support_ppg;
    }

    public boolean isSupport_rri() {
        return support_rri;
    }

    public boolean isSupport_swim() {
        return support_swim;
    }

    public void setSupport_ecg(boolean support_ecg) {
        this.support_ecg = support_ecg;
    }

    public void setSupport_gnss(boolean support_gnss) {
        this.support_gnss = support_gnss;
    }

    public void setSupport_health(boolean support_health) {
        this.support_health = support_health;
    }

    public void setSupport_ppg(boolean support_ppg) {
        this.support_ppg = support_ppg;
    }

    public void setSupport_rri(boolean support_rri) {
        this.support_rri = support_rri;
    }

    public void setSupport_swim(boolean support_swim) {
        this.support_swim = support_swim;
    }



    /**
     * Prints all six flags in declaration order, e.g. with only health set the output begins
     * "R6SupportInfoBean{support_health=true, support_gnss=false" and continues with false for the
     * other four.
     */
    @Override
    public String toString() {
        return "R6SupportInfoBean{" +
                "support_health=" + support_health +
                ", support_gnss=" + support_gnss +
                ", support_ecg=" + support_ecg +
                ", support_ppg=" + support_ppg +
                ", support_rri=" + support_rri +
                ", support_swim=" + support_swim +
                '}';
    }
}
