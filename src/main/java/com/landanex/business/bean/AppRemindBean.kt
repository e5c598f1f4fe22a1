/*
 * Holds reminder flags for unread red dots and version updates, with two timestamps: createTime
 * bounds the reminder to a seven-day window, and recordedTime tells whether it was marked read
 * today.
 */
package com.landanex.business.bean

import com.landanex.common.utils.DateUtils

class AppRemindBean(
    //关于多功能界面的未读版本更新提示
    var isShowAbout1UnreadRedDot: Boolean = true,
    var isShowAbout2UnreadRedDot: Boolean = true,
    var isAppVersionUpdate: Boolean = false,
    var recordedTime: Long = 0L,
    var createTime: Long = System.currentTimeMillis(),
    var versionCode: Int = 0,
    var mVersionUpdateBean : VersionUpdateBean? = null
) {
    private val MAX_DAYS = 7

    /**
     * 该天数已读已经达到7天,则后面不在提示,避免天天提示
     */
    fun isExceedMaxDays(): Boolean {
        val differentDays = DateUtils.getDifferentDaysByMillisecond(
            createTime, System.currentTimeMillis()
        )
        // Counted from createTime rather than recordedTime, so the window is fixed when the bean
        // is built.
        return differentDays >= MAX_DAYS
    }

    /**
     * 今天是否标记已读
     */
    fun isToDay(): Boolean {
        // Compares only the formatted calendar dates, so any time on the same day matches.
        return DateUtils.getDateNow("yyyy-MM-dd") == DateUtils.formatTime(
            recordedTime, "yyyy-MM-dd"
        )
    }

}
