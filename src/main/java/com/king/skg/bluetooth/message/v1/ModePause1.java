package com.king.skg.bluetooth.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.message.v1.ShortMessage1;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/** Pause (status 2) or resume (status 1) the running massage; request 0x3C, reply 0xBC. */
public class ModePause1 extends ShortMessage1<ModePause1> {
    private int status;

    public ModePause1() {
    }

    public byte[] build() {
        byte[] msg = new byte[]{(byte) this.status, this.getOperationSource()};
        return this.buildMessage(msg);
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_SET_PAUSE_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_SET_PAUSE_RESPONSE_CODE;
    }

    public boolean match(BasicMessage message) {
        return message instanceof ModePause1;
    }

    public ModePause1 parse(ByteBuffer byteBuffer) {
        this.status = byteBuffer.get() & 0xFF;
        this.setOperationSource(byteBuffer.get());
        return this;
    }
}
