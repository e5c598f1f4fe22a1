/*
 * Carries the possibly null new Configuration after a screen configuration change.
 */
package com.landanex.common.event

import android.content.res.Configuration

/**
 *desc   : 发送屏幕配置变化相关事件
 */
class ScreenStateEvent(newConfig: Configuration? = null) {
    var newConfig: Configuration? = newConfig
}
