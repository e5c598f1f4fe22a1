/*
 * Keeps a user's profile settings as plain ints and fills them from a byte array in one parseData
 * call. Each field is read from a fixed offset, and the getters and setters only store and return
 * values.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

public class IWUserInfo {
    private int height;//身高
    private int weight;//体重
    private int gender;
    private int age;
    private int target;//目标
    private int distanceSize;//行走步幅
    private int distanceSizeRun;//跑步步幅

    public int getAge() {
        return this.age;
    }

    public int getDistanceSize() {
        return this.distanceSize;
    }

    public int getDistanceSizeRun() {
        return this.distanceSizeRun;
    }

    public int getGender() {
        return this.gender;
    }

    public int getHeight() {
        return this.height;
    }

    public int getTarget() {
        return this.target;
    }

    public int getWeight() {
        return this.weight;
    }

    /**
     * Only istart 1 or 2 leads to parsing, so any other value, 3 included, leaves every field
     * unchanged. Bytes 0 to 3 are never read.
     */
    public void parseData(int istart, byte[] data) {
        if (istart != 3 && (istart == 1 || istart == 2)) {
            // Arrays.copyOfRange pads with zeros past the end of data and throws if a start offset
            // is beyond its length.
            this.setHeight(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5)));
            this.setWeight(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 5, 6)));
            this.setGender(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 6, 7)));
            this.setAge(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 7, 8)));
            // Target is the only field read from two bytes (8 and 9); all the others take one byte
            // each.
            this.setTarget(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 8, 10)));
            this.setDistanceSize(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 10, 11)));
            this.setDistanceSizeRun(ByteUtil.bytesToInt(Arrays.copyOfRange(data, 11, 12)));
        }

    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDistanceSize(int distanceSize) {
        this.distanceSize = distanceSize;
    }

    public void setDistanceSizeRun(int distanceSizeRun) {
        this.distanceSizeRun = distanceSizeRun;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }


}
