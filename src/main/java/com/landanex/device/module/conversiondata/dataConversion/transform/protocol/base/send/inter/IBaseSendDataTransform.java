/*
 * Declares one operation that reads a raw response byte array into a parsed result, which may be
 * null.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.base.send.inter;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBaseSendDataTransform {


    @Nullable
    public CommonDataParse read(@NotNull  byte[] responseValue );


}
