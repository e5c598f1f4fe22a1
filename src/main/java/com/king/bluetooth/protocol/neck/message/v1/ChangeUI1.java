/*
 * Sends a UI mode byte with the operation source and pairs the response by an equal mode byte.
 * Parsing reads mode and source and skips one trailing byte.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ChangeUI1 extends ShortMessage1<ChangeUI1> {

    private byte uiMode;

    @Override
    public byte[] build() {
        return buildMessage(new byte[]{uiMode, getOperationSource()});
    }

    public byte getUiMode() {
        return uiMode;
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null && iSend instanceof ChangeUI1 && ((ChangeUI1) iSend).uiMode == uiMode;
    }

    public void setUiMode(byte uiMode) {
        this.uiMode = uiMode;
    }

    @Override
    public ChangeUI1 parse(ByteBuffer byteBuffer) {
        setUiMode(byteBuffer.get());
        setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_UI_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_UI_RESPONSE_CODE;
    }

}
