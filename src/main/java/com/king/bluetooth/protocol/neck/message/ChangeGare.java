/*
 * Sets the motor's rotation angle as a value from 0 to 255. build sends the value, the operation
 * source and a zero third byte. parse reads the value back as unsigned and discards the trailing
 * byte. match compares the value unless MessageUtils.isIgnoreGareMatch is set.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 调整电机旋转的角度
 */
public class ChangeGare extends ShortMessage<ChangeGare> {

    public static final int GARE_MIN = 0;
    public static final int GARE_MAX = 255;

    private int gare;

    /**
     * Out-of-range input is clamped rather than rejected: 300 becomes 255 and -5 becomes 0.
     */
    public void setGare(int gare) {
        if (gare > GARE_MAX) {
            gare = GARE_MAX;
        } else if (gare < GARE_MIN) {
            gare = GARE_MIN;
        }
        this.gare = gare;
    }

    public int getGare() {
        return gare;
    }

    @Override
    public ChangeGare parse(ByteBuffer byteBuffer) {
        String s = String.valueOf(byteBuffer.array().length);
        // 按无符号字节读取，取值 0~255
        setGare(byteBuffer.get() & 0xFF);
        setOperationSource(byteBuffer.get());
        // 尾
        byteBuffer.get();
        String s2 = String.valueOf(gare);
        return this;
    }

    @Override
    public byte[] build() {
        // body[2] is left zero, which is the trailing byte that parse skips.
        byte[] body = new byte[3];
        // The cast keeps the low 8 bits, so 200 is sent as the byte -56. parse masks it with 0xFF
        // and restores 200.
        body[0] = (byte) gare;
        body[1] = getOperationSource();
        return buildMessage(body);
    }

    @Override
    public boolean match(BasicMessage msg) {
        if (msg == null || !(msg instanceof ChangeGare)) {
            return false;
        }
        // When this global flag is set, any ChangeGare matches whatever its angle.
        if (MessageUtils.isIgnoreGareMatch) {
            return true;
        }
        ChangeGare changeGare = (ChangeGare) msg;
        return changeGare.gare == gare;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_PULSE_GARE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_PULSE_GARE_RESPONSE_CODE;
    }
}
