/*
 * Sends each log message to both Android Logcat and CommonLogWriter, at five levels, each with a
 * default-tag, explicit-tag and format form. Both flags are private and nothing here changes them,
 * so every call writes to both sinks. The level only picks the Logcat method. CommonLogWriter gets
 * just the tag and text, so levels are lost in the written log.
 */
package com.landanex.device.module.conversiondata.protocolModule.utils

import android.util.Log
import com.landanex.common.widget.log.report.save.imp.CommonLogWriter

object ProtocolModuleLog {
    /**
     * Gates Logcat output, while isReport below gates CommonLogWriter, and every method checks the
     * two independently.
     */
    private var isPrint = true
    private var isReport = true
    /**
     * Used by the single-argument methods, while the tag-taking overloads ignore it.
     */
    private const val defaultTag = "ProtocolModule"

    /**
     * A null message is written as the text null, since toString on a null Any? returns that
     * string.
     */
    fun d(o: Any?) {
        if (isPrint) {
            Log.d(defaultTag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, o.toString())
        }
    }

    /**
     * Error-level entries go to the written log exactly like debug ones.
     */
    fun e(o: Any?) {
        if (isPrint) {
            Log.e(defaultTag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, o.toString())
        }
    }

    fun i(o: Any?) {
        if (isPrint) {
            Log.i(defaultTag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, o.toString())
        }
    }

    fun v(o: Any?) {
        if (isPrint) {
            Log.v(defaultTag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, o.toString())
        }
    }

    fun w(o: Any?) {
        if (isPrint) {
            Log.w(defaultTag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, o.toString())
        }
    }

    /**
     * Same as d(o), but logs under the caller's tag in both sinks.
     */
    fun d(tag: String, o: Any?) {
        if (isPrint) {
            Log.d(tag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, o.toString())
        }
    }

    fun e(tag: String, o: Any?) {
        if (isPrint) {
            Log.e(tag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, o.toString())
        }
    }

    fun i(tag: String, o: Any?) {
        if (isPrint) {
            Log.i(tag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, o.toString())
        }
    }

    fun v(tag: String, o: Any?) {
        if (isPrint) {
            Log.v(tag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, o.toString())
        }
    }

    fun w(tag: String, o: Any?) {
        if (isPrint) {
            Log.w(tag, o.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, o.toString())
        }
    }

    /**
     * Formats with String.format in the default locale, once per enabled sink. A format string
     * that does not match args throws IllegalFormatException before anything is logged.
     */
    fun d(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.d(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun e(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.e(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun i(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.i(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun v(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.v(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun w(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.w(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }
}
