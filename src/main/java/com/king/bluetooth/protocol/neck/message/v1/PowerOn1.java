/*
 * Power-on command sent as a fixed-length short message; any PowerOn1 reply matches.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;

import java.nio.ByteBuffer;

public class PowerOn1 extends ShortMessage1<PowerOn1> {
    public PowerOn1() {
    }

    public byte getReqCmd() {
        return 2;
    }

    public byte getRspCmd() {
        return -126;
    }

    public boolean match(BasicMessage message) {
        return message == null ? false : message instanceof PowerOn1;
    }

    public PowerOn1 parse(ByteBuffer byteBuffer) {
        // All three body bytes are read and none is kept, which moves the buffer three bytes
        // forward.
        byteBuffer.get();
        this.setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }
}
