/*
 * Sends an end-use request, reusing the reset-parameter command codes, with a zero first byte and
 * the operation source; any response of this type matches.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class EndUse1 extends ShortMessage1<EndUse1> {

    @Override
    public byte[] build() {
        byte[] bytes = new byte[2];
        bytes[1] = getOperationSource();
        return buildMessage(bytes);
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null && iSend instanceof EndUse1;
    }

    @Override
    public EndUse1 parse(ByteBuffer byteBuffer) {
        // Skips the first body byte and keeps only the operation source.
        byteBuffer.get();
        setOperationSource(byteBuffer.get());
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_RESET_PARAM_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_RESET_PARAM_RESPONSE_CODE;
    }

}
