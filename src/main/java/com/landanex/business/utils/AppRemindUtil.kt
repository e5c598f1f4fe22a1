/*
 * Keeps one AppRemindBean as JSON in MMKV under a single key, and every method reads that JSON,
 * changes it and writes it back whole. getAppRemindBean falls back to a new default bean when
 * nothing is stored. The red-dot and recorded-time setters stop without writing when parsing gives
 * null, so they cannot create the record themselves; setAppRemindData can. setAppRemindData
 * rebuilds the record from scratch when a newer version code arrives with the update flag set.
 */
package com.landanex.business.utils

import com.landanex.business.bean.AppRemindBean
import com.landanex.business.bean.VersionUpdateBean
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.StringUtils

object AppRemindUtil {

    /**
     * MMKV key shared by all methods here, so every read and write targets the same JSON record.
     */
    private const val APP_REMIND_INFO = "app_remind_info"

    fun getAppRemindBean(): AppRemindBean {
        // The cast expects the stored value to be a String, which holds because every write here
        // stores a JSON string.
        val s = MmkvUtil.getParam(APP_REMIND_INFO, "") as String
        val appRemindBean: AppRemindBean
        // An empty string means no record yet, so a default bean is returned instead of being
        // parsed.
        if (StringUtils.isNotEmpty(s)) {
            appRemindBean = GsonUtils.fromJson(s, AppRemindBean::class.java)
        } else {
            appRemindBean = AppRemindBean()
        }
        return appRemindBean
    }

    /**
     * 隐藏“关于”界面的第一个小红点
     */
    fun hideAbout1UnreadRedDot(hide: Boolean) {
        val s = MmkvUtil.getParam(APP_REMIND_INFO, "") as String
        // If the parse gives null, the method returns without writing, so this call never creates
        // the record.
        val mRemindBean = GsonUtils.fromJson(s, AppRemindBean::class.java) ?: return
        // The flag is inverted: hide = true stores false, meaning the dot is not shown.
        mRemindBean.isShowAbout1UnreadRedDot = !hide
        MmkvUtil.setParam(APP_REMIND_INFO, GsonUtils.toJson(mRemindBean))
    }

    /**
     * 隐藏“关于”界面的第二个小红点
     */
    fun hideAbout2UnreadRedDot(hide: Boolean) {
        val s = MmkvUtil.getParam(APP_REMIND_INFO, "") as String
        val mRemindBean = GsonUtils.fromJson(s, AppRemindBean::class.java) ?: return
        // As with the first dot, passing true stores false for the second one.
        mRemindBean.isShowAbout2UnreadRedDot = !hide
        MmkvUtil.setParam(APP_REMIND_INFO, GsonUtils.toJson(mRemindBean))
    }

    fun setAppRemindData(
        appVersionUpdate: Boolean,
        versionCode: Int,
        versionUpdateBean: VersionUpdateBean? = null
    ) {
        // The versionUpdateBean argument is stored only when a whole new bean is built.
        val serverRemindData = MmkvUtil.getParam(APP_REMIND_INFO, "") as String
        if (StringUtils.isNotEmpty(serverRemindData)) {
            val appRemindBean = GsonUtils.fromJson(serverRemindData, AppRemindBean::class.java)
            // Example: stored versionCode 5 with a call of (true, 6) builds a new bean, so both
            // flags become false and both zero fields reset. A call of (false, 6), or (true, 5),
            // goes to the else branch instead.
            if (versionCode > appRemindBean.versionCode && appVersionUpdate) {
                MmkvUtil.setParam(
                    APP_REMIND_INFO,
                    GsonUtils.toJson(
                        AppRemindBean(
                            false,
                            false,
                            appVersionUpdate,
                            0,
                            0,
                            versionCode,
                            versionUpdateBean
                        )
                    )
                )
            } else {
                // Only these two fields change, so the stored red-dot flags, times and update bean
                // are kept.
                appRemindBean.isAppVersionUpdate = appVersionUpdate
                appRemindBean.versionCode = versionCode
                MmkvUtil.setParam(APP_REMIND_INFO, GsonUtils.toJson(appRemindBean))
            }
        } else {
            // First write: this builds the same fresh bean as the newer-version branch.
            MmkvUtil.setParam(
                APP_REMIND_INFO,
                GsonUtils.toJson(
                    AppRemindBean(
                        false,
                        false,
                        appVersionUpdate,
                        0,
                        0,
                        versionCode,
                        versionUpdateBean
                    )
                )
            )
        }
    }

    /**
     * 更新记录的时间
     */
    fun updateRecordedTime(recordedTime: Long) {
        val s = MmkvUtil.getParam(APP_REMIND_INFO, "") as String
        val mRemindBean = GsonUtils.fromJson(s, AppRemindBean::class.java) ?: return
        // Only recordedTime changes, and the other stored fields are written back as they were.
        mRemindBean.recordedTime = recordedTime
        MmkvUtil.setParam(APP_REMIND_INFO, GsonUtils.toJson(mRemindBean))
    }


}
