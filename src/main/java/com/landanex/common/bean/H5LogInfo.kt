/*
 * Pairs a log string with a mutable isDebug flag in one value.
 */
package com.landanex.common.bean

data class H5LogInfo(var isDebug: Boolean, var log: String)
