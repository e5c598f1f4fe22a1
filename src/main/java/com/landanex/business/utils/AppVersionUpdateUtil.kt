/*
 * Groups version-update entry points that take a Context, with a force flag.
 */
package com.landanex.business.utils

import android.content.Context

/**
 * App 版本更新帮助类
 */
object AppVersionUpdateUtil {


    fun checkVersionUpdates(mContext: Context, force: Boolean = false) {
    }


    private fun downloadApp(context: Context, url: String) {
    }

}
