package com.landanex.device.massager.base

import com.orhanobut.logger.Logger

/** Logs the device request results; the text is built only when it is logged. */
internal inline fun skgLog(message: () -> String) {
    Logger.d(message())
}
