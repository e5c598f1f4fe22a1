/*
 * Reads a short reply whose first body byte is a status, followed by an operation-source byte and
 * one skipped byte.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import java.nio.ByteBuffer;

public class OperationData1 extends ShortMessage1<OperationData1> {
    private byte status;

    public OperationData1() {
    }

    public byte getStatus() {
        return this.status;
    }

    public byte getReqCmd() {
        return 3;
    }

    public byte getRspCmd() {
        return -125;
    }

    public OperationData1 parse(ByteBuffer byteBuffer) {
        this.status = byteBuffer.get();
        // The ShortMessage1 setter ignores its argument, so this read only advances the buffer.
        this.setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }

    public void setStatus(byte status) {
        this.status = status;
    }
}
