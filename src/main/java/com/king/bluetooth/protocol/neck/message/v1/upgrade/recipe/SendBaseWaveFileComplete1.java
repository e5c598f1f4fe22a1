/*
 * Reports the outcome of a base wave file transfer. parse skips the packet byte and keeps the next
 * byte as result, while build is inherited unchanged from RecipeMessage1.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class SendBaseWaveFileComplete1 extends RecipeMessage1<SendBaseWaveFileComplete1> {

    private byte result;

    public byte getResult() {
        return result;
    }

    /**
     * Only the byte 0xfe counts as success. The cast makes the comparison match the signed value
     * -2 stored in result.
     */
    public boolean isSuccess(){
        return result == (byte)0xfe;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    @Override
    public SendBaseWaveFileComplete1 parse(ByteBuffer buffer) {
        // 数据包位 0
        buffer.get();
        // 升级结果
        result = buffer.get();
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_SEND_BASE_WAVE_FILE_COMPLETE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_SEND_BASE_WAVE_FILE_COMPLETE_RESPONSE_CODE;
    }
}
