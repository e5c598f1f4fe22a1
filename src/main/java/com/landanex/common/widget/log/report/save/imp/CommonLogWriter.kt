/*
 * Routes general and S7 device log lines to an ISave delegate held in the companion object.
 * Callers get the one instance, call init to install the delegate, then call the static write
 * methods.
 */
package com.landanex.common.widget.log.report.save.imp

import com.landanex.common.widget.log.report.save.ISave

class CommonLogWriter private constructor() {
    companion object {
        private var mLogWriter: CommonLogWriter? = null
        private var mSave: ISave? = null
        fun getInstance(): CommonLogWriter {
            if (mLogWriter == null) {
                synchronized(CommonLogWriter::class.java) {
                    if (mLogWriter == null) {
                        mLogWriter = CommonLogWriter()
                    }
                }
            }
            return mLogWriter!!
        }

        fun writeLog(tag: String, content: String) {
            mSave?.writeCommonLog(tag, content)
        }

        fun writeS7DeviceLog(tag: String, content: String) {
            mSave?.writeS7DeviceLog(tag, content)
        }
    }

    /**
     * Replaces the delegate for every caller and returns this, so getInstance().init(save) can be
     * chained.
     */
    fun init(save: ISave): CommonLogWriter {
        mSave = save
        return this
    }
}
