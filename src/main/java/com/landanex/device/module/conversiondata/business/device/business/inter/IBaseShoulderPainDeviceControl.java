/*
 * Shoulder massager command set: the shared massager commands, plus the same JSON keyboard
 * key-mode setter that the neck interface declares.
 */
package com.landanex.device.module.conversiondata.business.device.business.inter;

import org.jetbrains.annotations.NotNull;

public interface IBaseShoulderPainDeviceControl extends IBasePainDeviceControl {

    /**
     * 设置键盘按键模式
     */
    void setKeyboardMode(@NotNull String json);
}
