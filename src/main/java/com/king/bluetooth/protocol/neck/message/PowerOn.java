/*
 * Power-on short message whose reply matches any PowerOn request; parse consumes three body bytes
 * and keeps none of them, since the operation source setter stores nothing.
 */
package com.king.bluetooth.protocol.neck.message;

import java.nio.ByteBuffer;

public class PowerOn extends ShortMessage<PowerOn> {

    @Override
    public boolean match(BasicMessage req) {

        return req != null && req instanceof PowerOn;
    }

    @Override
    public PowerOn parse(ByteBuffer buffer) {

        buffer.get();

        setOperationSource(buffer.get());

        buffer.get();

        return this;
    }

    @Override
    public byte getReqCmd() {
        return 2;
    }

    @Override
    public byte getRspCmd() {
        return 0;
    }
}
