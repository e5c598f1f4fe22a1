/*
 * Handles app and system locale changes the same way: it resets CacheUtil.bluetoothConfigsVersion
 * to 0, then exits the app through ActivityUtils with false.
 */
package com.landanex.overseas

import com.landanex.common.base.appContext
import com.landanex.common.utils.ActivityUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.Internationalization.OnLanguageListener
import java.util.Locale

class LocaleChangeListener : OnLanguageListener {
    override fun onAppLocaleChange(oldLocale: Locale?, newLocale: Locale?) {
        //清空旧版本缓存，以下载新版本缓存
        CacheUtil.bluetoothConfigsVersion = 0
        //退出应用
        ActivityUtils.getInstance().appExit(appContext, false)
    }

    override fun onSystemLocaleChange(oldLocale: Locale?, newLocale: Locale?) {
        //清空旧版本缓存，以下载新版本缓存
        CacheUtil.bluetoothConfigsVersion = 0
        //退出应用
        ActivityUtils.getInstance().appExit(appContext, false)
    }
}
