/*
 * Neck-device control that inherits its behaviour from the shared pain-device control and declares
 * the keyboard-mode entry point required by the neck interface.
 */
package com.landanex.device.module.conversiondata.business.device.business.pain.neck

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseNeckPainDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.pain.BasePainDeviceControl

/**
 * 颈椎仪器基础类
 * <p>
 * 类型：公开
 * <br>
 */
open class BaseNeckPainDeviceControl : BasePainDeviceControl(), IBaseNeckPainDeviceControl {

    /**
     * 设置键盘模式
     * @param data String
     */
    override fun setKeyboardMode(data: String) {
        TODO("Not yet implemented")
    }

}
