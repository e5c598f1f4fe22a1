/*
 * Sets the temperature. The body holds the temperature byte, the operation source and a zero
 * trailing byte. parse reads those three bytes back, and match compares only the temperature.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 设置温度
 */
public class ChangeTemperature extends ShortMessage<ChangeTemperature> {

    private byte temperature;

    public void setTemperature(byte temperature) {
        this.temperature = temperature;
    }

    public byte getTemperature() {
        return temperature;
    }

    @Override
    public ChangeTemperature parse(ByteBuffer byteBuffer) {
        // The byte is read as signed without masking, so a sent value above 127 comes back
        // negative; 200 would read as -56.
        setTemperature(byteBuffer.get());
        setOperationSource(byteBuffer.get());
        // 尾
        byteBuffer.get();
        return this;
    }

    @Override
    public byte[] build() {
        byte[] body = new byte[3];
        body[0] = temperature;
        body[1] = getOperationSource();
        return buildMessage(body);
    }

    @Override
    public boolean match(BasicMessage msg) {
        if (msg == null || !(msg instanceof ChangeTemperature)) {
            return false;
        }
        ChangeTemperature changeTemperature = (ChangeTemperature) msg;
        // Both values are signed bytes, so the comparison is consistent on either side.
        return changeTemperature.temperature == temperature;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_TEMPERATURE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_TEMPERATURE_RESPONSE_CODE;
    }
}
