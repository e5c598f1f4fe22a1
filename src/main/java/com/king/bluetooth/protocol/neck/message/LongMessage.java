/*
 * Fixes the length of long messages at 0x13 (19 bytes), so BasicMessage gives their body 14 bytes.
 */
package com.king.bluetooth.protocol.neck.message;

public abstract class LongMessage<T extends BasicMessage> extends BasicMessage<T> {
    private static final byte LONG_MSG_LEN = 0x13;

    public LongMessage() {

    }

    @Override
    public byte getLength() {
        return LONG_MSG_LEN;
    }

}
