package com.landanex.common

import com.landanex.common.base.BaseApplication
import com.tencent.mmkv.MMKV

/**
 * The common layer's Application for tests: registers itself as BaseApplication.instance and
 * opens the key-value store, without the SDK start-up of ViseConfig.
 */
class CommonTestApp : BaseApplication() {
    override fun onCreate() {
        BaseApplication.instance = this
        MMKV.initialize(this)
    }

    override fun onTerminate() {
    }
}
