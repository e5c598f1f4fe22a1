/*
 * Sends log messages to Android Logcat and to CommonLogWriter, each path gated by its own private
 * flag. Both flags start true and are never reassigned inside the object, so every call does both.
 * The methods come in three overload families: a bare message under the default tag
 * "DeviceBusiness", a tag plus a message, and a tag plus a format string with arguments. The level
 * name (d, e, i, v, w) only picks the Logcat priority, and CommonLogWriter receives the same tag
 * and text whatever the level.
 */
package com.landanex.device.module.conversiondata.business.device.util

import android.util.Log
import com.landanex.common.widget.log.report.save.imp.CommonLogWriter

object DeviceBusinessLog {
    /**
 * 是否需要打印Log
 */
private var isPrint = true

/**
    * 是否需要上报
 */
private var isReport = true

/**
 * 默认的Tag
 */
private val defaultTag: String = "DeviceBusiness"

    /**
     * The message is turned into text with toString() on a nullable receiver, so a null message is
     * logged as the text "null" rather than throwing.
     */
    fun d(message: Any?) {
        if (isPrint) {
            Log.d(defaultTag, message.toString())
        }
        // Reporting is checked separately from printing, so switching printing off still leaves
        // the writer call in place, and the reverse also holds.
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    fun e(message: Any?) {
        if (isPrint) {
            Log.e(defaultTag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    fun i(message: Any?) {
        if (isPrint) {
            Log.i(defaultTag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    fun v(message: Any?) {
        if (isPrint) {
            Log.v(defaultTag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    fun w(message: Any?) {
        if (isPrint) {
            Log.w(defaultTag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    /**
     * These behave like the untagged overloads, except that the caller's tag replaces the default
     * in both Logcat and the writer.
     */
    fun d(tag: String, message: Any?) {
        if (isPrint) {
            Log.d(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }

    fun e(tag: String, message: Any?) {
        if (isPrint) {
            Log.e(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }

    fun i(tag: String, message: Any?) {
        if (isPrint) {
            Log.i(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }

    fun v(tag: String, message: Any?) {
        if (isPrint) {
            Log.v(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }

    fun w(tag: String, message: Any?) {
        if (isPrint) {
            Log.w(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }


    /**
     * String.format uses the default locale and runs once for each enabled output, so with both
     * flags on it runs twice. For example, "%d steps" with 42 gives "42 steps" in both places, and
     * a specifier that does not match its argument throws from String.format.
     */
    fun d(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Log.d(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun e(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Log.e(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun i(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Log.i(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun v(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Log.v(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun w(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Log.w(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }
}
