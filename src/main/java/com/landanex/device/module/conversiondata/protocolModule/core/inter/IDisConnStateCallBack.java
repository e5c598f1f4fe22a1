package com.landanex.device.module.conversiondata.protocolModule.core.inter;

import org.jetbrains.annotations.k_2;
import org.jetbrains.annotations.l_2;

/**
 * onDisConnFail carries no deviceId, so callers must track which device it belongs to.
 */
public interface IDisConnStateCallBack {

    void onDisConnSuccess(@k_2 String deviceId);

    void onDisConnFail(int errorCode, @l_2 String errorMsg);
}
