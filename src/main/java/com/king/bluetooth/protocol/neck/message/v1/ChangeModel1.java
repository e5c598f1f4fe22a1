/*
 * Carries one mode byte with the operation source and pairs responses to requests by that byte.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ChangeModel1 extends ShortMessage1<ChangeModel1> {

    private byte model;

    public byte getModel() {
        return model;
    }

    @Override
    public byte[] build() {
        return buildMessage(new byte[]{model, getOperationSource()});
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null
                && iSend instanceof ChangeModel1
                && ((ChangeModel1) iSend).model == model;
    }

    public void setModel(byte model) {
        this.model = model;
    }

    @Override
    public ChangeModel1 parse(ByteBuffer byteBuffer) {
        setModel(byteBuffer.get());
        setOperationSource(byteBuffer.get());
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_PULSE_MODEL_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_PULSE_MODEL_RESPONSE_CODE;
    }

}
