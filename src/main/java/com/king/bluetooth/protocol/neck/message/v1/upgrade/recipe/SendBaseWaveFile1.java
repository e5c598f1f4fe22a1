/*
 * Binds RecipeMessage1's packet-number-plus-data framing to the base wave file send request and
 * response commands, adding no fields or parsing.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

public class SendBaseWaveFile1 extends RecipeMessage1<SendBaseWaveFile1> {

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_SEND_BASE_WAVE_FILE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_SEND_BASE_WAVE_FILE_RESPONSE_CODE;
    }
}
