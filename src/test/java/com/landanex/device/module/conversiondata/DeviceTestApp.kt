package com.landanex.device.module.conversiondata

import com.landanex.common.base.BaseApplication
import com.tencent.mmkv.MMKV

/**
 * For the tests that reach the app's database or user store (offline sync): registers itself as
 * BaseApplication.instance and opens the key-value store, without the SDK start-up.
 */
class DeviceTestApp : BaseApplication() {
    override fun onCreate() {
        BaseApplication.instance = this
        MMKV.initialize(this)
        com.blankj.utilcode.util.Utils.init(this)
    }

    override fun onTerminate() {
    }
}
