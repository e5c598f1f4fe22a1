/*
 * Sends each message to two outputs: the Android log, at the level the method is named for, and
 * CommonLogWriter.writeLog, each gated by its own flag. The three overload families differ only in
 * how the tag and text are chosen. One uses the default tag with content.toString(), one uses the
 * caller's tag with content.toString(), and one uses the caller's tag with String.format(format,
 * args).
 */
package com.landanex.device.module.conversiondata.dataConversion.utils

import android.util.Log
import com.landanex.common.widget.log.report.save.imp.CommonLogWriter

object DataConversionLog {

    private val defaultTag = "DataConversion"
    /**
     * Both flags are private and nothing in this object reassigns them, so every call writes to
     * both outputs.
     */
    private var isPrint = true
    private var isReport = true

    /**
     * Null content is logged as the text null, because Kotlin's toString on a null Any? returns
     * that string.
     */
    fun d(content: Any?) {
        if (this.isPrint) {
            Log.d(defaultTag, content.toString())
        }
        // writeLog receives only the tag and text, so the level chosen by the method is not kept
        // in this copy.
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, content.toString())
        }
    }

    fun e(content: Any?) {
        if (this.isPrint) {
            Log.e(defaultTag, content.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, content.toString())
        }
    }

    fun i(content: Any?) {
        if (this.isPrint) {
            Log.i(defaultTag, content.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, content.toString())
        }
    }

    fun v(content: Any?) {
        if (this.isPrint) {
            Log.v(defaultTag, content.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, content.toString())
        }
    }

    fun w(content: Any?) {
        if (this.isPrint) {
            Log.w(defaultTag, content.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, content.toString())
        }
    }

    /**
     * Same two outputs as the default-tag methods, but the caller's tag is used for both.
     */
    fun d(tag: String, content: Any?) {
        if (this.isPrint) {
            Log.d(tag, content.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, content.toString())
        }
    }

    fun e(tag: String, content: Any?) {
        if (this.isPrint) {
            Log.e(tag, content.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, content.toString())
        }
    }

    fun i(tag: String, content: Any?) {
        if (this.isPrint) {
            Log.i(tag, content.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, content.toString())
        }
    }

    fun v(tag: String, content: Any?) {
        if (this.isPrint) {
            Log.v(tag, content.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, content.toString())
        }
    }

    fun w(tag: String, content: Any?) {
        if (this.isPrint) {
            Log.w(tag, content.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, content.toString())
        }
    }

    /**
     * The text is formatted again for each output, and a format string that does not match args
     * makes String.format throw an IllegalFormatException instead of logging.
     */
    fun d(tag: String, format: String, vararg args: Any) {
        if (this.isPrint) {
            Log.d(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun e(tag: String, format: String, vararg args: Any) {
        if (this.isPrint) {
            Log.e(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun i(tag: String, format: String, vararg args: Any) {
        if (this.isPrint) {
            Log.i(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun v(tag: String, format: String, vararg args: Any) {
        if (this.isPrint) {
            Log.v(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    fun w(tag: String, format: String, vararg args: Any) {
        if (this.isPrint) {
            Log.w(tag, String.format(format, *args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }
}
