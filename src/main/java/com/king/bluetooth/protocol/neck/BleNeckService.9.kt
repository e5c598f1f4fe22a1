package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean
import com.king.bluetooth.protocol.neck.callback.BleNeckRecipeUpgradeCallback
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.utils.GsonUtils
import java.nio.ByteBuffer

// This file is an excerpt of the BleNeckService class. It holds the handlers that parse
// recipe upgrade responses from the neck device and advance, retry or fail the upgrade.
// Members used here but declared in other parts of the class:
//   fun getBleDeviceInfoMap(): HashMap<String, BleDeviceInfoExBean>
//   private fun removeMainHandlerMessages(what: Int)
//   @Synchronized private fun writeDataToBleDevice(bytes: ByteArray, mac: String, needAck: Boolean)
//   fun getRecipeUpgradeCallback(): BleNeckRecipeUpgradeCallback?
class BleNeckService {

    private var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null

    /**
     * Handles the device's reply to the base wave finish command. The second byte is the status:
     * 254 finishes the upgrade, 1 and 2 resend the base wave command up to five times and then
     * fail, and any other value is ignored.
     */
    private fun parseSendBaseWaveFileCompleteResponse(byteBuffer: ByteBuffer, mac: String) {
        // byteBuffer.array() logs the whole backing array, whatever its position. It throws if the
        // buffer is read-only or not backed by an array, so callers must pass a writable heap
        // buffer.
        BleLog.i("BleMac:${mac},parseSendBaseWaveFileCompleteResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        // The pending 2008 message is cleared before the status is read. It is therefore removed
        // even for an unknown status or an unknown mac.
        removeMainHandlerMessages(2008)
        // The first byte is skipped. Reads are relative, so the status is the byte after the
        // buffer's current position, and fewer than two remaining bytes throws
        // BufferUnderflowException.
        byteBuffer.get()
        // Converting to UByte lets 0xFE match 254. As a signed Byte it would read as -2.
        val byteOf1 = byteBuffer.get().toUByte()
        when (byteOf1) {
            254.toUByte() -> {
                // An unknown mac returns with no callback, so the upgrade neither advances nor
                // fails for that device.
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
                if (bleDeviceInfo == null) {
                    return
                }
                // The retry count is one counter shared by all steps. Resetting it on success
                // gives the next step a full five retries.
                bleDeviceInfo.recipeUpgradeRetryCount = 0
                // On completion, progress is the sum of all six stage maxima. For example, 1 + 4 +
                // 10 + 1 + 20 + 1 gives progress 37.
                bleDeviceInfo.recipeCmdData.progress =
                    (bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeConfigCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeFileCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeConfigFinishCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.baseWareCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.baseWareFinishCmdFrameMax)
                getRecipeUpgradeCallback()?.onRecipeUpgrading(
                    bleDeviceInfo.recipeCmdData.progress,
                    bleDeviceInfo.recipeCmdData.max,
                    mac
                )
                // upgrading is cleared before onRecipeUpgradeFinish, so a listener reacting to the
                // finish already sees the device as not upgrading.
                bleDeviceInfo.upgrading = false
                getRecipeUpgradeCallback()?.onRecipeUpgradeFinish(mac)
            }

            1.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
                if (bleDeviceInfo == null) {
                    return
                }
                // The count runs from 0 up to 5. Five resends are made, and the sixth error reply
                // takes the failure branch.
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    BleLog.e("BleMac:${mac},recipe:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendBaseWareCmdData)}")
                    // The whole stored base wave command is resent with needAck set, not only a
                    // single frame.
                    writeDataToBleDevice(bleDeviceInfo.recipeCmdData.sendBaseWareCmdData, mac, true)
                } else {
                    // The counter is reset before failing, so a later upgrade on the same device
                    // starts again with five retries.
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:base ware file length error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_BASE_WARE_FILE_LENGTH_ERROR,
                        "base ware file length error",
                        mac
                    )
                }
            }

            2.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
                if (bleDeviceInfo == null) {
                    return
                }
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    BleLog.e("BleMac:${mac},recipe:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendBaseWareCmdData)}")
                    writeDataToBleDevice(bleDeviceInfo.recipeCmdData.sendBaseWareCmdData, mac, true)
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:base ware file check error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_BASE_WARE_FILE_CHECK_ERROR,
                        "base ware file check error",
                        mac
                    )
                }
            }
        }
    }

    /**
     * Handles the acknowledgement of the base wave data. It reports progress and then sends the
     * base wave finish command. The reply carries no status byte, so any reply counts as success.
     */
    private fun parseSendBaseWaveFileResponse(byteBuffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseSendBaseWaveFileResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2007)
        val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
        if (bleDeviceInfo == null) {
            return
        }
        // Progress covers the first five stages and leaves out baseWareFinishCmdFrameMax, because
        // the finish command has not been acknowledged yet. For example, 1 + 4 + 10 + 1 + 20 gives
        // 36.
        bleDeviceInfo.recipeCmdData.progress =
            (bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax
                    + bleDeviceInfo.recipeCmdData.recipeConfigCmdFrameMax
                    + bleDeviceInfo.recipeCmdData.recipeFileCmdFrameMax
                    + bleDeviceInfo.recipeCmdData.recipeConfigFinishCmdFrameMax
                    + bleDeviceInfo.recipeCmdData.baseWareCmdFrameMax)

        getRecipeUpgradeCallback()?.onRecipeUpgrading(
            bleDeviceInfo.recipeCmdData.progress,
            bleDeviceInfo.recipeCmdData.max,
            mac
        )

        BleLog.e("BleMac:${mac},recipe:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendBaseWareFinishCmdData)}")

        // Progress is reported before this write, so the UI shows the data stage as done even if
        // the finish write later fails.
        writeDataToBleDevice(bleDeviceInfo.recipeCmdData.sendBaseWareFinishCmdData, mac, true)
    }

    /**
     * Handles the device's reply to the recipe config finish command. Status 254 moves on to
     * sending the recipe file, and the other listed codes end in a failure report.
     */
    private fun parseSendRecipeConfigFileCompleteResponse(byteBuffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseSendRecipeConfigFileCompleteResponse-->${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2004)
        byteBuffer.get()
        val byteOf1 = byteBuffer.get().toUByte()

        when (byteOf1) {
            254.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
                if (bleDeviceInfo == null) {
                    return
                }
                bleDeviceInfo.recipeUpgradeRetryCount = 0

                // The recipe file stage has not started yet, so recipeFileCmdFrameMax is left out.
                // Progress is start + config + config finish, for example 1 + 4 + 1 = 6.
                bleDeviceInfo.recipeCmdData.progress =
                    (bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeConfigCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeConfigFinishCmdFrameMax)

                BleLog.e("BleMac:${mac},parseSendRecipeConfigFileCompleteResponse->index:[${bleDeviceInfo.recipeCmdData.progress}]/size[${bleDeviceInfo.recipeCmdData.max}]")
                getRecipeUpgradeCallback()?.onRecipeUpgrading(
                    bleDeviceInfo.recipeCmdData.progress,
                    bleDeviceInfo.recipeCmdData.max,
                    mac
                )
                // The frame sent is the one at recipeFileFrameIndex as it stands. This handler
                // does not reset that index, so it must already point at the first frame to send.
                BleLog.e("BleMac:${mac},recipeFile:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendRecipeFileCmdData.get(bleDeviceInfo.recipeCmdData.recipeFileFrameIndex))}")
                writeDataToBleDevice(
                    bleDeviceInfo.recipeCmdData.sendRecipeFileCmdData.get(
                        bleDeviceInfo.recipeCmdData.recipeFileFrameIndex
                    ), mac, true
                )
            }

            0.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
                if (bleDeviceInfo == null) {
                    return
                }
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex = 0
                    BleLog.e("BleMac:${mac},recipe:${
                        HexUtil.encodeHexStr(
                            bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                                bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                            )
                        )
                    }")
                    writeDataToBleDevice(
                        bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                            bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                        ), mac, true
                    )
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:recipe config file error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_ERROR,
                        "recipe config file error",
                        mac
                    )
                }


                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex = 0
                    BleLog.e("BleMac:${mac},recipe:${
                        HexUtil.encodeHexStr(
                            bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                                bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                            )
                        )
                    }")
                    writeDataToBleDevice(
                        bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                            bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                        ), mac, true
                    )
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:recipe config file length error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_LENGTH_ERROR,
                        "recipe config file length error",
                        mac
                    )
                }


                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex = 0
                    BleLog.e("BleMac:${mac},recipe:${
                        HexUtil.encodeHexStr(
                            bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                                bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                            )
                        )
                    }")
                    writeDataToBleDevice(
                        bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                            bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                        ), mac, true
                    )
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:recipe config file length error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_LENGTH_ERROR,
                        "recipe config file length error",
                        mac
                    )
                }

                bleDeviceInfo.recipeUpgradeRetryCount = 0
                BleLog.e("BleMac:${mac},msg:recipe config file length out of range")
                bleDeviceInfo.upgrading = false
                getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                    CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_OUT_OF_RANGE,
                    "recipe config file length out of range",
                    mac
                )
            }

            1.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
                if (bleDeviceInfo == null) {
                    return
                }
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex = 0
                    BleLog.e("BleMac:${mac},recipe:${
                        HexUtil.encodeHexStr(
                            bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                                bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                            )
                        )
                    }")
                    writeDataToBleDevice(
                        bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                            bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                        ), mac, true
                    )
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:recipe config file length error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_LENGTH_ERROR,
                        "recipe config file length error",
                        mac
                    )
                }


                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex = 0
                    BleLog.e("BleMac:${mac},recipe:${
                        HexUtil.encodeHexStr(
                            bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                                bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                            )
                        )
                    }")
                    writeDataToBleDevice(
                        bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                            bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                        ), mac, true
                    )
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:recipe config file length error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_LENGTH_ERROR,
                        "recipe config file length error",
                        mac
                    )
                }

                bleDeviceInfo.recipeUpgradeRetryCount = 0
                BleLog.e("BleMac:${mac},msg:recipe config file length out of range")
                bleDeviceInfo.upgrading = false
                getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                    CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_OUT_OF_RANGE,
                    "recipe config file length out of range",
                    mac
                )
            }

            2.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
                if (bleDeviceInfo == null) {
                    return
                }
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex = 0
                    BleLog.e("BleMac:${mac},recipe:${
                        HexUtil.encodeHexStr(
                            bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                                bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                            )
                        )
                    }")
                    writeDataToBleDevice(
                        bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                            bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                        ), mac, true
                    )
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:recipe config file length error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_LENGTH_ERROR,
                        "recipe config file length error",
                        mac
                    )
                }

                bleDeviceInfo.recipeUpgradeRetryCount = 0
                BleLog.e("BleMac:${mac},msg:recipe config file length out of range")
                bleDeviceInfo.upgrading = false
                getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                    CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_OUT_OF_RANGE,
                    "recipe config file length out of range",
                    mac
                )
            }

            // Status 3 fails at once without any retry.
            3.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
                if (bleDeviceInfo == null) {
                    return
                }
                bleDeviceInfo.recipeUpgradeRetryCount = 0
                BleLog.e("BleMac:${mac},msg:recipe config file length out of range")
                bleDeviceInfo.upgrading = false
                getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                    CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_OUT_OF_RANGE,
                    "recipe config file length out of range",
                    mac
                )
            }
        }
    }

    /**
     * Handles the acknowledgement of one recipe config frame. It sends the next frame, or the
     * config finish command once every frame has been acknowledged.
     */
    private fun parseSendRecipeConfigFileResponse(byteBuffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseSendRecipeConfigFileResponse-->${HexUtil.encodeHexStr(byteBuffer.array())}")
        // The pending 2003 message is cleared before the mac lookup, so it is removed even when
        // the device is not in the map.
        removeMainHandlerMessages(2003)
        val bleDeviceInfo = getBleDeviceInfoMap().get(mac) as BleDeviceInfoExBean?
        if (bleDeviceInfo == null) {
            return
        }
        // The index is advanced before it is compared, so after it runs it counts acknowledged
        // frames. Acknowledging frame 0 makes it 1.
        bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex += 1
        // Progress only moves forward. If a retry resets the config index to 0, the bar does not
        // drop back. For example, with start 1 and three frames acknowledged, progress becomes 4.
        if (bleDeviceInfo.recipeCmdData.progress < bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax + bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex) {
            bleDeviceInfo.recipeCmdData.progress =
                bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax + bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
            getRecipeUpgradeCallback()?.onRecipeUpgrading(
                bleDeviceInfo.recipeCmdData.progress,
                bleDeviceInfo.recipeCmdData.max,
                mac
            )
        }
        // Equality means every config frame has been acknowledged, so the finish command is sent
        // instead of another frame.
        if (bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex == bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.size) {
            BleLog.e("BleMac:${mac},recipeConfigFileFinish:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendRecipeConfigFinishCmdData)}")
            writeDataToBleDevice(
                bleDeviceInfo.recipeCmdData.sendRecipeConfigFinishCmdData, mac, true
            )
        } else if (bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex < bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.size) {
            BleLog.e("BleMac:${mac},recipeConfigFile:${
                HexUtil.encodeHexStr(
                    bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                        bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                    )
                )
            }")
            writeDataToBleDevice(
                bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                ), mac, true
            )
        } else {
            // This branch is reached only when more acknowledgements arrive than there are frames,
            // for example a late or duplicate reply after the finish command. An empty frame list
            // also lands here on the first acknowledgement, because the index becomes 1 while the
            // size is 0.
            getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                CmdUtils.FailCode.FAIL_CODE_RECIPE_FILE_CHECK_ERROR,
                "IndexOutOfBoundsException,data=${GsonUtils.toJson(bleDeviceInfo.recipeCmdData)}, frameIndex=${bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex}",
                mac
            )
        }
    }

}
