/*
 * Short message that sets the working time in minutes, sent as a three-byte body of minutes,
 * operation source and a zero byte; a reply matches only a request with the same minute count.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 设置工作时间,单位：分钟。
 */
public class SetWorkingTime extends ShortMessage<SetWorkingTime> {

    private short workingMinute;

    @Override
    public byte[] build() {

        // Minutes are cut to one byte, so only 0 to 255 survive the round trip; 300 would be sent
        // as 44.
        byte[] msgBody = new byte[]{(byte) workingMinute, getOperationSource(), 0};

        return buildMessage(msgBody);
    }

    public short getWorkingMinute() {
        return workingMinute;
    }

    @Override
    public boolean match(BasicMessage req) {

        return req != null && req instanceof SetWorkingTime && ((SetWorkingTime) req).workingMinute == workingMinute;
    }

    public void setWorkingMinute(short workingMinute) {
        this.workingMinute = workingMinute;
    }

    @Override
    public SetWorkingTime parse(ByteBuffer buffer) {

        // The byte is read as unsigned, so values up to 255 read back as sent: 200 stays 200.
        setWorkingMinute((short) (buffer.get() & 0xFF));

        setOperationSource(buffer.get());

                 // Consume the trailing byte so all three body bytes are read.
                 buffer.get();
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_SET_WORK_TIME_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_SET_WORK_TIME_RESPONSE_CODE;
    }
}
