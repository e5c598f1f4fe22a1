/*
 * Carries an error report: the command it refers to and an error type. The same code is used for
 * request and response, and any error message matches any request.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;

import java.nio.ByteBuffer;

public class CmdError1 extends ShortMessage1<CmdError1> {

    private byte cmd;

    /**
     * Defaults to ERROR_CHECK_FAILED (1) when no type is set.
     */
    private byte errorType = Constant1.ERROR_CHECK_FAILED;

    @Override
    public byte[] build() {
        return buildMessage(new byte[]{cmd, errorType});
    }

    @Override
    public byte getCmd() {
        return cmd;
    }

    public byte getErrorType() {
        return errorType;
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null && iSend instanceof CmdError1;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public void setErrorType(byte errorType) {
        this.errorType = errorType;
    }

    @Override
    public CmdError1 parse(ByteBuffer byteBuffer) {
        setCmd(byteBuffer.get());
        setErrorType(byteBuffer.get());
        byteBuffer.get();
        return this;
    }



    @Override
    public byte getReqCmd() {
        return Constant1.ERROR_CMD;
    }

    @Override
    public byte getRspCmd() {
        return Constant1.ERROR_CMD;
    }

}
