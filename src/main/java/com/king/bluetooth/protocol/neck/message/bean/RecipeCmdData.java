/*
 * Holds the frames of a recipe upgrade in seven stages. These are a start command, the config
 * frames, a config finish command, the file frames, a file finish command, a base ware command and
 * a base ware finish command. It also keeps send indexes for the two frame lists and a progress
 * counter. Callers set the single commands and fill both lists, then call
 * setSendBaseWareFinishCmdData last. That call stores the final command and derives frame counts,
 * indexes, progress and max from what is present at that moment. Progress and the indexes are only
 * stored here; advancing them is up to the caller.
 */
package com.king.bluetooth.protocol.neck.message.bean;

import java.util.ArrayList;

public class RecipeCmdData {
    /**
     * 开始升级
     */
    private byte[] startRecipeUpgradeCmdData;
    /**
     * 开始升级指令的最大帧数
     */
    private int startRecipeUpgradeCmdFrameMax;

    /**
     * 配置信息
     */
    private ArrayList<byte[]> sendRecipeConfigCmdData = new ArrayList<>();
    /**
     * 配置信息指令的最大帧数
     */
    private int recipeConfigCmdFrameMax;
    /**
     * 配置信息指令的索引
     */
    private int recipeConfigFrameIndex;

    /**
     * 发送配置信息结束指令
     */
    private byte[] sendRecipeConfigFinishCmdData;
    /**
     * 发送配置信息结束指令的最大帧数
     */
    private int recipeConfigFinishCmdFrameMax;

    /**
     * 文件数据
     */
    private ArrayList<byte[]> sendRecipeFileCmdData = new ArrayList<>();
    /**
     * 文件数据指令的最大帧数
     */
    private int recipeFileCmdFrameMax;
    /**
     * 文件数据指令的索引
     */
    private int recipeFileFrameIndex;

    /**
     * 发送文件结束指令
     */
    private byte[] sendRecipeFileFinishCmdData;
    /**
     * 发送文件结束指令的最大帧数
     */
    private int recipeFileFinishCmdFrameMax;

    /**
     * 设置基础基座
     */
    private byte[] sendBaseWareCmdData;
    /**
     * 设置基础基座指令的最大帧数
     */
    private int baseWareCmdFrameMax;

    /**
     * 发送基础基座结束指令
     */
    private byte[] sendBaseWareFinishCmdData;
    /**
     * 发送基础基座结束指令的最大帧数
     */
    private int baseWareFinishCmdFrameMax;

    /**
     * 总进度
     */
    private int max;
    /**
     * 进度
     */
    private int progress;

    public int getBaseWareCmdFrameMax() {
        return baseWareCmdFrameMax;
    }

    public int getBaseWareFinishCmdFrameMax() {
        return baseWareFinishCmdFrameMax;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public int getRecipeConfigCmdFrameMax() {
        return recipeConfigCmdFrameMax;
    }

    public int getRecipeConfigFinishCmdFrameMax() {
        return recipeConfigFinishCmdFrameMax;
    }

    public int getRecipeConfigFrameIndex() {
        return recipeConfigFrameIndex;
    }

    public int getRecipeFileCmdFrameMax() {
        return recipeFileCmdFrameMax;
    }

    public int getRecipeFileFinishCmdFrameMax() {
        return recipeFileFinishCmdFrameMax;
    }

    public int getRecipeFileFrameIndex() {
        return recipeFileFrameIndex;
    }

    public byte[] getSendBaseWareCmdData() {
        return sendBaseWareCmdData;
    }

    public byte[] getSendBaseWareFinishCmdData() {
        return sendBaseWareFinishCmdData;
    }

    /**
     * Both frame lists are filled through the references their getters return. Additions count
     * only once setSendBaseWareFinishCmdData runs again.
     */
    public ArrayList<byte[]> getSendRecipeConfigCmdData() {
        return sendRecipeConfigCmdData;
    }

    public byte[] getSendRecipeConfigFinishCmdData() {
        return sendRecipeConfigFinishCmdData;
    }

    /**
     * The file list starts empty as well. If no file frames are added, recipeFileCmdFrameMax
     * becomes 0 and that stage adds nothing to max.
     */
    public ArrayList<byte[]> getSendRecipeFileCmdData() {
        return sendRecipeFileCmdData;
    }

    public byte[] getSendRecipeFileFinishCmdData() {
        return sendRecipeFileFinishCmdData;
    }

    public byte[] getStartRecipeUpgradeCmdData() {
        return startRecipeUpgradeCmdData;
    }

    public int getStartRecipeUpgradeCmdFrameMax() {
        return startRecipeUpgradeCmdFrameMax;
    }

    public void setBaseWareCmdFrameMax(int baseWareCmdFrameMax) {
        this.baseWareCmdFrameMax = baseWareCmdFrameMax;
    }

    public void setBaseWareFinishCmdFrameMax(int baseWareFinishCmdFrameMax) {
        this.baseWareFinishCmdFrameMax = baseWareFinishCmdFrameMax;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRecipeConfigCmdFrameMax(int recipeConfigCmdFrameMax) {
        this.recipeConfigCmdFrameMax = recipeConfigCmdFrameMax;
    }

    public void setRecipeConfigFinishCmdFrameMax(int recipeConfigFinishCmdFrameMax) {
        this.recipeConfigFinishCmdFrameMax = recipeConfigFinishCmdFrameMax;
    }

    public void setRecipeConfigFrameIndex(int recipeConfigFrameIndex) {
        this.recipeConfigFrameIndex = recipeConfigFrameIndex;
    }

    public void setRecipeFileCmdFrameMax(int recipeFileCmdFrameMax) {
        this.recipeFileCmdFrameMax = recipeFileCmdFrameMax;
    }

    public void setRecipeFileFinishCmdFrameMax(int recipeFileFinishCmdFrameMax) {
        this.recipeFileFinishCmdFrameMax = recipeFileFinishCmdFrameMax;
    }

    public void setRecipeFileFrameIndex(int recipeFileFrameIndex) {
        this.recipeFileFrameIndex = recipeFileFrameIndex;
    }

    public void setSendBaseWareCmdData(byte[] sendBaseWareCmdData) {
        this.sendBaseWareCmdData = sendBaseWareCmdData;
    }

    /**
     * 构建配方数据
     */
    public void setSendBaseWareFinishCmdData(byte[] sendBaseWareFinishCmdData) {
        // Must come after the two lists are complete, since their sizes are captured here and are
        // not re-read when the lists change later.
        this.sendBaseWareFinishCmdData = sendBaseWareFinishCmdData;
        // Each single command counts as exactly one frame; only the two lists contribute their
        // sizes.
        setStartRecipeUpgradeCmdFrameMax(1);
        // Calling this again resets both indexes and progress to 0 alongside the new counts.
        setRecipeConfigFrameIndex(0);
        setRecipeConfigCmdFrameMax(getSendRecipeConfigCmdData().size());
        setRecipeConfigFinishCmdFrameMax(1);
        setRecipeFileFrameIndex(0);
        setRecipeFileCmdFrameMax(getSendRecipeFileCmdData().size());
        setRecipeFileFinishCmdFrameMax(1);
        setBaseWareCmdFrameMax(1);
        setBaseWareFinishCmdFrameMax(1);
        setProgress(0);
        // Five single commands plus both list sizes. With 4 config frames and 20 file frames, max
        // = 1 + 4 + 1 + 20 + 1 + 1 + 1 = 29.
        setMax(startRecipeUpgradeCmdFrameMax + recipeConfigCmdFrameMax + recipeConfigFinishCmdFrameMax
            + recipeFileCmdFrameMax + recipeFileFinishCmdFrameMax + baseWareCmdFrameMax + baseWareFinishCmdFrameMax);
    }

    /**
     * Stored as is; unlike setSendBaseWareFinishCmdData, this does not recompute any count or max.
     */
    public void setSendRecipeConfigFinishCmdData(byte[] sendRecipeConfigFinishCmdData) {
        this.sendRecipeConfigFinishCmdData = sendRecipeConfigFinishCmdData;
    }

    public void setSendRecipeFileFinishCmdData(byte[] sendRecipeFileFinishCmdData) {
        this.sendRecipeFileFinishCmdData = sendRecipeFileFinishCmdData;
    }

    public void setStartRecipeUpgradeCmdData(byte[] startRecipeUpgradeCmdData) {
        this.startRecipeUpgradeCmdData = startRecipeUpgradeCmdData;
    }

    public void setStartRecipeUpgradeCmdFrameMax(int startRecipeUpgradeCmdFrameMax) {
        this.startRecipeUpgradeCmdFrameMax = startRecipeUpgradeCmdFrameMax;
    }
}
