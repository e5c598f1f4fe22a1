/*
 * Sends logs to two places: logcat, through android.util.Log, and CommonLogWriter.writeLog, which
 * saves them. Every call checks isPrint for logcat and then isReport for the writer, so one call
 * can send zero, one or two copies, with logcat always first. Each level (v, i, w, d, e) has three
 * overloads. The first uses the fixed tag "h5_log" with any object. The second takes a caller tag
 * with any object. The third takes a caller tag with a String.format pattern. The object keeps no
 * state other than the two private flags.
 */
package com.landanex.common.utils

import android.util.Log
import com.landanex.common.widget.log.report.save.imp.CommonLogWriter

/**
 * Description: 日志工具类
 *
 */
object CommonH5LogUtil {
    //默认标签
    private const val defaultTag = "h5_log"

    //是否打印
    private var isPrint = true

    //是否上报
    private var isReport = true

    /**
     *   打印日志，默认tag
     */
    fun v(format: Any?) {
        // Both flags start true, and nothing in this object reassigns them, so as written every
        // call both prints and saves.
        if (isPrint) {
            // A null message is written as the text "null", because Kotlin's nullable toString()
            // returns "null" and StringBuilder.append renders null the same way. The saved copy
            // therefore matches the logcat line.
            Log.v(defaultTag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(defaultTag, "${StringBuilder().append(format)}")
        }
    }

    /**
     * 打印日志，默认tag
     */
    fun i(format: Any?) {
        if (isPrint) {
            Log.i(defaultTag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(defaultTag, "${StringBuilder().append(format)}")
        }
    }

    /**
     * 打印日志，默认tag
     */
    fun w(format: Any?) {
        if (isPrint) {
            Log.w(defaultTag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(defaultTag, "${StringBuilder().append(format)}")
        }

    }

    /**
     * 打印日志，默认tag
     */
    fun d(format: Any?) {
        if (isPrint) {
            Log.d(defaultTag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(defaultTag, "${StringBuilder().append(format)}")
        }
    }

    /**
     * 打印日志，默认tag
     */
    fun e(format: Any?) {
        if (isPrint) {
            // The level changes only the logcat call: writeLog receives only a tag and the text,
            // so a saved error entry looks the same as a saved verbose one.
            Log.e(defaultTag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(defaultTag, "${StringBuilder().append(format)}")
        }
    }


    /**
     *   打印日志，自定义tag
     */
    fun v(tag: String, format: Any?) {
        if (isPrint) {
            // The caller's tag replaces "h5_log" for both logcat and the saved copy, so saved
            // entries can be told apart by that tag.
            Log.v(tag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, "${StringBuilder().append(format)}")
        }
    }

    /**
     * 打印日志，自定义tag
     */
    fun i(tag: String, format: Any?) {
        if (isPrint) {
            Log.i(tag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, "${StringBuilder().append(format)}")
        }
    }

    /**
     * 打印日志，自定义tag
     */
    fun w(tag: String, format: Any?) {
        if (isPrint) {
            Log.w(tag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, "${StringBuilder().append(format)}")
        }

    }

    /**
     * 打印日志，自定义tag
     */
    fun d(tag: String, format: Any?) {
        if (isPrint) {
            Log.d(tag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, "${StringBuilder().append(format)}")
        }
    }

    /**
     * 打印日志，自定义tag
     */
    fun e(tag: String, format: Any?) {
        if (isPrint) {
            Log.e(tag, format.toString())
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, "${StringBuilder().append(format)}")
        }
    }


    /**
     *   打印日志，自定义tag
     */
    fun v(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            // String.format runs once for each enabled output, so with both flags on the pattern
            // is formatted twice. It uses the default locale, so "%.2f" with 3.14159 gives "3.14"
            // or "3,14" depending on the device.
            Log.v(tag, String.format(format, *args))
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    /**
     * 打印日志，自定义tag
     */
    fun i(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.i(tag, String.format(format, *args))
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    /**
     * 打印日志，自定义tag
     */
    fun w(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.w(tag, String.format(format, *args))
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }

    }

    /**
     * 打印日志，自定义tag
     */
    fun d(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            Log.d(tag, String.format(format, *args))
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }
    }

    /**
     * 打印日志，自定义tag
     */
    fun e(tag: String, format: String, vararg args: Any?) {
        if (isPrint) {
            // A pattern that does not match its arguments, such as "%d" with a String, throws
            // IllegalFormatException here. Nothing is logged or saved, and the exception reaches
            // the caller.
            Log.e(tag, String.format(format, *args))
        }
        //是否上报
        if (isReport) {
            //保存日志
            CommonLogWriter.writeLog(tag, String.format(format, *args))
        }

    }

}
