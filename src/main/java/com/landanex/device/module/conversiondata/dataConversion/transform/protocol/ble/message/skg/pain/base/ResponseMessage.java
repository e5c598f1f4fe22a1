/*
 * A message type whose build steps set nothing. parseParamsData ignores the given buffer and
 * returns this same instance, so a parsed reply carries no decoded parameters.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResponseMessage extends BasicMessage<ResponseMessage> {


  @Override
    public void buildCallMode() {

    }

    @Override
    public void buildCmdCode() {

    }

    @Override
    public void buildFunctionData() {

    }

    @Override
    public void buildParamData() {

    }

    @Override
    public @NotNull ResponseMessage parseParamsData(@Nullable ByteBuffer byteBuffer) {
        return this;
    }

}
