/*
 * Reads the device's activation state from the first plaintext byte, where 1 means active.
 */
package com.king.bluetooth.protocol.neck.message.v1.encrypt;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * 读取激活状态 0x01 已激活 读取激活状态，指令id 0x16
 */
public class ReadActiveState1 extends EncryptMessage1<ReadActiveState1> {

    byte activeState;

    public boolean isActive() {
        return activeState == 1;
    }

    @Override
    public void parsePlain() {
        super.parsePlain();

        // A null or empty plaintext leaves activeState unchanged; it starts at 0, so isActive
        // reports false.
        if (plain != null && plain.length > 0) {
            activeState = plain[0];
        }
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_READ_DEVICE_ACTIVE_STATE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_READ_DEVICE_ACTIVE_STATE_RESPONSE_CODE;
    }
}
