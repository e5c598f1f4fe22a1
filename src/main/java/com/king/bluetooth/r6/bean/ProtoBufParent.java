package com.king.bluetooth.r6.bean;

/**
 * Shared header for history beans. The fields are protected, so subclass toString methods read
 * them directly.
 */
public class ProtoBufParent {


    /**
     * entity 中 各个json字段
     * HisDataCase{
     * R6_REAL_DATA = 0;        //RealDataInfo
     * R6_REAL_RRI = 1;
     * R6_REAL_ECG = 2;
     * R6_HEALTH = 3;            //HeartAndBPDatas
     * R6_PPG = 4;
     * R6_ECG = 5;
     * R6_PPG_FEATURE = 6;
     * }
     */
    protected int hisDataCase;


    /**类型,如果是压缩包需要解压缩
     * 1:gzip decompression
     * 2:lz4 decompression
     * 4:aes encryption
     * 8:huffman encryption
     * 256:lzma decompression
     */
    protected int hisDataType;



    public int getHisDataCase() {
        return hisDataCase;
    }

    public int getHisDataType() {
        return hisDataType;
    }

    public void setHisDataCase(int hisDataCase) {
        this.hisDataCase = hisDataCase;
    }

    /**
     * The listed flags are distinct bits, so 5 means 1 plus 4. No check is made here.
     */
    public void setHisDataType(int hisDataType) {
        this.hisDataType = hisDataType;
    }
}
