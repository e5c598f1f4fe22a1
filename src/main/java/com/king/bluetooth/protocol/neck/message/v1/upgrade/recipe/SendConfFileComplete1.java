/*
 * Sends a one-byte zero body, overriding the inherited pkgNo-plus-data build. The response is read
 * as a skipped packet byte followed by a result byte.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class SendConfFileComplete1 extends RecipeMessage1<SendConfFileComplete1> {

    private byte result;

    @Override
    public byte[] build() {
        return buildMessage(new byte[1]);
    }

    public byte getResult() {
        return result;
    }

    /**
     * True only for result 0xfe, compared as the signed byte -2. Any other value is false,
     * including the default 0 before parse runs.
     */
    public boolean isSuccess(){
        return result == (byte)0xfe;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    @Override
    public SendConfFileComplete1 parse(ByteBuffer buffer) {
        // 数据包位 0
        buffer.get();
        // 升级结果
        result = buffer.get();
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_SEND_RECIPE_CONFIG_FILE_COMPLETE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_SEND_RECIPE_CONFIG_FILE_COMPLETE_RESPONSE_CODE;
    }
}
