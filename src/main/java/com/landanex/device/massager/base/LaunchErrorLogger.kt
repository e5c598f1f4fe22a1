/*
 * Logs a throwable's message as an error and skips throwables without one.
 */
package com.landanex.device.massager.base

import com.orhanobut.logger.Logger

class LaunchErrorLogger {
    suspend operator fun invoke(e: Throwable) {
        e.message?.let { Logger.e(it) }
    }
}
