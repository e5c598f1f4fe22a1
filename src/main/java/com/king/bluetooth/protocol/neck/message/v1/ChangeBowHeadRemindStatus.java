/*
 * Builds a six-byte request body for the head-down reminder, holding switch, smart flag, time and
 * angle, and hands it to buildMessage for framing. Any response of this type matches any request,
 * and parsing leaves both the buffer and the fields untouched.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChangeBowHeadRemindStatus extends ShortMessage1<ChangeBowHeadRemindStatus> {

    private int angle;
    private int time;
    private boolean isSmart;
    private boolean switchState;


    @Override
    public @Nullable byte[] build() {
        byte[] message = new byte[6];
        if (getSwitchState()) {
            message[0] = 0x01;
        } else {
            message[0] = 0x00;
        }
        if (isSmart()) {
            message[1] = 0x01;
        } else {
            message[1] = 0x00;
        }
        message[2] = (byte) getTime();
        message[3] = (byte) (getAngle() >> 8 & 0xFF);
        message[4] = (byte) (getAngle() & 0xFF);
        message[5] = getOperationSource();
        return buildMessage(message);
    }

    public final int getAngle() {
        return angle;
    }

    public final boolean getSwitchState() {
        return switchState;
    }

    public final int getTime() {
        return time;
    }

    public final boolean isSmart() {
        return isSmart;
    }

    @Override
    public boolean match(@Nullable BasicMessage iSend) {
        return (iSend != null) && (iSend instanceof ChangeBowHeadRemindStatus);
    }


    public final void setAngle(int angle) {
        this.angle = angle;
    }

    public final void setSmart(boolean isSmart) {
        this.isSmart = isSmart;
    }

    public final void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_BOW_HEAD_REMIND_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_BOW_HEAD_REMIND_RESPONSE_CODE;
    }

    @NotNull
    @Override
    public ChangeBowHeadRemindStatus parse(@Nullable ByteBuffer byteBuffer) {
        // Reads nothing from the buffer, so a response does not refresh angle, time or the flags.
        return this;
    }
}
