/*
 * Turns smart massage on or off: build sends 1 for on or 0 for off, then the operation source.
 * Replies match by type only.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class SwitchSmartMassage extends ShortMessage1<SwitchSmartMassage> {
    private boolean switchState;

    public SwitchSmartMassage() {
    }

    public byte[] build() {
        // The state byte comes first and the operation source second.
        byte[] msg = new byte[]{this.isSwitchState() ? (byte) 1 : 0, (byte) this.getOperationSource()};
        return this.buildMessage(msg);
    }

    public boolean isSwitchState() {
        return this.switchState;
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_SMART_MASSAGE_SWITCH_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_SMART_MASSAGE_SWITCH_RESPONSE_CODE;
    }

    public boolean match(BasicMessage message) {
        return message == null ? false : message instanceof SwitchSmartMassage;
    }

    public void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }

    public SwitchSmartMassage parse(ByteBuffer byteBuffer) {
        // The echoed state byte is read and discarded, so switchState keeps the value set before
        // sending.
        byteBuffer.get();
        this.setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }
}
