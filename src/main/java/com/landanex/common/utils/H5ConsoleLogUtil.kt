package com.landanex.common.utils

import com.landanex.common.widget.log.report.save.imp.CommonLogWriter

/**
 * Both switches start false, so nothing reaches CommonLogWriter until setSaveToLocal(true) is
 * called.
 */
object H5ConsoleLogUtil {
    private var isPrint = false
    private var isReport =false
    /**
     * Tag used by the overloads that take only a message.
     */
    private const val defaultTag = "consoleLog"
    /**
     * String.format uses the default locale. A format that needs more args than given throws
     * before anything is written.
     */
    fun v(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            String.format(format, *args)
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    /**
     * Send a {@link #DEBUG} log message.
     * @param msg The message you would like logged.
     */
    fun d(msg: Any?) {
        // A null msg becomes the text "null" through Kotlin's Any?.toString(), so it is written
        // rather than skipped.
        if (isPrint) {
            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, msg.toString())
        }
    }

    /**
     * Send a {@link #DEBUG} log message.
     * @param msg The message you would like logged.
     */
    fun d(tag: String, msg: Any?) {
        if (isPrint) {
            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, msg.toString())
        }
    }

    /**
     * Every level writes through the same writeLog call, so only the tag and text are stored and
     * the level itself is not recorded.
     */
    fun d(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            String.format(format, *args)
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    /**
     * Send an {@link #ERROR} log message.
     * @param msg The message you would like logged.
     */
    fun e(msg: Any?) {
        if (isPrint) {
            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, msg.toString())
        }
    }

    /**
     * Send a {@link #ERROR} log message.
     * @param msg The message you would like logged.
     */
    fun e(tag: String, msg: Any?) {
        if (isPrint) {
            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, msg.toString())
        }
    }

    fun e(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            String.format(format, *args)
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    /**
     * Send an {@link #INFO} log message.
     * @param msg The message you would like logged.
     */
    fun i(msg: Any?) {
        if (isPrint) {
            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, msg.toString())
        }
    }

    /**
     * Send a {@link #INFO} log message.
     * @param msg The message you would like logged.
     */
    fun i(tag: String, msg: Any?) {
        if (isPrint) {
            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, msg.toString())
        }
    }

    fun i(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            String.format(format, *args)
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    /**
     * Send a {@link #VERBOSE} log message.
     * @param msg The message you would like logged.
     */
    fun v(msg: Any?) {
        if (isPrint) {
            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, msg.toString())
        }
    }

    /**
     * Send a {@link #VERBOSE} log message.
     * @param msg The message you would like logged.
     */
    fun v(tag: String, msg: Any?) {
        if (isPrint) {
            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, msg.toString())
        }
    }


    /**
     * Send a {@link #WARN} log message
     * @param msg The message you would like logged.
     */
    fun w(msg: Any?) {
        if (isPrint) {

            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, msg.toString())
        }
    }

    /**
     * Send a {@link #WARN} log message.
     * @param msg The message you would like logged.
     */
    fun w(tag: String, msg: Any?) {
        if (isPrint) {
            msg.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, msg.toString())
        }
    }

    fun w(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            String.format(format, *args)
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    /**
     * 是否保存日志到本地
     * @param report true 保存 false 表示不保存
     */
    fun setSaveToLocal(report: Boolean) {
        // Read on each call, so a change applies from the next message on. Nothing already written
        // is removed.
        isReport = report
    }

    /**
     * 设置是否需要输出到控制台 默认不输出
     * @param isPrintEnable true 需要日志打印到控制台 false 日志不输出到控制台
     *
     */
    fun setPrintEnable(isPrintEnable: Boolean) {
        // Only changes isPrint. isReport and writing to CommonLogWriter are unaffected.
        isPrint = isPrintEnable
    }
}
