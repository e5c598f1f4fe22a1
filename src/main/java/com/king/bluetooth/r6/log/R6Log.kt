/*
 * Logging front end that sends each message to up to two sinks, each guarded by a private flag.
 * When isPrint is true the text goes to the console through the Logger library's tagged logger at
 * the matching level. When isReport is true it goes to R6LogWriter.writeLog with the tag and
 * cached device name. Nothing in this object assigns either flag, so as written console printing
 * is off and reporting is on. The level only selects the console call, since writeLog gets the
 * same tag, device name and text for d, e, i, v and w.
 */
package com.king.bluetooth.r6.log

import com.orhanobut.logger.Logger
import com.king.bluetooth.r6.utils.R6CacheUtil
import com.landanex.common.widget.log.report.save.imp.R6LogWriter

object R6Log {

    /**
     * Simple class name, used as the tag by every overload that takes no tag argument.
     */
    private val TAG = R6Log::class.java.simpleName

    private var isPrint = false

    private var isReport = true

    /**
     * Read from R6CacheUtil on the first report write and then fixed for the life of the process,
     * so a later change to the cached name is never picked up.
     */
    private val deviceName: String by lazy {
        R6CacheUtil.deviceName
    }

    /**
     * The single-argument overloads log o.toString() under TAG, so any object can be passed,
     * including collections and beans.
     */
    fun d(o: Any) {
        if (isPrint) {
            Logger.t(TAG).d(o.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(TAG, deviceName, o.toString())
        }
    }

    fun e(o: Any) {
        if (isPrint) {
            Logger.t(TAG).e(o.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(TAG, deviceName, o.toString())
        }
    }

    fun i(o: Any) {
        if (isPrint) {
            Logger.t(TAG).i(o.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(TAG, deviceName, o.toString())
        }
    }

    /**
     * Only prints, using the exception's toString (class and message, no stack trace), and is
     * never sent to R6LogWriter even when isReport is true.
     */
    fun logExc(e: Exception) {
        if (isPrint) {
            Logger.t(TAG).e("exception：${e}")
        }
    }

    fun v(o: Any) {
        if (isPrint) {
            Logger.t(TAG).v(o.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(TAG, deviceName, o.toString())
        }
    }

    fun w(o: Any) {
        if (isPrint) {
            Logger.t(TAG).w(o.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(TAG, deviceName, o.toString())
        }
    }

    /**
     * The tag overloads pass the caller's tag to both sinks, so reported lines can be told apart
     * by tag as well as device name.
     */
    fun d(tag: String, msg: Any) {
        if (isPrint) {
            Logger.t(tag).d(msg.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, msg.toString())
        }
    }

    fun e(tag: String, msg: Any) {
        if (isPrint) {
            Logger.t(tag).e(msg.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, msg.toString())
        }
    }

    fun i(tag: String, msg: Any) {
        if (isPrint) {
            Logger.t(tag).i(msg.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, msg.toString())
        }
    }

    fun logExc(tag: String, e: Exception) {
        if (isPrint) {
            Logger.t(tag).e("exception：${e}")
        }
    }

    fun v(tag: String, msg: Any) {
        if (isPrint) {
            Logger.t(tag).v(msg.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, msg.toString())
        }
    }

    fun w(tag: String, msg: Any) {
        if (isPrint) {
            Logger.t(tag).w(msg.toString())
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, msg.toString())
        }
    }

    /**
     * The message is formatted separately for each active sink, so with both flags on
     * String.format runs twice. A format string that does not match args throws from this call
     * before anything is written.
     */
    fun d(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Logger.t(tag).d(String.format(format, *args))
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, String.format(format, *args))
        }
    }

    fun e(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Logger.t(tag).e(String.format(format, *args))
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, String.format(format, *args))
        }
    }

    fun i(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Logger.t(tag).i(String.format(format, *args))
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, String.format(format, *args))
        }
    }

    fun v(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Logger.t(tag).v(String.format(format, *args))
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, String.format(format, *args))
        }
    }

    fun w(tag: String, format: String, vararg args: Any) {
        if (isPrint) {
            Logger.t(tag).w(String.format(format, *args))
        }
        if (isReport) {
            R6LogWriter.writeLog(tag, deviceName, String.format(format, *args))
        }
    }
}
