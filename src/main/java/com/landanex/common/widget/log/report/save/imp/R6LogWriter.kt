/*
 * Forwards R6 device log entries, tagged with a device name, to an ISave delegate stored in the
 * companion. The delegate is installed through getInstance().init(save).
 */
package com.landanex.common.widget.log.report.save.imp

import com.landanex.common.widget.log.report.LogReport
import com.landanex.common.widget.log.report.save.ISave

/**
 * <p>
 * 写日志实现类
 */
class R6LogWriter private constructor() {
    companion object {
        private var mLogWriter: R6LogWriter? = null
        private var mSave: ISave? = null
        fun getInstance(): R6LogWriter {
            if (mLogWriter == null) {
                synchronized(LogReport::class.java) {
                    if (mLogWriter == null) {
                        mLogWriter = R6LogWriter()
                    }
                }
            }
            return mLogWriter!!
        }

        fun writeLog(
            tag: String,
            deviceName: String,
            content: String,
        ) {
            // Does nothing until init has set mSave, so entries written before then are lost
            // rather than queued.
            mSave?.writeR6Log(tag, deviceName, content)
        }
    }

    fun init(save: ISave): R6LogWriter {
        mSave = save
        return this
    }
}
