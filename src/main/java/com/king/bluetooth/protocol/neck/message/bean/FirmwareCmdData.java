/*
 * Holds the frames of a firmware upgrade in four stages: one start command, the chapter verify
 * frames, the file data frames and one integrity check command. It also keeps send indexes for the
 * two frame lists and a progress counter. Callers fill both frame lists first and then call
 * setFirmwareVerifyCmdData. That call stores the last command and resets counts, indexes and
 * progress from the list sizes at that moment.
 */
package com.king.bluetooth.protocol.neck.message.bean;

import java.util.ArrayList;

public class FirmwareCmdData {
    /**
     * 开始升级
     */
    private byte[] startFirmwareUpgradeCmdData;
    /**
     * 开始升级指令的最大帧数
     */
    private int startFirmwareUpgradeCmdFrameMax;

    /**
     * 章节数据文件
     */
    private ArrayList<byte[]> firmwareChapterVerifyCmdData = new ArrayList<>();
    /**
     * 章节数据文件指令的最大帧数
     */
    private int firmwareChapterVerifyCmdFrameMax;
    /**
     * 章节数据文件指令的索引
     */
    private int firmwareChapterVerifyCmdFrameIndex;

    /**
     * 文件数据
     */
    private ArrayList<byte[]> firmwareFileCmdData = new ArrayList<>();
    /**
     * 文件数据指令的最大帧数
     */
    private int firmwareFileCmdFrameMax;
    /**
     * 文件数据指令的索引
     */
    private int firmwareFileCmdFrameIndex;

    /**
     * 固件完整性校验
     */
    private byte[] firmwareVerifyCmdData;
    /**
     * 固件完整性校验指令的最大帧数
     */
    private int firmwareVerifyCmdFrameMax;

    /**
     * 总进度
     */
    private int max;
    /**
     * 进度
     */
    private int progress;

    /**
     * Returns the live list, so frames added through it land in this object and are counted by the
     * next setFirmwareVerifyCmdData call.
     */
    public ArrayList<byte[]> getFirmwareChapterVerifyCmdData() {
        return firmwareChapterVerifyCmdData;
    }

    public int getFirmwareChapterVerifyCmdFrameIndex() {
        return firmwareChapterVerifyCmdFrameIndex;
    }

    public int getFirmwareChapterVerifyCmdFrameMax() {
        return firmwareChapterVerifyCmdFrameMax;
    }

    /**
     * File data frames are added through this returned list, which starts empty; an empty list
     * makes firmwareFileCmdFrameMax 0.
     */
    public ArrayList<byte[]> getFirmwareFileCmdData() {
        return firmwareFileCmdData;
    }

    public int getFirmwareFileCmdFrameIndex() {
        return firmwareFileCmdFrameIndex;
    }

    public int getFirmwareFileCmdFrameMax() {
        return firmwareFileCmdFrameMax;
    }

    public byte[] getFirmwareVerifyCmdData() {
        return firmwareVerifyCmdData;
    }

    public int getFirmwareVerifyCmdFrameMax() {
        return firmwareVerifyCmdFrameMax;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public byte[] getStartFirmwareUpgradeCmdData() {
        return startFirmwareUpgradeCmdData;
    }

    public int getStartFirmwareUpgradeCmdFrameMax() {
        return startFirmwareUpgradeCmdFrameMax;
    }

    /**
     * Replaces the list object, so frames added earlier through the old reference no longer count.
     */
    public void setFirmwareChapterVerifyCmdData(ArrayList<byte[]> firmwareChapterVerifyCmdData) {
        this.firmwareChapterVerifyCmdData = firmwareChapterVerifyCmdData;
    }

    public void setFirmwareChapterVerifyCmdFrameIndex(int firmwareChapterVerifyCmdFrameIndex) {
        this.firmwareChapterVerifyCmdFrameIndex = firmwareChapterVerifyCmdFrameIndex;
    }

    public void setFirmwareChapterVerifyCmdFrameMax(int firmwareChapterVerifyCmdFrameMax) {
        this.firmwareChapterVerifyCmdFrameMax = firmwareChapterVerifyCmdFrameMax;
    }

    public void setFirmwareFileCmdFrameIndex(int firmwareFileCmdFrameIndex) {
        this.firmwareFileCmdFrameIndex = firmwareFileCmdFrameIndex;
    }

    public void setFirmwareFileCmdFrameMax(int firmwareFileCmdFrameMax) {
        this.firmwareFileCmdFrameMax = firmwareFileCmdFrameMax;
    }

    /**
     * 设置固件升级完整性效验数据
     */
    public void setFirmwareVerifyCmdData(byte[] otaData) {
        // Must run after both lists are complete, because their sizes are read here and later
        // changes to the lists do not update the counts or max.
        this.firmwareVerifyCmdData = otaData;
        setStartFirmwareUpgradeCmdFrameMax(1);
        setFirmwareFileCmdFrameIndex(0);
        setFirmwareFileCmdFrameMax(getFirmwareFileCmdData().size());
        setFirmwareChapterVerifyCmdFrameIndex(0);
        setFirmwareChapterVerifyCmdFrameMax(getFirmwareChapterVerifyCmdData().size());
        setFirmwareVerifyCmdFrameMax(1);
        setProgress(0);
        // Each single command counts as one frame, so max is 2 plus both list sizes. With 3
        // chapter frames and 40 file frames it is 1 + 40 + 3 + 1 = 45, and progress starts at 0.
        setMax(getStartFirmwareUpgradeCmdFrameMax() + getFirmwareFileCmdFrameMax() + getFirmwareChapterVerifyCmdFrameMax() + getFirmwareVerifyCmdFrameMax());
    }

    public void setFirmwareVerifyCmdFrameMax(int firmwareVerifyCmdFrameMax) {
        this.firmwareVerifyCmdFrameMax = firmwareVerifyCmdFrameMax;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStartFirmwareUpgradeCmdData(byte[] startFirmwareUpgradeCmdData) {
        this.startFirmwareUpgradeCmdData = startFirmwareUpgradeCmdData;
    }

    public void setStartFirmwareUpgradeCmdFrameMax(int startFirmwareUpgradeCmdFrameMax) {
        this.startFirmwareUpgradeCmdFrameMax = startFirmwareUpgradeCmdFrameMax;
    }
}
