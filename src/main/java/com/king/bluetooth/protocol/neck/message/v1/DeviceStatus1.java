/*
 * Queries or records device status; the action byte, 1 for query and 2 for record, selects both
 * the body layout and the request and response lengths. Request code 0x16 and response code 0x96
 * differ only in the top bit.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import java.nio.ByteBuffer;

public class DeviceStatus1 extends LengthMessage1<DeviceStatus1> {
    private byte action;

    private byte actionResult;
    private byte years;
    private byte months;
    private byte days;
    private byte hours;
    private byte minutes;
    private byte seconds;
    private byte createYears;
    private byte createMonths;
    private byte createDays;
    private byte createHours;
    private byte createMinutes;
    private byte createSeconds;


    @Override
    public byte[] build() {
        ByteBuffer buffer = ByteBuffer.allocate(getBodyLength());
        buffer.put(action);
        if (isRecord()) {
            buffer.put(actionResult);
            buffer.put(years);
            buffer.put(months);
            buffer.put(days);
            buffer.put(hours);
            buffer.put(minutes);
            buffer.put(seconds);
        }
        return buildMessage(buffer.array());
    }

    private boolean isRecord(){
        return action == Constant1.DEVICE_STATUS_RECORD;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public byte getAction() {
        return action;
    }

    @Override
    public DeviceStatus1 parse(ByteBuffer byteBuffer) {
        action = byteBuffer.get();
        if (!isRecord()) {
            actionResult = action;
            years = byteBuffer.get();
            months = byteBuffer.get();
            days = byteBuffer.get();
            hours = byteBuffer.get();
            minutes = byteBuffer.get();
            seconds = byteBuffer.get();

            createYears = byteBuffer.get();
            createMonths = byteBuffer.get();
            createDays = byteBuffer.get();
            createHours = byteBuffer.get();
            createMinutes = byteBuffer.get();
            createSeconds = byteBuffer.get();
        }
        return this;
    }

    @Override
    public byte getReqCmd() {
        return 0x16;
    }

    @Override
    public byte getReqLength() {
        return isRecord() ? (byte) 13 : (byte) 6;
    }

    @Override
    public byte getRspCmd() {
        return (byte) 0x96;
    }

    @Override
    public byte getRspLength() {
        return isRecord() ? (byte) 6 : (byte) 18;
    }
}
