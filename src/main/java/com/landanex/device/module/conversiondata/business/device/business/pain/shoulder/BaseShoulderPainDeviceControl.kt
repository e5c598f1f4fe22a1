package com.landanex.device.module.conversiondata.business.device.business.pain.shoulder

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseShoulderPainDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.pain.BasePainDeviceControl

/**
 * 肩颈按摩仪基础类
 * <p>
 * 类型：公开
 * <br>
 */
open class BaseShoulderPainDeviceControl : BasePainDeviceControl(), IBaseShoulderPainDeviceControl {

    /**
     * 设置键盘模式
     * @param data String
     */
    override fun setKeyboardMode(data: String) {
        //暂时没有
    }

}
