/*
 * Builds the message that ends a technique upgrade. The build steps set a synchronous call mode,
 * the device technique command code and the UPGRADE_END function code. The parameter section is
 * left untouched.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueFunctionType;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TechniqueUpgradeEnd extends BasicMessage<TechniqueUpgradeEnd> {

    @Override
    public void buildCallMode() {
        setCallMode(CallModeType.SYNCHRONOUS_CALL_MODE);
    }

    @Override
    public void buildCmdCode() {
        setCmdCode(CmdCodeType.DEVICE_TECHNIQUE_CODE);
    }

    @Override
    public void buildFunctionData() {
        setFunctionData(TechniqueFunctionType.UPGRADE_END.getCode());
    }

    /**
     * Left empty, so this message sets no parameter data beyond its call mode, command code and
     * function code.
     */
    @Override
    public void buildParamData() {

    }

    /**
     * The reply body is not decoded: the buffer is ignored and the same instance is returned.
     */
    @Override
    public @NotNull TechniqueUpgradeEnd parseParamsData(@Nullable ByteBuffer byteBuffer) {
        return this;
    }

    /**
     * Fixed text, since the class holds no fields of its own to print.
     */
    @Override
    public @NotNull String toString() {
        return "TechniqueUpgradeEnd()";
    }

}
