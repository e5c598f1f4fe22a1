/*
 * Base for fixed-length messages. getLength returns 7 unless a subclass overrides it, and the
 * operation source is always 3, which subclasses put into their request bodies.
 */
package com.king.bluetooth.protocol.neck.message.v1;

public abstract class ShortMessage1<T extends BasicMessage1> extends BasicMessage1<T> {
    private static final byte SHORT_MSG_LEN = 7;
    private byte operationSource = 3;

    public ShortMessage1() {
    }

    public byte getOperationSource() {
        return this.operationSource;
    }

    public byte getLength() {
        return 7;
    }

    // The operation source stays fixed; incoming values are ignored.
    public void setOperationSource(byte op) {
    }
}
