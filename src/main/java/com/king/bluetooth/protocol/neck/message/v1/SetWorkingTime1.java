/*
 * Sets the working time in minutes as a short message whose body is the minute byte, then the
 * operation source. A reply counts as a match only when it echoes the same minute value.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class SetWorkingTime1 extends ShortMessage1<SetWorkingTime1> {
    /*
     * 工作时间
     * Byte = 分钟
     * */
    private short workingMinute;

    public SetWorkingTime1() {
    }

    public byte[] build() {
        // Only the low 8 bits of the short are sent, so 300 goes out as 44; only values from 0 to
        // 255 survive a trip through parse.
        return this.buildMessage(new byte[]{(byte)this.workingMinute, (byte)this.getOperationSource()});
    }

    public short getWorkingMinute() {
        return this.workingMinute;
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_SET_WORK_TIME_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_SET_WORK_TIME_RESPONSE_CODE;
    }

    public boolean match(BasicMessage message) {
        // Comparing workingMinute stops a reply for a different setting from matching this
        // request.
        return message != null && message instanceof SetWorkingTime1 && ((SetWorkingTime1)message).workingMinute == this.workingMinute;
    }

    public void setWorkingMinute(short workingMinute) {
        this.workingMinute = workingMinute;
    }

    public SetWorkingTime1 parse(ByteBuffer byteBuffer) {
        // The byte is read as unsigned, so a wire value of 200 reads back as 200.
        this.setWorkingMinute((short)(byteBuffer.get() & 0xFF));
        this.setOperationSource(byteBuffer.get());
        // The trailing byte is skipped so that three body bytes are consumed, as in the other
        // short replies.
        byteBuffer.get();
        return this;
    }
}
