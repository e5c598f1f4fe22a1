/*
 * Sets the vibration mode as a value from 0 to 255. build sends the mode, the operation source and
 * a zero trailing byte. parse reads the mode back as unsigned, and match compares only the mode.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 设置震动模式
 */
public class ChangeVibrationMode extends ShortMessage<ChangeVibrationMode> {

    /**
     * These bounds let the mode fit in one unsigned byte.
     */
    private static final int VIBRATION_MIN = 0;
    private static final int VIBRATION_MAX = 255;

    private int vibrationMode;

    /**
     * Input is clamped: 256 becomes 255 and -1 becomes 0.
     */
    public void setVibrationMode(int vibrationMode) {
        if (vibrationMode > VIBRATION_MAX) {
            vibrationMode = VIBRATION_MAX;
        } else if (vibrationMode < VIBRATION_MIN) {
            vibrationMode = VIBRATION_MIN;
        }
        this.vibrationMode = vibrationMode;
    }

    public int getVibrationMode() {
        return vibrationMode;
    }

    @Override
    public ChangeVibrationMode parse(ByteBuffer byteBuffer) {
        // 按无符号字节读取，取值 0~255
        setVibrationMode(byteBuffer.get() & 0xFF);
        setOperationSource(byteBuffer.get());
        // 尾
        byteBuffer.get();
        return this;
    }

    @Override
    public byte[] build() {
        byte[] body = new byte[3];
        // Values from 128 to 255 become negative bytes here; 255 is sent as -1, and the 0xFF mask
        // in parse turns it back into 255.
        body[0] = (byte) vibrationMode;
        body[1] = getOperationSource();
        return buildMessage(body);
    }

    @Override
    public boolean match(BasicMessage msg) {
        if (msg == null || !(msg instanceof ChangeVibrationMode)) {
            return false;
        }
        ChangeVibrationMode changeVibrationMode = (ChangeVibrationMode) msg;
        // The comparison uses the unmasked int values, which are always within 0 to 255 because of
        // the setter.
        return changeVibrationMode.vibrationMode == vibrationMode;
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
