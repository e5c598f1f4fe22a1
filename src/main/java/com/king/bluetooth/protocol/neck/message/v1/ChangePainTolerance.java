/*
 * Sends a control byte whose value picks what the response carries: a min/max range for control 1,
 * a current value for 2 or 3, nothing extra otherwise. Requests and responses pair by control
 * value. Only control and operation source are written on send; the range and current-value fields
 * are filled solely by parse.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class ChangePainTolerance extends ShortMessage1<ChangePainTolerance> {

    private byte control;
    private byte painToleranceMin;
    private byte painToleranceMax;
    private byte painToleranceCurrValue;

    @Override
    public byte[] build() {
        byte[] bits = new byte[4];
        bits[0] = control;
        bits[3] = getOperationSource();
        return buildMessage(bits);
    }

    public byte getControl() {
        return control;
    }

    public byte getPainToleranceCurrValue() {
        return painToleranceCurrValue;
    }

    public byte getPainToleranceMax() {
        return painToleranceMax;
    }

    public byte getPainToleranceMin() {
        return painToleranceMin;
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null
                && iSend instanceof ChangePainTolerance
                && ((ChangePainTolerance) iSend).control == control;
    }

    public void setControl(byte control) {
        this.control = control;
    }

    public void setPainToleranceCurrValue(byte painToleranceCurrValue) {
        this.painToleranceCurrValue = painToleranceCurrValue;
    }

    public void setPainToleranceMax(byte painToleranceMax) {
        this.painToleranceMax = painToleranceMax;
    }

    public void setPainToleranceMin(byte painToleranceMin) {
        this.painToleranceMin = painToleranceMin;
    }

    @Override
    public ChangePainTolerance parse(ByteBuffer byteBuffer) {
        setControl(byteBuffer.get());
        switch (control) {
            case 1:
                painToleranceMin = byteBuffer.get();
                painToleranceMax = byteBuffer.get();
                break;
            case 2:
            case 3:
                painToleranceCurrValue = byteBuffer.get();
                break;
            default:
                break;
        }
        setOperationSource(byteBuffer.get());
        // Consumes one trailing byte without storing it.
        byteBuffer.get();
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_CHANGE_PAIN_TOLERANCE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_CHANGE_PAIN_TOLERANCE_RESPONSE_CODE;
    }

}
