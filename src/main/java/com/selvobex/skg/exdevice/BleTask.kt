package com.selvobex.skg.exdevice

import callback.ResultCallback

/**
 * 一条发往外部设备的命令: 发送 [data], 由 [answer] 从收到的帧中取出应答 (不是本命令的应答返回 null),
 * 结果经 [callback] 返回; 超过 [timeoutMillis] 无应答时 callback 收到 isTimeout = true.
 */
class BleTask<T>(
    val data: ByteArray,
    private val callback: ResultCallback<T>?,
    val timeoutMillis: Long = 3000L,
    private val answer: (Any) -> T?,
) {
    /**
     * 帧是本命令的应答时交给 callback 并返回 true
     */
    fun accept(frame: Any): Boolean {
        val result = answer(frame) ?: return false
        callback?.onResult(false, result)
        return true
    }

    fun timeout() {
        callback?.onResult(true, null)
    }
}
