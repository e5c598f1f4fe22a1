/*
 * Encodes a date-time sync command for the watch. The constructor captures the year through the
 * time zone. build lays them out as a 9-byte payload: the year as a 2-byte little-endian short,
 * then month, day, hour, minute, second, weekday and zone as one byte each. It passes that payload
 * to buildMessage with the set-param cmd, the date-time key and the ACK flag from the hooks. No
 * range checks are made here, so out-of-range values are sent as given.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.Nullable;

/**
 * 同步时间到手表
 * key{1} cmd{3}
 */
public final class SetDateTimeToWatch extends BasicMessage {
    /**
     * 年
     */
    private short mYear;
    /**
     * 月，1-12
     */
    private byte mMonth;
    /**
     * 日，1-31
     */
    private byte mDay;
    /**
     * 时，0-23
     */
    private byte mHour;
    /**
     * 分，0-59
     */
    private byte mMinute;
    /**
     * 秒，0-59
     */
    private byte mSecond;

    /**
     * 一周的第几天，也就是星期几。1-7
     */
    private byte mWeek;

    /**
     * 时区，-24-+24
     */
    private byte mZone;

    public SetDateTimeToWatch(short year, byte month, byte day, byte hour, byte minute, byte second, byte week, byte zone) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mHour = hour;
        mMinute = minute;
        mSecond = second;
        mWeek = week;
        mZone = zone;
    }

    @Override
    @Nullable
    public final byte[] build() {
        // 9 bytes = 2 for the year plus 7 single-byte fields. The order of the put calls is the
        // wire order, so reordering them changes the layout the watch receives.
        ByteBuffer buf = ByteBuffer.allocate(9);
        buf.put(HexUtils.shortToByteLittle(this.mYear));
        buf.put(this.mMonth);
        buf.put(this.mDay);
        buf.put(this.mHour);
        buf.put(this.mMinute);
        buf.put(this.mSecond);
        buf.put(this.mWeek);
        // The zone is a signed byte, so a negative offset such as -8 goes out as 0xF8 in two's
        // complement.
        buf.put(this.mZone);
        return this.buildMessage(buf.array());
    }

    @Override
    public void buildDataCommandCmd() {
        setMDataCommandCmd(MsgConstant.MSG_SET_PARAM_CMD);
    }

    @Override
    public void buildDataCommandKey() {
        setMDataCommandKey(MsgConstant.MSG_SET_PARAM_DATE_TIME_KEY);
    }

    @Override
    public void buildNeedAck() {
        setMNeedAck(true);
    }
}
