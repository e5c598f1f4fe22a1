/*
 * Holds screenshot options: padding floats to ignore, range text and action text.
 */
package com.landanex.common.bean

data class ScreenshotsBean(var ignorePadding: List<Float>? = null, var range: String?, var action: String?) {
}
