/*
 * Exchanges a one-byte status with the device, using request code 0x04 and response code 0x84,
 * which is the request code with its top bit set.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;

import java.nio.ByteBuffer;

public class CRC16Data1 extends ShortMessage1<CRC16Data1> {

    private byte status;

    public byte getStatus() {
        return status;
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null && iSend instanceof CRC16Data1;
    }

    public void setStatus(byte status) {
        this.status = status;
    }


    @Override
    public CRC16Data1 parse(ByteBuffer byteBuffer) {
        status = byteBuffer.get();
        setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }

    @Override
    public byte getReqCmd() {
        return 0x04;
    }

    @Override
    public byte getRspCmd() {
        return (byte) 0x84;
    }

}
