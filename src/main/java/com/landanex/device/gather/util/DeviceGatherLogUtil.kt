package com.landanex.device.gather.util

import android.util.Log
import com.landanex.common.widget.log.report.save.imp.CommonLogWriter

/**
 * Every level and overload writes the same way through CommonLogWriter. The method name alone
 * changes nothing in the output, only the tag and the text.
 */
object DeviceGatherLogUtil {
    /**
     * The default tag
     */
    private const val defaultTag = "DeviceGatherLog"

    /**
     * Whether to print
     */
    private var isPrint = true

    /**
     * Whether to handle logs for reporting operations
     */
    private var isReport = true

    /**
     * Print debug
     * @param message The content to log, using the default tag
     */
    fun d(message: Any?) {
        if (isPrint) {
            Log.d(defaultTag, message.toString())
        }
        // isReport is private and never reassigned in this object, so every call reaches
        // CommonLogWriter.
        if (isReport) {
            // Kotlin's toString on a null Any? gives the text "null", so a null message is written
            // as "null" rather than throwing.
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    /**
     * Print error
     * @param message The content to log, using the default tag
     */
    fun e(message: Any?) {
        if (isPrint) {
            Log.e(defaultTag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    /**
     * Print info
     * @param message The content to log, using the default tag
     */
    fun i(message: Any?) {
        if (isPrint) {
            Log.i(defaultTag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    /**
     * Print verbose
     * @param message The content to log, using the default tag
     */
    fun v(message: Any?) {
        if (isPrint) {
            Log.v(defaultTag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    /**
     * Print warn
     * @param message The content to log, using the default tag
     */
    fun w(message: Any?) {
        if (isPrint) {
            Log.w(defaultTag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(defaultTag, message.toString())
        }
    }

    /**
     * Print debug
     * @param tag The tag to print
     * @param message The content to log
     */
    fun d(tag: String, message: Any?) {
        // The caller's tag is passed through as is; an empty tag is not replaced by the default
        // tag.
        if (isPrint) {
            Log.d(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }

    /**
     * Print error
     * @param tag The tag to print
     * @param message The content to log
     */
    fun e(tag: String, message: Any?) {
        if (isPrint) {
            Log.e(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }

    /**
     * Print info
     * @param tag The tag to print
     * @param message The content to log
     */
    fun i(tag: String, message: Any?) {
        if (isPrint) {
            Log.i(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }

    /**
     * Print verbose
     * @param tag The tag to print
     * @param message The content to log
     */
    fun v(tag: String, message: Any?) {
        if (isPrint) {
            Log.v(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }

    /**
     * Print warn
     * @param tag The tag to print
     * @param message The content to log
     */
    fun w(tag: String, message: Any?) {
        if (isPrint) {
            Log.w(tag, message.toString())
        }
        if (isReport) {
            CommonLogWriter.writeLog(tag, message.toString())
        }
    }

    /**
     * Print debug
     * @param tag The tag to print
     * @param format The message which is going to be formatted
     * @param args Format arguments which are going to fill the formatted message
     */
    fun d(tag: String, format: String, vararg args: Any?) {
        // For example, d(tag, "%d items", 3) writes "3 items". d(tag, "%d") throws
        // MissingFormatArgumentException out of this call, and d(tag, "%d", "x") throws
        // IllegalFormatConversionException.
        if (isPrint) {
            Log.d(tag, format.format(*args))
        }
        if (isReport) {
            // String.format uses the default locale, so "%.1f" with 1.5 can be written as "1,5" on
            // a device set to such a locale.
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    /**
     * Print error
     * @param tag The tag to print
     * @param format The message which is going to be formatted
     * @param args Format arguments which are going to fill the formatted message
     */
    fun e(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.e(tag, format.format(*args))
        }
        if (isReport) {
            // A format failure here is thrown to the caller, so error logging with bad arguments
            // can throw where it was logging an error.
            CommonLogWriter.writeLog(
                tag, String.format(format, *args)
            )
        }
    }

    /**
     * Print info
     * @param tag The tag to print
     * @param format The message which is going to be formatted
     * @param args Format arguments which are going to fill the formatted message
     */
    fun i(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.i(tag, format.format(*args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(
                tag, String.format(
                    format, *args
                )
            )
        }
    }

    /**
     * Print verbose
     * @param tag The tag to print
     * @param format The message which is going to be formatted
     * @param args Format arguments which are going to fill the formatted message
     */
    fun v(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.v(tag, format.format(*args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(
                tag, String.format(
                    format, *args
                )
            )
        }
    }

    /**
     * Print warn
     * @param tag The tag to print
     * @param format The message which is going to be formatted
     * @param args Format arguments which are going to fill the formatted message
     */
    fun w(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.w(tag, format.format(*args))
        }
        if (isReport) {
            CommonLogWriter.writeLog(
                tag, String.format(
                    format, *args
                )
            )
        }
    }
}
