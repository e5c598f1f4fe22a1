package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import org.jetbrains.annotations.l_2;

public interface IReadModuleRssiCallBack {

    void getRssiSuccess(int rssiValue);

    /**
     * errorCode is a boxed Integer, and unboxing a null throws NullPointerException.
     */
    void getRssiError(@l_2 Integer errorCode, @l_2 String errorMsg);
}
