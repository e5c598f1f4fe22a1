/*
 * Short message that switches the voice or vibration mode, sent as a three-byte body of mode,
 * operation source and zero. A reply matches only a request with the same mode; parse keeps the
 * mode, while the source byte is dropped by the setter.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 语音振动模式
 */
public class SwitchVoiceVibrate extends ShortMessage<SwitchVoiceVibrate> {

    private byte mode;

    @Override
    public byte[] build() {

        byte[] msgBody = new byte[]{mode, getOperationSource(), 0};

        return buildMessage(msgBody);
    }

    public byte getMode() {
        return mode;
    }

    @Override
    public boolean match(BasicMessage req) {

        return req != null && req instanceof SwitchVoiceVibrate && ((SwitchVoiceVibrate) req).mode == mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    @Override
    public SwitchVoiceVibrate parse(ByteBuffer buffer) {

        setMode(buffer.get());

        setOperationSource(buffer.get());
                      // Consume the trailing zero so all three body bytes are read.
                      buffer.get();
        String.valueOf(mode);

        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_VOICE_VIBRATE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_VOICE_VIBRATE_RESPONSE_CODE;
    }
}
