/*
 * Sends device page log text to CommonLogWriter under either a fixed default tag or a caller's
 * tag. Each of the five level names has three overloads: message only, tag plus message, and tag
 * plus format with arguments. The level itself never reaches the writer, so every variant writes
 * only a tag and a string. Two private flags gate the work, and only the report flag leads to
 * output.
 */
package com.landanex.device.newStructure.util

import com.landanex.common.widget.log.report.save.imp.CommonLogWriter

/**
 * 设备页面日志工具
 * 将日志上报到后台
 */

object DevicePageLog {

    /**
     * Used by the five message-only overloads; the tagged overloads pass the caller's tag instead.
     */
    private const val defaultTag = "DevicePageLog"

    //是否打印日志
    private var isPrint = true

    //是否上报日志
    private var isReport = true


    //打印默认的debug
    fun d(any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        // isReport is private and nothing in this object reassigns it, so each call reaches the
        // write.
        if (isReport) {
            // A null argument is written as the text "null", since toString on a null Any? returns
            // that.
            CommonLogWriter.writeLog(defaultTag, any.toString())
        }
    }

    //打印默认的error
    fun e(any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, any.toString())
        }
    }

    //打印默认的info
    fun i(any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, any.toString())
        }
    }

    //打印默认的verbose
    fun v(any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, any.toString())
        }
    }

    //打印默认的warn
    fun w(any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, any.toString())
        }
    }

    /**
     * 打印带tag的日志
     */
    fun d(tag: String, any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        if (isReport) {
            // Same as the default-tag form except the caller's tag is written as given.
            CommonLogWriter.writeLog(tag, any.toString())
        }
    }

    fun e(tag: String, any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, any.toString())
        }
    }

    fun i(tag: String, any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, any.toString())
        }
    }

    fun v(tag: String, any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, any.toString())
        }
    }

    fun w(tag: String, any: Any?) {
        if (isPrint) {
            any?.toString()
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, any.toString())
        }
    }

    /**
     * 按格式打印带tag的日志
     */
    fun d(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            String.format(format, *args)
        }
        if (isReport) {
            // String.format uses the default locale and throws IllegalFormatException when
            // arguments do not fit, which escapes the log call; d("Pain", "id=%d", 5) writes
            // "id=5" under tag "Pain".
            CommonLogWriter.writeLog(tag, String.format(format, *args))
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

    fun i(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            String.format(format, *args)
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun v(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            String.format(format, *args)
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun w(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            String.format(format, *args)
        }
        // A null argument is formatted as "null" by %s, so w("T", "%s=%s", "k", null) writes
        // "k=null" under tag "T".
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }
}
