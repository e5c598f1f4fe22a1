/*
 * Sets the auxiliary heat level. The body is two bytes, the level and then the operation source;
 * parse reads them in that same order, and match compares only the level.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.message.v1.ShortMessage1;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 设置辅热模式
 */
public class ChangeAuxiliaryHeat extends ShortMessage1<ChangeAuxiliaryHeat> {

    private byte level;

    public void setLevel(byte level) {
        this.level = level;
    }

    public byte getLevel() {
        return level;
    }

    @Override
    public ChangeAuxiliaryHeat parse(ByteBuffer byteBuffer) {
        // Only two bytes are read here, and no trailing byte is consumed.
        setLevel(byteBuffer.get());
        setOperationSource(byteBuffer.get());
        return this;
    }

    @Override
    public byte[] build() {
        // The body is exactly two bytes, with no trailing zero byte as in the three-byte messages.
        byte[] body = new byte[2];
        body[0] = level;
        body[1] = getOperationSource();
        return buildMessage(body);
    }

    @Override
    public boolean match(BasicMessage msg) {
        if (msg == null || !(msg instanceof ChangeAuxiliaryHeat)) {
            return false;
        }
        ChangeAuxiliaryHeat changeAuxiliaryHeat = (ChangeAuxiliaryHeat) msg;
        // The operation source is not compared, so a reply with any source but the same level
        // matches.
        return changeAuxiliaryHeat.level == level;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_AUXILIARY_HEAT_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_AUXILIARY_HEAT_RESPONSE_CODE;
    }
}
