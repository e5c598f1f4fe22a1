package com.selvobex.skg.exdevice.protocol

/**
 * 外部设备协议: GATT 服务/特征 UUID, 帧的解析 (R) 与设备主动上报的处理.
 * S 为发送的命令类型.
 */
abstract class ExProtocol<S, R> {

    abstract fun serviceUuid(): String

    abstract fun writeUuid(): String

    abstract fun notifyUuid(): String

    /**
     * 把一次通知的数据解析成帧, 不是本协议的数据返回 null
     */
    abstract fun parse(data: ByteArray): R?

    /**
     * 不属于当前任务应答的帧 (设备主动上报)
     */
    abstract fun onReport(frame: R)

    /**
     * 编码一条命令
     */
    abstract fun encode(command: S): ByteArray

    @Suppress("UNCHECKED_CAST")
    fun parseAny(data: ByteArray): Any? = parse(data)

    @Suppress("UNCHECKED_CAST")
    fun reportAny(frame: Any) = onReport(frame as R)

    open fun release() {}
}
