/*
 * Sends and reads back a single unsigned level byte plus the operation source. The setter clamps
 * the level to 0..255, so build can narrow it to one byte with no wrap, and parse unmasks the byte
 * so it comes back in that range.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.message.MessageUtils;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ChangeGare1 extends ShortMessage1<ChangeGare1> {

    private static final int GARE_MAX = 0xFF;
    private static final int GARE_MIN = 0;

    private int gare;

    @Override
    public byte[] build() {
        return buildMessage(new byte[]{(byte) gare, getOperationSource()});
    }

    public int getGare() {
        return gare;
    }

    @Override
    public boolean match(BasicMessage iSend) {
        if (iSend != null && iSend instanceof ChangeGare1) {
            if (MessageUtils.isIgnoreGareMatch) {
                return true;
            }
            return ((ChangeGare1) iSend).gare == gare;
        }
        return false;
    }

    public void setGare(int gare) {
        // Clamps out-of-range input rather than rejecting it: 300 becomes 255 and -5 becomes 0.
        if (gare > GARE_MAX) {
            gare = GARE_MAX;
        } else if (gare < GARE_MIN) {
            gare = GARE_MIN;
        }
        this.gare = gare;
    }

    @Override
    public ChangeGare1 parse(ByteBuffer byteBuffer) {
        // Masking with 0xFF reads the byte as unsigned, so 0xC8 yields 200 rather than -56 and
        // passes the clamp unchanged.
        setGare(byteBuffer.get() & 0xFF);
        setOperationSource(byteBuffer.get());
        // Consumes one trailing byte without storing it.
        byteBuffer.get();
        return this;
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
