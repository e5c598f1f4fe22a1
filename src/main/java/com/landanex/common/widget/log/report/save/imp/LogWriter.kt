/*
 * Forwards tagged log lines to an ISave delegate: getInstance returns the one instance, init
 * installs the delegate, and the companion's writeLog passes each line on.
 */
package com.landanex.common.widget.log.report.save.imp

import com.landanex.common.widget.log.report.LogReport
import com.landanex.common.widget.log.report.save.ISave

/**
 * <p>
 * 写日志实现类
 */
class LogWriter private constructor() {
    companion object {
        private var mLogWriter: LogWriter? = null
        private var mSave: ISave? = null
        fun getInstance(): LogWriter {
            if (mLogWriter == null) {
                // Locks on the LogReport class, the same monitor the Oem and R6 writers use.
                synchronized(LogReport::class.java) {
                    if (mLogWriter == null) {
                        mLogWriter = LogWriter()
                    }
                }
            }
            return mLogWriter!!
        }

        fun writeLog(tag: String, content: String) {
            mSave?.writeLog(tag, content)
        }
    }

    fun init(save: ISave): LogWriter {
        mSave = save
        return this
    }
}
