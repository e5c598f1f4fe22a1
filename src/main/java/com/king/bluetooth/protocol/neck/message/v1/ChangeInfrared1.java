/*
 * Sends one infrared setting byte with the operation source, then reads the same two bytes back
 * from the response.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ChangeInfrared1 extends ShortMessage1<ChangeInfrared1> {

    private byte infrared;

    @Override
    public byte[] build() {
        return buildMessage(new byte[]{infrared, getOperationSource()});
    }

    public byte getInfrared() {
        return infrared;
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null
                && iSend instanceof ChangeInfrared1
                && ((ChangeInfrared1) iSend).infrared == infrared;
    }

    public void setInfrared(byte infrared) {
        this.infrared = infrared;
    }

    @Override
    public ChangeInfrared1 parse(ByteBuffer byteBuffer) {
        setInfrared(byteBuffer.get());
        setOperationSource(byteBuffer.get());
        // Consumes one trailing byte that is not stored, leaving the buffer past the body.
        byteBuffer.get();
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_INFRARED_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_INFRARED_RESPONSE_CODE;
    }

}
