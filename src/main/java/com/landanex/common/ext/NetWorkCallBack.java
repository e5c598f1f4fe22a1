/*
 * Callback for one network result: nullable data on success, or a code, message and cause on
 * failure.
 */
package com.landanex.common.ext;

import org.jetbrains.annotations.Nullable;

public interface NetWorkCallBack<T> {
    void onSuccess(@Nullable T data);

    void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable);
}
