/*
 * Shutdown short message sent as the body bytes 2 and the operation source; a reply matches any
 * Shutdown request.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 关机
 */
public class Shutdown extends ShortMessage<Shutdown> {

    @Override
    public byte[] build() {

        byte[] msgBody = new byte[]{2, getOperationSource()};

        return buildMessage(msgBody);
    }

    @Override
    public boolean match(BasicMessage req) {

        return req != null && req instanceof Shutdown;


    }

    @Override
    public Shutdown parse(ByteBuffer buffer) {

        // 2
        buffer.get();

        setOperationSource(buffer.get());//operationSource

                      // Consume the third body byte, since a reply carries one more byte than the
                      // two the request body sends.
                      buffer.get();

        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_SHUT_DOWN_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_SHUT_DOWN_RESPONSE_CODE;
    }
}
