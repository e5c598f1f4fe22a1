/*
 * Encodes the switch, time and activity threshold into a five-byte request body, which
 * buildMessage wraps into a frame. Responses are paired with any request of this type, and parsing
 * reads no fields from the response.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeActivityAmountInfo extends ShortMessage1<ChangeActivityAmountInfo> {

    private boolean switchState;
    private int time;
    private int activityValue;

    /**
     * Body layout is switch flag, time, activity value big-endian in two bytes, operation source.
     * Time keeps only its low byte, so 300 is sent as 44; the activity value keeps only its low 16
     * bits, so 1000 (0x03E8) is sent as 0x03 then 0xE8.
     */
    @Override
    public @Nullable byte[] build() {
        byte[] message = new byte[5];
        if (getSwitchState()) {
            message[0] = 0x01;
        } else {
            message[0] = 0x00;
        }
        message[1] = (byte) getTime();
        message[2] = (byte) (getActivityValue() >> 8 & 0xFF);
        message[3] = (byte) (getActivityValue() & 0xFF);
        message[4] = getOperationSource();
        return buildMessage(message);
    }

    public final int getActivityValue() {
        return activityValue;
    }

    public final boolean getSwitchState() {
        return switchState;
    }

    public final int getTime() {
        return time;
    }

    @Override
    public boolean match(@Nullable BasicMessage iSend) {
        return (iSend != null) && (iSend instanceof ChangeActivityAmountInfo);
    }

    public final void setActivityValue(int activityValue) {
        this.activityValue = activityValue;
    }

    public final void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_ACTIVITY_AMOUNT_INFO_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_ACTIVITY_AMOUNT_INFO_RESPONSE_CODE;
    }

    @NotNull
    @Override
    public ChangeActivityAmountInfo parse(@Nullable ByteBuffer byteBuffer) {

        return this;
    }
}
