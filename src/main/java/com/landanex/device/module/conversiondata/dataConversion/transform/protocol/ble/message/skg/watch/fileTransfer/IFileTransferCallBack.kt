/*
 * Callback contract for a file transfer: it sends raw bytes to a target device and reports each
 * write's result, which defaults to true.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

interface IFileTransferCallBack {

    /**
     * 写入设备
     */
    fun writeToDevice(data: ByteArray?, tagTargetUuid: String, serverId: Long)

    /**
     * 写入结果回调，返回true/false
     */
    fun onWriteCallBack(
        tagBleUid: String,
        tagBleMac: String?,
        result:Boolean =true
    )
 }
