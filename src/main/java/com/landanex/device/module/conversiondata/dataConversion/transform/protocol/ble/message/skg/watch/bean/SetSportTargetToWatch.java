/*
 * Encodes the sport targets sent to the watch. The values come from the constructor or the setters
 * and are read only when build runs. build packs step, calorie and distance as 4-byte
 * little-endian ints, the stand count as one byte and the sport time as a 2-byte little-endian
 * short into a 15-byte payload. It passes that payload to buildMessage alongside the set-param
 * cmd, the sport-target key and the ACK flag from the hooks.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.Nullable;

/**
 * 同步运动目标到手表
 * key{3} cmd{3}
 */
public final class SetSportTargetToWatch extends BasicMessage {
    /**
     * 步数，低位在前
     */
    private int mStep;

    public final int getMStep(){
        return this.mStep;
    }

    /**
     * A setter called after construction takes effect at the next build call, because build reads
     * the fields only then.
     */
    public final void setMStep(int mStep){
        this.mStep = mStep;
    }

    /**
     * 消耗卡路里，低位在前
     */
    private int mCalorie;

    public final int getMCalorie(){
        return this.mCalorie;
    }

    public final void setMCalorie(int mCalorie){
        this.mCalorie = mCalorie;
    }

    /**
     * 运动距离，低位在前
     */
    private int mDistance;

    public final int getMDistance(){
        return this.mDistance;
    }

    public final void setMDistance(int mDistance){
        this.mDistance = mDistance;
    }
    /**
     * 站立次数
     */
    private byte mStandCount;

    public final byte getMStandCount(){
        return this.mStandCount;
    }

    /**
     * The stand count is a single signed byte. A count of 200 passed as (byte) 200 is held as -56
     * but still goes out as 0xC8.
     */
    public final void setMStandCount(byte mStandCount){
        this.mStandCount = mStandCount;
    }

    /**
     * 运动时间，低位在前
     */
    private short mSportTime;


    public final short getMSportTime(){
        return this.mSportTime;
    }

    public final void setMSportTime(short mSportTime) {
        this.mSportTime = mSportTime;
    }

    public SetSportTargetToWatch(int step, int calorie, int distance, byte standCount, short sportTime) {
        mStep = step;
        mCalorie = calorie;
        mDistance = distance;
        mStandCount = standCount;
        mSportTime = sportTime;
    }

    @Override
    @Nullable
    public final byte[] build() {
        // 15 bytes = 3 ints of 4 bytes + 1 stand-count byte + 2 sport-time bytes. Changing the
        // width of any field means changing this size too, or put overflows the buffer or leaves
        // trailing zero bytes.
        ByteBuffer buf = ByteBuffer.allocate(15);
        buf.put(HexUtils.intToByteLittle(this.mStep));
        buf.put(HexUtils.intToByteLittle(this.mCalorie));
        buf.put(HexUtils.intToByteLittle(this.mDistance));
        buf.put(this.mStandCount);
        // The sport time goes last as a short, so it covers values up to 32767 before the sign bit
        // is set.
        buf.put(HexUtils.shortToByteLittle(this.mSportTime));
        return this.buildMessage(buf.array());
    }

    @Override
    public void buildDataCommandCmd() {
        setMDataCommandCmd(MsgConstant.MSG_SET_PARAM_CMD);
    }

    @Override
    public void buildDataCommandKey() {
        setMDataCommandKey(MsgConstant.MSG_SET_PARAM_SPORT_TARGET_KEY);
    }

    @Override
    public void buildNeedAck() {
        setMNeedAck(true);
    }
}
