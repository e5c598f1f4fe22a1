/*
 * Abstract response envelope: each subclass maps its own fields to a code, a message, optional
 * data and a success flag.
 */
package com.landanex.common.network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseResponse<T> {

    public abstract int getResponseCode();

    @NotNull
    public abstract String getResponseMsg();

    @Nullable
    public abstract T getResponseData();

    public abstract boolean isSucces();

}
