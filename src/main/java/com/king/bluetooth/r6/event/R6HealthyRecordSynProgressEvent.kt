/*
 * Reports health record sync progress as read-only fields: a name, a unit label, a progress value,
 * the current day and the total number of days.
 */
package com.king.bluetooth.r6.event

class R6HealthyRecordSynProgressEvent(
    val name: String, // 健康记录
    val unit: String, // 同步中…
    val progress: Int, // 进度
    val curDay: Int, // 当前进度
    val totalDay: Int // 总共进度
    ) {

    companion object {
        const val KEY_R6_HEALTHY_RECORD_SYN_PROGRESS = "key_r6_healthy_record_syn_progress"
    }
}
