package com.king.bluetooth.protocol.neck.message.v1;

import java.nio.ByteBuffer;

public class ReadSNForPlaintext extends ShortMessage1<ReadSNForPlaintext> {
    public ReadSNForPlaintext() {
    }

    public byte getReqCmd() {
        return 28;
    }

    public byte getRspCmd() {
        return -100;
    }

    /**
     * Reads nothing from the reply.
     */
    public ReadSNForPlaintext parse(ByteBuffer msg) {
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
