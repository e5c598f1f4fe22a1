package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import org.jetbrains.annotations.k_2;
import org.jetbrains.annotations.l_2;

public interface ICommandCallBack {

    /**
     * A command ends in one of three ways: a response, a business error with type and message, or
     * a protocol-module error tagged with moduleTag.
     */
    void onResponse(@k_2 String deviceId, @k_2 String module, @k_2 String code, @k_2 String data);

    void onBusinessError(@k_2 String deviceId, @k_2 String module, @k_2 String data, int type, @l_2 String msg, @l_2 String code);

    void onProtocolModuleError(@k_2 String deviceId, @k_2 String moduleId, @k_2 String code, @k_2 String moduleTag, int type, @l_2 String msg, @l_2 String msg2);

}
