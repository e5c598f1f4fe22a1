/*
 * Reports a pass or fail result. The command pair depends on isPass, the body holds two fixed
 * bytes and a zero, and parse reads nothing.
 */
package com.king.bluetooth.protocol.neck.message;

import java.nio.ByteBuffer;

/**
 * 校验结论
 */
public class CheckResult extends ShortMessage<CheckResult> {

    private boolean isPass;

    public CheckResult(boolean isPass) {
        this.isPass = isPass;
    }

    @Override
    public CheckResult parse(ByteBuffer byteBuffer) {
        // No bytes are consumed, so the buffer position is left unchanged.
        return this;
    }

    @Override
    public byte[] build() {
        // The operation source is not written, and body[2] stays zero.
        byte[] body = new byte[3];
        body[0] = (byte) 0x4B;
        body[1] = (byte) 0x36;
        return buildMessage(body);
    }

    @Override
    public byte getReqCmd() {
        // A pass gives 0x71 for requests and 0xF1 for responses; a fail gives 0x72 and 0xF2.
        return isPass ? (byte) 0x71 : (byte) 0x72;
    }

    @Override
    public byte getRspCmd() {
        return isPass ? (byte) 0xF1 : (byte) 0xF2;
    }

    @Override
    public boolean match(BasicMessage msg) {
        if (msg == null || !(msg instanceof CheckResult)) {
            return false;
        }
        CheckResult checkResult = (CheckResult) msg;
        return checkResult.isPass == isPass;
    }
}
