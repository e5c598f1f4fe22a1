/*
 * Base for H5 sleep-device screens that binds the control type to IBaseSleepDeviceControl and
 * passes every jsImp call on to the web base class.
 */
package com.landanex.device.newStructure.activity.base

import com.landanex.common.bean.ComWebViewBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseSleepDeviceControl

/**
 * @description  新架构版H5 睡眠设备页面基类  继承BaseDeviceControlWebActivity
 */
abstract class BaseSleepDeviceControlActivity<T : IBaseSleepDeviceControl> :
    BaseDeviceControlWebActivity<T>() {

    override fun jsImp(content: Any) {
        if (content is ComWebViewBean) {
        }
        super.jsImp(content)
    }
}
