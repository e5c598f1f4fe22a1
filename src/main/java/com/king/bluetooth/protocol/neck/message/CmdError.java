/*
 * Error message that keeps the command byte itself. getCmd returns that stored byte instead of
 * choosing by direction, and the byte also appears as the first body byte.
 */
package com.king.bluetooth.protocol.neck.message;

import java.nio.ByteBuffer;

/**
 * 错误命令
 */
public class CmdError extends ShortMessage<CmdError> {

    private byte cmd;

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    @Override
    public byte getCmd() {
        return cmd;
    }

    @Override
    public CmdError parse(ByteBuffer byteBuffer) {
        setCmd(byteBuffer.get());
        setOperationSource(byteBuffer.get());
        // The trailing byte is consumed and dropped.
        byteBuffer.get();
        return this;
    }

    @Override
    public byte[] build() {
        byte[] body = new byte[3];
        body[0] = cmd;
        body[1] = getOperationSource();
        return buildMessage(body);
    }

    @Override
    public boolean match(BasicMessage msg) {
        if (msg == null || !(msg instanceof CmdError)) {
            return false;
        }

        // Any CmdError matches, whatever its stored command.
        return true;
    }

    @Override
    public byte getReqCmd() {
        return (byte) 0xff;
    }

    @Override
    public byte getRspCmd() {
        return (byte) 0xff;
    }
}
