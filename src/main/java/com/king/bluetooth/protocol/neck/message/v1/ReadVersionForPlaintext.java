package com.king.bluetooth.protocol.neck.message.v1;

import java.nio.ByteBuffer;

public class ReadVersionForPlaintext extends ShortMessage1<ReadVersionForPlaintext> {
    public ReadVersionForPlaintext() {
    }

    public byte getReqCmd() {
        return 29;
    }

    public byte getRspCmd() {
        return -99;
    }

    /**
     * Reads nothing from the reply.
     */
    public ReadVersionForPlaintext parse(ByteBuffer msg) {
        return this;
    }

    /**
     * Six bytes, which overrides the seven used by other short messages.
     */
    public byte getLength() {
        return 6;
    }

    public Constant1.CmdMode getCmdMode() {
        return Constant1.CmdMode.sysSetting;
    }
}
