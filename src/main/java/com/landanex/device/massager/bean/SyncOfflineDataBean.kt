/*
 * Carries a frame index with optional bytes, plus a mutable success flag and message.
 */
package com.landanex.device.massager.bean

data class SyncOfflineDataBean(
    val frameIndex: Int = 0,
    val data: ByteArray? = null,
    var isSuccess: Boolean = false,
    var msg: String? = null
)
