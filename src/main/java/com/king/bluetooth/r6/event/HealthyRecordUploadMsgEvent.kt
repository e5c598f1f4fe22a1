/*
 * Reports health record upload progress as a name, day counts, a message and a state. state takes
 * START_DATA_UPLOAD or DATA_UPLOAD_COMPLETE, and its default of 0 means started.
 */
package com.king.bluetooth.r6.event

/**
 * 上传健康数据进度返回
 */
class HealthyRecordUploadMsgEvent(
    //上传名称
    var name: String = "",

    //需要同步日期的天数
    var upRecordCount: Int = 0,

    //已同步的天数
    var upFinishCount: Int = 0,

    // 是否继续上传
    var msg: String = "",

    //   0：数据上传开始 1：数据上传结束
    var state: Int = 0
) {

    companion object {
        const val START_DATA_UPLOAD = 0
        const val DATA_UPLOAD_COMPLETE = 1
        const val KEY_R6_RECORD_SYNC_COMPLETE = "r6_record_sync_complete"
    }
}
