/*
 * Forwards OEM device log entries, tagged with the device MAC and name, to an ISave delegate kept
 * in the companion object. init must run before writeLog, or entries are discarded.
 */
package com.landanex.common.widget.log.report.save.imp

import com.landanex.common.widget.log.report.LogReport
import com.landanex.common.widget.log.report.save.ISave

/**
 * <p>
 * 写日志实现类
 */
class OemLogWriter private constructor() {
    companion object {
        private var mLogWriter: OemLogWriter? = null
        private var mSave: ISave? = null
        fun getInstance(): OemLogWriter {
            if (mLogWriter == null) {
                synchronized(LogReport::class.java) {
                    if (mLogWriter == null) {
                        mLogWriter = OemLogWriter()
                    }
                }
            }
            return mLogWriter!!
        }

        fun writeLog(
            tag: String,
            deviceMac: String,
            deviceName: String,
            content: String,
        ) {
            mSave?.writeOemLog(tag, deviceMac, deviceName, content)
        }
    }

    /**
     * Overwrites the delegate shared by all calls and returns this, so getInstance().init(save)
     * can be chained.
     */
    fun init(save: ISave): OemLogWriter {
        mSave = save
        return this
    }
}
