/*
 * Static helpers for logging through a Scheduler that may be null: each method does nothing when
 * the logger is null and otherwise forwards to the matching level method. The Format variants call
 * String.format only inside that null check, so no message string is built when there is no
 * logger.
 */
package com.ralmetro.ble.libcomx.logger;

import logging.Scheduler;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Logs {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /**
     * Unlike DATE_FORMAT, this pattern has no spaces or colons, only digits and dashes.
     */
    public static final SimpleDateFormat FILE_NAME_FORMAT = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US);

    public static void verbose(Scheduler logger, String tag, String message) {
        if (logger != null) {
            logger.verbose(tag, message);
        }
    }

    /**
     * A bad format or argument list throws from String.format only when a logger is present, since
     * a null logger skips the call.
     */
    public static void verboseFormat(Scheduler logger, String tag, String format, Object... args) {
        if (logger != null) {
            logger.verbose(tag, String.format(format, args));
        }
    }

    public static void debug(Scheduler logger, String tag, String message) {
        if (logger != null) {
            logger.d(tag, message);
        }
    }

    public static void debugFormat(Scheduler logger, String tag, String format, Object... args) {
        if (logger != null) {
            logger.d(tag, String.format(format, args));
        }
    }

    public static void info(Scheduler logger, String tag, String message) {
        if (logger != null) {
            logger.i(tag, message);
        }
    }

    public static void infoFormat(Scheduler logger, String tag, String format, Object... args) {
        if (logger != null) {
            logger.i(tag, String.format(format, args));
        }
    }

    public static void warn(Scheduler logger, String tag, String message) {
        if (logger != null) {
            logger.w(tag, message);
        }
    }

    public static void warnFormat(Scheduler logger, String tag, String format, Object... args) {
        if (logger != null) {
            logger.w(tag, String.format(format, args));
        }
    }

    public static void error(Scheduler logger, String tag, String message) {
        if (logger != null) {
            logger.e(tag, message);
        }
    }

    public static void errorFormat(Scheduler logger, String tag, String format, Object... args) {

        if (logger != null) {
            logger.e(tag, String.format(format, args));
        }
    }

    /**
     * The throwable is passed on as given, so the logger decides how to render it.
     */
    public static void errorWithThrowable(Scheduler logger, String tag, String message, Throwable error) {
        if (logger != null) {
            logger.errorWithThrowable(tag, message, error);
        }
    }

    /**
     * The throwable comes before args because varargs must be the last parameter; it is not one of
     * the format arguments.
     */
    public static void errorFormatWithThrowable(Scheduler logger, String tag, String format, Throwable error, Object... args) {
        if (logger != null) {
            logger.errorWithThrowable(tag, String.format(format, args), error);
        }
    }
}
