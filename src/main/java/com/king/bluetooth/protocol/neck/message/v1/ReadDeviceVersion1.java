/*
 * Reads hardware and software version data. The request length is 5, and the 19-byte reply carries
 * two 7-byte fields, hardware first, then software.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ReadDeviceVersion1 extends LengthMessage1<ReadDeviceVersion1> {
    private byte[] hardWares;
    private byte[] softWares;

    public ReadDeviceVersion1() {
    }

    public byte[] getHardWares() {
        return this.hardWares;
    }

    public byte[] getSoftWares() {
        return this.softWares;
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_READ_VERSION_REQUEST_CODE;
    }

    public byte getReqLength() {
        return 5;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_READ_VERSION_RESPONSE_CODE;
    }

    public byte getRspLength() {
        return 19;
    }

    public ReadDeviceVersion1 parse(ByteBuffer msg) {
        // The order matters: the first seven bytes fill hardWares and the next seven fill
        // softWares. A buffer with fewer than 14 bytes left throws BufferUnderflowException.
        this.hardWares = new byte[7];
        msg.get(this.hardWares);
        this.softWares = new byte[7];
        msg.get(this.softWares);
        return this;
    }
}
