/*
 * Declares the receive-side contract that turns received string data, tagged by a command type,
 * into a parsed result typed by the given Class token.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.inter;

import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBaseBasicReceiveDataTransform {

    @Nullable
    public  <T> CommBusinessDataParse<T> transformCommonReceiveData(@NotNull String data, @NotNull String commandType, @NotNull Class<T> clazz );

    /**
     * Takes the same inputs as the single-value form, and the result may be null.
     */
    @Nullable
    public  <T> CommBusinessDataParse<T> transformCommonReceiveList(@NotNull String data, @NotNull String commandType, @NotNull Class<T> clazz );
}
