/*
 * Holds the three binary files of a recipe package (config, recipe and base wave) together with
 * the information parsed from the config file. ConfigFileInfo holds the lengths, checksums and
 * counts for each file, and a list of RecipeItemInfo entries holds the ID, version and lengths of
 * each recipe. Every field is set and read through plain accessors, and nothing here parses,
 * checks or converts the bytes. The three string constants name the files.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.data;

import java.util.List;

/**
 * 电子配方文件
 */
public class RecipeFile {

    // 键名
    public final static String CFG_FILE = "CfgFile";
    /**
     * Each key is the name of its byte-array field with the first letter in upper case.
     */
    public final static String RECIPE_FILE = "RecipeFile";
    public final static String BASE_WAVE_FILE = "BaseWaveFile";

    // 配置文件bin字节数组
    private byte[] cfgFile;
    // 配方文件bin字节
    private byte[] recipeFile;
    // 基础波形文件bin字节数组
    private byte[] baseWaveFile;
    // 配置文件的配置信息
    private ConfigFileInfo configFileInfo;

    /**
     * 配置文件信息
     */
    public static class ConfigFileInfo {

        // 配置文件长度
        private int configFileLength;
        // 配置文件校验和
        private int configFileCheckSum;

        // 配方组ID
        private int recipeGroupId;
        // 配方组版本
        private int recipeGroupVersion;
        // 配方数量
        private int recipeNumber;
        // 所有配方的总长度
        private int recipeTotalLength;
        // 配方文件校验和
        private int recipeFileCheckSum;

        // 基础波形数目
        private int baseWaveNumber;
        // 基础波形总长度
        private int baseWaveTotalLength;
        // 基础波形文件校验和
        private int baseWaveFileCheckSum;

        /**
         * One entry for each recipe. Nothing here makes the list size agree with recipeNumber, or
         * the summed lengths agree with recipeTotalLength.
         */
        private List<RecipeItemInfo> recipeItemInfoList;

        public int getBaseWaveFileCheckSum() {
            return baseWaveFileCheckSum;
        }

        public int getBaseWaveNumber() {
            return baseWaveNumber;
        }

        public int getBaseWaveTotalLength() {
            return baseWaveTotalLength;
        }

        public int getConfigFileCheckSum() {
            return configFileCheckSum;
        }

        public int getConfigFileLength() {
            return configFileLength;
        }

        public int getRecipeFileCheckSum() {
            return recipeFileCheckSum;
        }

        public int getRecipeGroupId() {
            return recipeGroupId;
        }

        public int getRecipeGroupVersion() {
            return recipeGroupVersion;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it are seen by this
         * object.
         */
        public List<RecipeItemInfo> getRecipeItemInfoList() {
            return recipeItemInfoList;
        }

        public int getRecipeNumber() {
            return recipeNumber;
        }

        public int getRecipeTotalLength() {
            return recipeTotalLength;
        }

        public void setBaseWaveFileCheckSum(int baseWaveFileCheckSum) {
            this.baseWaveFileCheckSum = baseWaveFileCheckSum;
        }

        public void setBaseWaveNumber(int baseWaveNumber) {
            this.baseWaveNumber = baseWaveNumber;
        }

        public void setBaseWaveTotalLength(int baseWaveTotalLength) {
            this.baseWaveTotalLength = baseWaveTotalLength;
        }

        public void setConfigFileCheckSum(int configFileCheckSum) {
            this.configFileCheckSum = configFileCheckSum;
        }

        public void setConfigFileLength(int configFileLength) {
            this.configFileLength = configFileLength;
        }

        public void setRecipeFileCheckSum(int recipeFileCheckSum) {
            this.recipeFileCheckSum = recipeFileCheckSum;
        }

        public void setRecipeGroupId(int recipeGroupId) {
            this.recipeGroupId = recipeGroupId;
        }

        public void setRecipeGroupVersion(int recipeGroupVersion) {
            this.recipeGroupVersion = recipeGroupVersion;
        }

        /**
         * Keeps the caller's list as it is, without copying it.
         */
        public void setRecipeItemInfoList(List<RecipeItemInfo> recipeItemInfoList) {
            this.recipeItemInfoList = recipeItemInfoList;
        }

        public void setRecipeNumber(int recipeNumber) {
            this.recipeNumber = recipeNumber;
        }

        public void setRecipeTotalLength(int recipeTotalLength) {
            this.recipeTotalLength = recipeTotalLength;
        }
    }

    /**
     * 配方项数据信息
     */
    public static final class RecipeItemInfo {

        // 配方ID
        private int recipeId;
        // 配方版本号
        private long recipeVersion;
        // 配方数据长度
        private int recipeLength;
        // 基础波形数据长度
        private int baseWaveLength;

        public int getBaseWaveLength() {
            return baseWaveLength;
        }

        public int getRecipeId() {
            return recipeId;
        }

        public int getRecipeLength() {
            return recipeLength;
        }

        /**
         * The only field kept as a long, so code that copies it into int fields must take care not
         * to lose the high bits.
         */
        public long getRecipeVersion() {
            return recipeVersion;
        }

        public void setBaseWaveLength(int baseWaveLength) {
            this.baseWaveLength = baseWaveLength;
        }

        public void setRecipeId(int recipeId) {
            this.recipeId = recipeId;
        }

        public void setRecipeLength(int recipeLength) {
            this.recipeLength = recipeLength;
        }

        public void setRecipeVersion(long recipeVersion) {
            this.recipeVersion = recipeVersion;
        }
    }

    /**
     * Returns the stored array itself, so writing into it changes the data this object holds.
     */
    public byte[] getBaseWaveFile() {
        return baseWaveFile;
    }

    public byte[] getCfgFile() {
        return cfgFile;
    }

    /**
     * Null until setConfigFileInfo is called.
     */
    public ConfigFileInfo getConfigFileInfo() {
        return configFileInfo;
    }

    public byte[] getRecipeFile() {
        return recipeFile;
    }

    /**
     * The three file setters keep the caller's arrays without copying them.
     */
    public void setBaseWaveFile(byte[] baseWaveFile) {
        this.baseWaveFile = baseWaveFile;
    }

    public void setCfgFile(byte[] cfgFile) {
        this.cfgFile = cfgFile;
    }

    /**
     * Nothing checks this information against the byte arrays set beside it.
     */
    public void setConfigFileInfo(ConfigFileInfo configFileInfo) {
        this.configFileInfo = configFileInfo;
    }

    public void setRecipeFile(byte[] recipeFile) {
        this.recipeFile = recipeFile;
    }
}
