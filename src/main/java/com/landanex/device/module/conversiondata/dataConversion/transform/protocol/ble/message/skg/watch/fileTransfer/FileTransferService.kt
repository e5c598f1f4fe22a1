/*
 * Drives a transfer of several files from phone to watch as a chain of request and response steps
 * over BLE. sendCommandAndData lists the files in a directory and sends a transfer request. The
 * watch's reply to that request sets the slice size, slices every file and sends a start message
 * for the first file. After that, each reply routed through receiveDataFromDevice, and each
 * successful write reported to writeDataSuccess, moves the transfer on: the next content slice,
 * then a completion message with an MD5 checksum, then the next file. All progress lives in
 * upgradeFileListInfo and functionCode, and results go out through fileTransferInterface as JSON.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FileIOUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.ProgressInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.WatchFrameDataInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.StandardResponseInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.FileTransferType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.StandardResultCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.TransferFileType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.UpgradeStateType
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer

class FileTransferService {

    //结果回调接口
    var fileTransferInterface: IFileTransferCallBack? = null

    //待传输文件信息
    var upgradeFileListInfo = UpgradeFileListInfo()

    //上个数据请求的请求协议号
    private var functionCode = ""


    /**
     * 接收蓝牙数据流
     */
    fun receiveDataFromDevice(data: ByteArray) {
        // A frame that is not a single, index-0 frame comes back as null and is dropped here.
        val watchFrameDataInfo = buildFrameData(data)
        if (watchFrameDataInfo != null) {
            DataConversionLog.w("FileTransferService $watchFrameDataInfo")
            // Only command 15 is handled, and its key picks the step: 4 is the request reply, 1
            // the start reply, 2 the content reply and 3 the completion reply. Any other key is
            // ignored, and a null frameParamData reaches the parser as null.
            if (watchFrameDataInfo.frameCommandCmd.toInt() == 15) {
                if (watchFrameDataInfo.frameCommandKey.toInt() == 4) {
                    parseFileTransferRequestFromWatch(watchFrameDataInfo.frameParamData?.array())
                } else if (watchFrameDataInfo.frameCommandKey.toInt() == 1) {
                    parseFileTransferStartFromWatch(watchFrameDataInfo.frameParamData?.array())
                } else if (watchFrameDataInfo.frameCommandKey.toInt() == 2) {
                    parseFileTransferContentFromWatch(watchFrameDataInfo.frameParamData?.array())
                } else if (watchFrameDataInfo.frameCommandKey.toInt() == 3) {
                    parseFileTransferCompletedFromWatch(watchFrameDataInfo.frameParamData?.array())
                }
            }
        }
    }

    /**
     *  设置传输BLE的mtu大小
     */
    fun setFileTransferMtu(mtu: Int) {
        // Used as the frame size when slicing, so it must be set before the watch answers the
        // request, because slicing happens in that reply's handler.
        upgradeFileListInfo.bleMtu = mtu
    }

    /**
     * 设置文件传输分片大小，4kb就是值为4 * 1024即可
     */
    fun setFileTransferSliceMaxSize(sliceMaxSize: Int) {
        // parseFileTransferRequestFromWatch overwrites this with the watch's blockMaxSize, so a
        // value set here is replaced before slicing.
        upgradeFileListInfo.sliceMaxSize = sliceMaxSize
    }

    /**
     *  设置当前请求的协议号
     */
    fun setFunctionCode(code: String) {
        functionCode = code
    }

    /**
     *  发送命令和数据
     */
    fun sendCommandAndData(cmdCode: String, data: String, modelId: Long) {
        // Only the OTA and dial install codes start a transfer; any other code does nothing.
        when (cmdCode) {
            "OperationCode_OTA" -> {
                fileTransferRequest(data, cmdCode, FileTransferType.FILE_TRANSFER_OTA_UPGRADE)
            }
            "OperationCode_InstallDial" -> {
                fileTransferRequest(
                    data,
                    cmdCode,
                    FileTransferType.FILE_TRANSFER_WATCH_DIAL_UPGRADE
                )
            }
        }
    }

    /**
     * data is JSON whose filePath names a directory, and every file listed in that directory
     * becomes one entry in the transfer.
     */
    private fun fileTransferRequest(data: String, functionCode: String, functionType: FileTransferType) {
        //解析上个协议传进来的文件路径列表
        val upgradeProgressInfoBean = GsonUtils.fromJson(data, UpgradeProgressInfoBean::class.java)
        // Stored before anything is sent, so every later reply handler reports under this code.
        setFunctionCode(functionCode)
        //构建待传输文件列表
        buildFileTransferInfo(upgradeProgressInfoBean.filePath, upgradeFileListInfo)
        //构建传输请求
        var requestToWatch = FileTransferRequestToWatch(
            functionType,
            false,
            upgradeFileListInfo.fileList.size.toUByte(),
            upgradeFileListInfo.allFileListDataSize.toInt()
        ).build()
        fileTransferInterface?.writeToDevice(requestToWatch, functionCode, 0)
    }

    /**
     *  文件传输开始
     */
    private fun fileTransferStart(
        fileSize: Int,
        offset: Int,
        maxSize: Int,
        functionCode: String,
        needAck: Boolean,
        dialName: String
    ) {
        // OTA sends the firmware file type; any other code, dial install included, sends the dial
        // background type.
        val startToWatchBytes: ByteArray? = if (functionCode == "OperationCode_OTA") {
            FileTransferStartToWatch(
                fileSize, offset, maxSize,
                TransferFileType.FIRMWARE_UPGRADE_FILE, needAck, dialName
            ).build()
        } else {
            FileTransferStartToWatch(
                fileSize, offset, maxSize,
                TransferFileType.WATCH_DIAL_BACKGROUND, needAck, dialName
            ).build()
        }
        fileTransferInterface?.writeToDevice(startToWatchBytes, functionCode, 0)
    }

    /**
     *  文件数据的传输
     */
    private fun fileTransferContent(upgradeFileListInfo: UpgradeFileListInfo) {
        // Reads the slice at the current file and slice indices. The caller must keep the slice
        // index below fileData.size, or the lookup throws.
        val transIndex = upgradeFileListInfo.currentTransferFileIndex
        val upgradeFileInfo = upgradeFileListInfo.fileList[transIndex]
        val transDataIndex = upgradeFileInfo.currentTransferDataIndex
        val contentBytes: ByteArray? = upgradeFileInfo.fileData[transDataIndex]
        fileTransferInterface?.writeToDevice(contentBytes, functionCode, 0)
        //上报进度
        val upgradeProgressInfoBean = UpgradeProgressInfoBean()
        // Progress is reported before the counter moves. If currentProgress starts at 0 with 10
        // slices in total, the first send reports 0 and the last reports 9.
        upgradeProgressInfoBean.progress =
            ProgressInfo(upgradeFileListInfo.totalProgress.toLong(), upgradeFileListInfo.currentProgress.toLong())
        upgradeProgressInfoBean.result =
            ResultInfo(
                UpgradeStateType.STATE_TYPE_UPGRADING.code,
                UpgradeStateType.STATE_TYPE_UPGRADING.des
            )
        fileTransferInterface?.onWriteCallBack(functionCode, GsonUtils.toJson(upgradeProgressInfoBean))
        // Both counters advance after the send, so the next call picks the following slice.
        upgradeFileInfo.currentTransferDataIndex++
        upgradeFileListInfo.currentProgress = upgradeFileListInfo.currentProgress.inc()
    }

    private fun fileTransferCompleted(targetChecksum: ByteArray) {
        // targetChecksum is the MD5 of the file that was just sent.
        val fileToWatchBytes = FileTransferCompleteToWatch(targetChecksum).build()
        fileTransferInterface?.writeToDevice(fileToWatchBytes, functionCode, 0)
    }

    /**
     * 手表对文件传输请求的响应
     */
    private fun parseFileTransferRequestFromWatch(data: ByteArray?) {
        val fileRequestForResponseInfo = FileTransferRequestForResponseInfo()
        fileRequestForResponseInfo.parse(data)
        // The watch's block size replaces any earlier value before the files are sliced.
        setFileTransferSliceMaxSize(fileRequestForResponseInfo.blockMaxSize.toInt())
        // Slicing happens whatever the status is. On DISK_FULL or SYSTEM_BUSY nothing is written
        // and failure is reported through the callback.
        buildFileTransferData(upgradeFileListInfo)
        if (fileRequestForResponseInfo.status == FileTransferRequestStatusType.ALLOW) {
            // Starts the file at currentTransferFileIndex at offset 0, passing its size and name.
            fileTransferStart(
                upgradeFileListInfo.fileList[upgradeFileListInfo.currentTransferFileIndex].fileSize.toInt(),
                0,
                upgradeFileListInfo.sliceMaxSize,
                functionCode,
                false,
                upgradeFileListInfo.fileList[upgradeFileListInfo.currentTransferFileIndex].fileName
            )
        } else {
            val upgradeProgressInfoBean = UpgradeProgressInfoBean()
            upgradeProgressInfoBean.result = ResultInfo(
                UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.des
            )
            fileTransferInterface?.onWriteCallBack(
                functionCode,
                GsonUtils.toJson(upgradeProgressInfoBean)
            )
        }
    }

    private fun parseFileTransferStartFromWatch(data: ByteArray?) {
        val standardResponseInfo = StandardResponseInfo()
        standardResponseInfo.parse(data)
        // A successful start reply sends the first slice; later slices follow from
        // writeDataSuccess or from content replies.
        if (standardResponseInfo.resultCode == StandardResultCode.RESULT_CODE_OK) {
            fileTransferContent(upgradeFileListInfo)
        } else {
            val upgradeProgressInfoBean = UpgradeProgressInfoBean()
            upgradeProgressInfoBean.result = ResultInfo(
                UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                standardResponseInfo.resultCode.des
            )
            fileTransferInterface?.onWriteCallBack(
                functionCode,
                GsonUtils.toJson(upgradeProgressInfoBean)
            )
        }
    }

    private fun parseFileTransferContentFromWatch(data: ByteArray?) {
        val fileTransferContentForResponseInfo = FileTransferContentForResponseInfo()
        fileTransferContentForResponseInfo.parse(data)
        if (fileTransferContentForResponseInfo.statusType == FileTransferContentStatusType.FAIL) {
            // A failed content reply goes through the three-argument callback with no JSON and
            // false, and the transfer state is left as it was.
            fileTransferInterface?.onWriteCallBack(functionCode, null, false)
        } else {
            //获取当前准备传输的文件
            val transIndex = upgradeFileListInfo.currentTransferFileIndex
            val upgradeFileInfo = upgradeFileListInfo.fileList[transIndex]
            //此时已传输的 index 还布置没有到 数组的size()
            if (upgradeFileInfo.currentTransferDataIndex < upgradeFileInfo.fileData.size) {
                fileTransferContent(upgradeFileListInfo)
            } else {
                //此时传输的是当前文件最后的数组
                val checksum = FileUtils.getFileMD5(upgradeFileInfo.filePath)
                fileTransferCompleted(checksum)
            }
        }
    }

    private fun parseFileTransferCompletedFromWatch(data: ByteArray?) {
        val standardResponseInfo = StandardResponseInfo()
        standardResponseInfo.parse(data)
        if (standardResponseInfo.resultCode == StandardResultCode.RESULT_CODE_OK) {
            // The index moves before the check, so after the last file it equals fileList.size and
            // the success branch runs.
            upgradeFileListInfo.currentTransferFileIndex++
            if (upgradeFileListInfo.currentTransferFileIndex < upgradeFileListInfo.fileList.size) {
                fileTransferStart(
                    upgradeFileListInfo.fileList[upgradeFileListInfo.currentTransferFileIndex].fileSize.toInt(),
                    0,
                    upgradeFileListInfo.sliceMaxSize,
                    functionCode,
                    false,
                    upgradeFileListInfo.fileList[upgradeFileListInfo.currentTransferFileIndex].fileName
                )
            } else {
                //所有更新结束
                val upgradeProgressInfoBean = UpgradeProgressInfoBean()
                // The final report carries the totals built up by buildFileTransferData and
                // fileTransferContent.
                upgradeProgressInfoBean.progress =
                    ProgressInfo(
                        upgradeFileListInfo.totalProgress.toLong(),
                        upgradeFileListInfo.currentProgress.toLong()
                    )
                upgradeProgressInfoBean.result =
                    ResultInfo(
                        UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code,
                        UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.des
                    )
                fileTransferInterface?.onWriteCallBack(
                    functionCode,
                    GsonUtils.toJson(upgradeProgressInfoBean)
                )
            }
        } else {
            // A rejected completion reports failure with the watch's result description, and the
            // indices stay where they were.
            val upgradeProgressInfoBean = UpgradeProgressInfoBean()
            upgradeProgressInfoBean.result = ResultInfo(
                UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                standardResponseInfo.resultCode.des
            )
            fileTransferInterface?.onWriteCallBack(
                functionCode,
                GsonUtils.toJson(upgradeProgressInfoBean)
            )
        }

    }

    /**
     * 将手机和手表发送的数据流 构建成数据模型
     */
    private fun buildFrameData(data: ByteArray): WatchFrameDataInfo? {
        // get() on an empty array throws BufferUnderflowException, so data must hold at least the
        // head byte.
        val buffer = ByteBuffer.wrap(data)
        val frameHead = buffer.get()
        if (frameHead == MsgConstant.MSG_HEAD_START) {
            val watchFrameDataInfo = WatchFrameDataInfo()
            watchFrameDataInfo.buildHeadAndData(data)
            // Frames in a multi-frame group and frames with a nonzero index are not assembled
            // here. Only single frames with index 0 get buildData and are returned.
            return if (watchFrameDataInfo.frameStatusIsMultiFrame) {
                null
            } else {
                if (watchFrameDataInfo.frameIndex.toInt() == 0) {
                    watchFrameDataInfo.buildData(watchFrameDataInfo.frameData?.array())
                    watchFrameDataInfo
                } else {
                    null
                }
            }
        }
        return null
    }


    /**
     * 根据数据大小 布置 好每帧发送的 item
     */
    private fun buildFileTransferInfo(data: String?, pUpgradeFileInfo: UpgradeFileListInfo) {
        // Only the files returned by FileUtils.listFilesInDir for this path are used, and clear()
        // runs before they are appended.
        val list = FileUtils.listFilesInDir(data)
        pUpgradeFileInfo.clear()
        list.forEach {
            val upgradeFileInfo = UpgradeFileInfo()
            upgradeFileInfo.fileName = it.name
            upgradeFileInfo.filePath = it.absolutePath
            upgradeFileInfo.fileSize = FileUtils.getLength(it).toString()
            pUpgradeFileInfo.fileList.add(upgradeFileInfo)
            // The total is kept as a decimal string: for example, "1000" plus a 2500-byte file
            // becomes "3500".
            pUpgradeFileInfo.allFileListDataSize =
                (pUpgradeFileInfo.allFileListDataSize.toLong() + upgradeFileInfo.fileSize.toLong()).toString()
        }
    }

    /**
     *  按照蓝牙每帧 MTU 大小 拆分 构成每帧数据 item 的格式
     */
    private fun buildFileTransferData(pUpgradeFileInfo: UpgradeFileListInfo) {
        // Each file is read whole into memory and split by FileTransferContentToWatch using the
        // slice size and the MTU. The resulting entries are appended to that file's fileData.
        pUpgradeFileInfo.fileList.forEach {
            val contentToWatch = FileTransferContentToWatch()
            val messageList = contentToWatch.buildMessageList(
                FileIOUtils.readFile2BytesByStream(it.filePath),
                pUpgradeFileInfo.sliceMaxSize, pUpgradeFileInfo.bleMtu
            )
            messageList.forEach { byteArray ->
                it.fileData.add(byteArray)
            }
            // totalProgress grows by each file's entry count, which gives the total used in
            // progress reports.
            pUpgradeFileInfo.totalProgress += it.fileData.size
        }
    }

    /**
     * Called after a write succeeds; only writes under the OTA and dial install codes are
     * examined.
     */
    fun writeDataSuccess(data: ByteArray?, cmdCode: String) {
        if (data != null &&
            (cmdCode == "OperationCode_OTA" || cmdCode == "OperationCode_InstallDial")
        ) {
            val buffer = ByteBuffer.wrap(data)
            val frameHead = buffer.get()
            if (frameHead == MsgConstant.MSG_HEAD_START) {
                val watchFrameDataInfo = WatchFrameDataInfo()
                watchFrameDataInfo.buildHeadAndData(data)
                //多帧数据且不是最后一帧则继续发送数据
                if (watchFrameDataInfo.frameStatusIsMultiFrame && !watchFrameDataInfo.frameStatusMultiFrameLast) {
                    fileTransferContent(upgradeFileListInfo)
                }
            }
        }
    }
}
