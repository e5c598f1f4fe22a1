/*
 * Reads the result of an activation request from the first plaintext byte, where 1 means
 * activation succeeded.
 */
package com.king.bluetooth.protocol.neck.message.v1.encrypt;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * 记录激活状态 指令 Status 记录激活状态，指令 id ：0x17 app 发送激活状态，
 */
public class RecordActiveState1 extends EncryptMessage1<RecordActiveState1> {

    private byte activeState;

    public boolean isActiveSuccess() {
        return activeState == 1;
    }

    @Override
    public void parsePlain() {
        super.parsePlain();

        // A null or empty plaintext keeps activeState at its current value, which starts at 0, so
        // isActiveSuccess reports false.
        if (plain != null && plain.length > 0) {

            activeState = plain[0];
        }
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_ACTIVATE_DEVICE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_ACTIVATE_DEVICE_RESPONSE_CODE;
    }
}
