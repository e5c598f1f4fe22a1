/*
 * Holds a vibration mode as an int kept in 0..255, so build can narrow it to a single byte without
 * wrapping and parse reads the byte back unsigned. Responses pair with requests by equal mode.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ChangeVibrationMode1 extends ShortMessage1<ChangeVibrationMode1> {

    private static final int VIBRATION_MAX = 0xFF;
    private static final int VIBRATION_MIN = 0;

    private int vibrationMode;

    @Override
    public byte[] build() {
        return buildMessage(new byte[]{(byte) vibrationMode, getOperationSource()});
    }

    public int getVibrationMode() {
        return vibrationMode;
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null
                && iSend instanceof ChangeVibrationMode1
                && ((ChangeVibrationMode1) iSend).vibrationMode == vibrationMode;
    }

    public void setVibrationMode(int vibrationMode) {
        // Out-of-range values are clamped, not rejected: 256 becomes 255 and -1 becomes 0.
        if (vibrationMode > VIBRATION_MAX) {
            vibrationMode = VIBRATION_MAX;
        } else if (vibrationMode < VIBRATION_MIN) {
            vibrationMode = VIBRATION_MIN;
        }
        this.vibrationMode = vibrationMode;
    }

    @Override
    public ChangeVibrationMode1 parse(ByteBuffer byteBuffer) {
        // Masking reads 0xFF as 255 instead of -1; the trailing byte after the source is consumed
        // and dropped.
        setVibrationMode(byteBuffer.get() & 0xFF);
        setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_VIBRATION_MODE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_VIBRATION_MODE_RESPONSE_CODE;
    }

}
