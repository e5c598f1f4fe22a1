/*
 * Version read sent in the sysSetting command mode with length 6 instead of the inherited 7; like
 * the serial-number read, its reply body is not parsed.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ReadVersionForPlaintext extends ShortMessage1<ReadVersionForPlaintext> {
    public ReadVersionForPlaintext() {
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_READ_VERSION_FOR_PLAINTEXT_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_READ_VERSION_FOR_PLAINTEXT_RESPONSE_CODE;
    }

    public ReadVersionForPlaintext parse(ByteBuffer msg) {
        // Returns without reading, so the buffer position is unchanged.
        return this;
    }

    public byte getLength() {
        return 6;
    }

    public Constant1.CmdMode getCmdMode() {
        return Constant1.CmdMode.sysSetting;
    }
}
