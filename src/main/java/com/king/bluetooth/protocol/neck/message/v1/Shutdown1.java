/*
 * Shutdown command whose body is the fixed byte 2 followed by the operation source. Any Shutdown1
 * reply matches.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class Shutdown1 extends ShortMessage1<Shutdown1> {
    public Shutdown1() {
    }

    public byte[] build() {
        return this.buildMessage(new byte[]{2, (byte)this.getOperationSource()});
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_SHUT_DOWN_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_SHUT_DOWN_RESPONSE_CODE;
    }

    public boolean match(BasicMessage message) {
        return message == null ? false : message instanceof Shutdown1;
    }

    public Shutdown1 parse(ByteBuffer byteBuffer) {
        // Three reads advance the buffer, and none changes this object, because the operation
        // source cannot be set.
        byteBuffer.get();
        this.setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }
}
