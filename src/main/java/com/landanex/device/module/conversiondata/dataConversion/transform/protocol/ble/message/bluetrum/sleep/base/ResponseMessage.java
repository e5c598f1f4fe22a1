/*
 * Message with no fields of its own: building sets no command code or parameters, and parsing
 * reads nothing from the buffer.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.base;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResponseMessage extends BasicMessage<ResponseMessage> {
    @Override
    public void buildCmdCode() {


    }

    @Override
    @NotNull
    public ResponseMessage parseParamsData(@Nullable ByteBuffer byteBuffer) {
        return this;
    }


    @Override
    public void buildParamData() {

    }
}
