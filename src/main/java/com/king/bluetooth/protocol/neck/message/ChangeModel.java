/*
 * Sets the swing mode. The body carries the model byte, the operation source and a zero trailing
 * byte. parse reads the same three bytes, and match compares only the model.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 修改甩动模式
 */
public class ChangeModel extends ShortMessage<ChangeModel> {

    private byte model;

    public void setModel(byte model) {
        this.model = model;
    }

    public byte getModel() {
        return model;
    }

    @Override
    public ChangeModel parse(ByteBuffer byteBuffer) {
        setModel(byteBuffer.get());
        setOperationSource(byteBuffer.get());
        // 尾
        byteBuffer.get();
        return this;
    }

    @Override
    public byte[] build() {
        // The third byte stays zero and serves as the trailing byte that parse discards.
        byte[] body = new byte[3];
        body[0] = model;
        body[1] = getOperationSource();
        return buildMessage(body);
    }

    @Override
    public boolean match(BasicMessage msg) {
        if (msg == null || !(msg instanceof ChangeModel)) {
            return false;
        }
        ChangeModel changeModel = (ChangeModel) msg;
        // The operation source is ignored when pairing a reply.
        return changeModel.model == model;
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
