/*
 * Stops use by sending the reset-parameter commands. The body holds a zero first byte, the
 * operation source and a zero trailing byte, and any EndUse matches.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 停止使用
 */
public class EndUse extends ShortMessage<EndUse> {

    @Override
    public EndUse parse(ByteBuffer byteBuffer) {
        // The first body byte is skipped, since EndUse keeps no value there.
        byteBuffer.get();
        setOperationSource(byteBuffer.get());
        // 尾
        byteBuffer.get();
        return this;
    }

    @Override
    public byte[] build() {
        // body[0] and body[2] stay zero, and only the operation source is set.
        byte[] body = new byte[3];
        body[1] = getOperationSource();
        return buildMessage(body);
    }

    @Override
    public boolean match(BasicMessage msg) {
        if (msg == null || !(msg instanceof EndUse)) {
            return false;
        }
        // The message has no payload to compare, so the type check alone decides the match.
        return true;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_RESET_PARAM_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_RESET_PARAM_RESPONSE_CODE;
    }
}
