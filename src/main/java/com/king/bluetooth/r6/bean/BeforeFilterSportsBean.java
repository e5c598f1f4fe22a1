/*
 * Holds one sports record before filtering: a timestamp and its formatted text, distance, calorie,
 * step, state and type. It has getters and setters only, with no checks or conversions, so any
 * value a caller sets is stored as given. Units and codes for these fields are not defined here.
 */
package com.king.bluetooth.r6.bean;

/**
 * 运动过滤前
 *
 */

public class BeforeFilterSportsBean {
    /**
     * The only long field; the rest are ints or text.
     */
    private long time;
    private String timeFormat;
    private int distance;
    private int calorie;
    private int step;
    private int state;
    private int type;

    public int getCalorie() {
        return calorie;
    }

    public int getDistance() {
        return distance;
    }

    public int getState() {
        return state;
    }

    public int getStep() {
        return step;
    }

    public long getTime() {
        return time;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public int getType() {
        return type;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Lists every field in declaration order, with the formatted time quoted, for logging.
     */
    @Override
    public String toString() {
        return "BeforeFilterSportsBean{" +
                "time=" + time +
                ", timeFormat='" + timeFormat + '\'' +
                ", distance=" + distance +
                ", calorie=" + calorie +
                ", step=" + step +
                ", state=" + state +
                ", type=" + type +
                '}';
    }
}
