/*
 * Carries one temperature byte with the operation source; the TEMPERATURE_* constants in Constant1
 * run 0 to 3. A response pairs with a request only when both hold the same temperature.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ChangeTemperature1 extends ShortMessage1<ChangeTemperature1> {

    private byte temperature;

    @Override
    public byte[] build() {
        return buildMessage(new byte[]{temperature, getOperationSource()});
    }

    public byte getTemperature() {
        return temperature;
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null
                && iSend instanceof ChangeTemperature1
                && ((ChangeTemperature1) iSend).temperature == temperature;
    }

    public void setTemperature(byte temperature) {
        this.temperature = temperature;
    }

    @Override
    public ChangeTemperature1 parse(ByteBuffer byteBuffer) {
        // Reads temperature, then operation source, then consumes one more byte that is not kept.
        setTemperature(byteBuffer.get());
        setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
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
