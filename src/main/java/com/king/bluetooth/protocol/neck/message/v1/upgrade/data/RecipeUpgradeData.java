/*
 * Holds a recipe upgrade as encoded message bodies. It has one start command body, and for each of
 * the config, recipe and base wave files a list of data packet bodies plus one verify body. The
 * fields are plain storage set and read through accessors, and nothing here builds, checks or
 * orders the bodies.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.data;

import java.util.Arrays;
import java.util.List;

/**
 * 配方升级数据
 */
public class RecipeUpgradeData {

    // 命令数据
    private byte[] startUpgradeData;
    // 配置文件数据
    private List<byte[]> configFileDataList;
    // 配置文件数据校验
    private byte[] configFileVerifyData;
    // 配方文件数据
    private List<byte[]> recipeFileDataList;
    // 配方文件数据校验
    private byte[] recipeFileVerifyData;
    // 基础波形文件数据
    private List<byte[]> baseWaveFileDataList;
    // 基础波形文件数据校验
    private byte[] baseWaveFileVerifyData;

    /**
     * Each list returns the stored list itself, so adding to or removing from it changes this
     * object.
     */
    public List<byte[]> getBaseWaveFileDataList() {
        return baseWaveFileDataList;
    }

    public byte[] getBaseWaveFileVerifyData() {
        return baseWaveFileVerifyData;
    }

    public List<byte[]> getConfigFileDataList() {
        return configFileDataList;
    }

    public byte[] getConfigFileVerifyData() {
        return configFileVerifyData;
    }

    public List<byte[]> getRecipeFileDataList() {
        return recipeFileDataList;
    }

    public byte[] getRecipeFileVerifyData() {
        return recipeFileVerifyData;
    }

    public byte[] getStartUpgradeData() {
        return startUpgradeData;
    }

    /**
     * The setters keep the caller's lists and arrays without copying them.
     */
    public void setBaseWaveFileDataList(List<byte[]> baseWaveFileDataList) {
        this.baseWaveFileDataList = baseWaveFileDataList;
    }

    public void setBaseWaveFileVerifyData(byte[] baseWaveFileVerifyData) {
        this.baseWaveFileVerifyData = baseWaveFileVerifyData;
    }

    public void setConfigFileDataList(List<byte[]> configFileDataList) {
        this.configFileDataList = configFileDataList;
    }

    public void setConfigFileVerifyData(byte[] configFileVerifyData) {
        this.configFileVerifyData = configFileVerifyData;
    }

    public void setRecipeFileDataList(List<byte[]> recipeFileDataList) {
        this.recipeFileDataList = recipeFileDataList;
    }

    public void setRecipeFileVerifyData(byte[] recipeFileVerifyData) {
        this.recipeFileVerifyData = recipeFileVerifyData;
    }

    public void setStartUpgradeData(byte[] startUpgradeData) {
        this.startUpgradeData = startUpgradeData;
    }

    /**
     * The single arrays print their byte values through Arrays.toString. The lists print each
     * byte[] only as its type-and-hash text, because List.toString uses each array's own toString.
     * A null field prints as "null".
     */
    @Override
    public String toString() {
        return "RecipeUpgradeData{" +
                "startUpgradeData=" + Arrays.toString(startUpgradeData) +
                ", configFileDataList=" + configFileDataList +
                ", configFileVerifyData=" + Arrays.toString(configFileVerifyData) +
                ", recipeFileDataList=" + recipeFileDataList +
                ", recipeFileVerifyData=" + Arrays.toString(recipeFileVerifyData) +
                ", baseWaveFileDataList=" + baseWaveFileDataList +
                ", baseWaveFileVerifyData=" + Arrays.toString(baseWaveFileVerifyData) +
                '}';
    }

}
