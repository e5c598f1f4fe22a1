/*
 * Message carrying one state byte. Building stamps the OTA upgrade-state command code, building
 * parameters does nothing, and parsing copies a single byte from the buffer into the state field.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.base.BasicMessage;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OtaUpgradeStateMessage extends BasicMessage<OtaUpgradeStateMessage> {
    /**
     * Stored as a signed byte, so values above 127 read back negative unless converted with
     * Byte.toUnsignedInt.
     */
    private byte state;


    @Override
    public void buildCmdCode() {
        this.setCmdCode(CmdFunctionConstant.OtaCmdFunction.UPGRADE_STATE);
    }

    public final byte getState() {
        return state;
    }

    public final void setState(byte state) {
        this.state = state;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the state unsigned, so a stored -1 shows as 255.
        return "OtaUpgradeStateMessage(state=" + Byte.toUnsignedInt(this.getState()) + ")";
    }


    @Override
    @NotNull
    public OtaUpgradeStateMessage parseParamsData(@Nullable ByteBuffer byteBuffer) {
        // A null buffer leaves the state unchanged. Otherwise get() advances the position by one
        // and throws BufferUnderflowException if no bytes remain.
        if (byteBuffer != null) {
            setState(byteBuffer.get());
        }
        return this;
    }

    @Override
    public void buildParamData() {

    }
}
