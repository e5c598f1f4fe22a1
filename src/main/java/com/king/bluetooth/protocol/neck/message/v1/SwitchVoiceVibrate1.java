/*
 * Switches the voice/vibrate mode by sending the mode byte and the operation source. Unlike most
 * short replies, a reply matches only when it carries the same mode.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class SwitchVoiceVibrate1 extends ShortMessage1<SwitchVoiceVibrate1> {
    private byte mode;

    public SwitchVoiceVibrate1() {
    }

    public byte[] build() {
        return this.buildMessage(new byte[]{(byte)this.mode, (byte)this.getOperationSource()});
    }

    public byte getMode() {
        return this.mode;
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_VOICE_VIBRATE_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_VOICE_VIBRATE_RESPONSE_CODE;
    }

    public boolean match(BasicMessage message) {
        // Type alone is not enough; a reply of this type with a different mode returns false.
        return message == null ? false : message instanceof SwitchVoiceVibrate1 && ((SwitchVoiceVibrate1)message).mode == this.mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    @Override
    public SwitchVoiceVibrate1 parse(ByteBuffer byteBuffer) {
        // Reading the mode overwrites the value set before sending, so after parse getMode reports
        // the device's reply.
        this.setMode(byteBuffer.get());
        this.setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }
}
