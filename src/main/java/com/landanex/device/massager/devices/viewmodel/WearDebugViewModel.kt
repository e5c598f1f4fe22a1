/*
 * Runs debug upgrades for the bound device. A firmware file is rebuilt into an image, saved beside
 * the source as a "_temp" file and sent through bleNeckService. A recipe file is packed, hashed
 * with SHA-256 and passed Base64-encoded to startRecipeUpgrade. Firmware callbacks for the current
 * MAC drive the visibility and progress LiveData, and the finish callback deletes the temp file.
 */
package com.landanex.device.massager.devices.viewmodel

import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.FirmwareUtil
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.RecipeFile
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.RecipeUtil
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.UpgradeUtil
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.device.massager.base.BaseControllerViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class WearDebugViewModel : BaseControllerViewModel() {
    val liveDataUpgradeVisibility by lazy { MutableLiveData<Boolean>() }
    val liveDataUpgradeProgress by lazy { MutableLiveData<Int>() }
    /**
     * Holds the path of the last generated firmware image. It stays set after a failure, because
     * only the finish callback deletes that file.
     */
    var fileNameTemp: String? = null;

    override fun onStart() {

    }

    override fun onObserve(owner: LifecycleOwner) {
        super.onObserve(owner)
    }

    /***** 升级 *** 开始*/

    /**
     * 构建升级数据文件
     */
    fun buildFirmwareData(filePath: String) {
        // The buffer starts at the source size plus 20 KiB, so the built image normally fits
        // without regrowing. The source file is read again on the next line.
        val output = ByteArrayOutputStream(FileIOUtils.readFile2BytesByStream(filePath).size + 20 * 1024)
        try {
            FirmwareUtil.buildFirmwareUpgradeFile(FileIOUtils.readFile2BytesByStream(filePath), 800, 14, output)
            //生成新的升级文件
            fileNameTemp = "${filePath.substringBeforeLast(File.separator)}${
                filePath.substring(
                    filePath.lastIndexOf(File.separator),
                    filePath.lastIndexOf(".").takeIf { it > filePath.lastIndexOf(File.separator) } ?: filePath.length
                )
            }_temp"
            // The name keeps the directory and base name, drops the extension and adds "_temp", so
            // "/a/b/fw.bin" becomes "/a/b/fw_temp". A dot that appears only in a directory name is
            // ignored, because the dot must come after the last separator.
            val newFile = File(fileNameTemp)
            if (FileUtils.isFileExists(newFile)) {
                FileUtils.delete(newFile)
            }
            FileIOUtils.writeFileFromBytesByStream(newFile, output.toByteArray())

            // The upgrade starts only when a device with a MAC is bound. Otherwise the temp file
            // is written but not sent.
            getUserDeviceBean()?.deviceMac?.also {
                bleNeckService.startFirmwareUpgrade(newFile, it)
            }

        } catch (e: IOException) {
            BleLog.e("处方文件构建失败")
        }
    }

    fun buildRecipeData(filePath: String) {
        val filePathList = ArrayList<String>()
        // The list receives the file's text content, not its path, and that text is merged as the
        // only recipe.
        filePathList.add(FileIOUtils.readFile2String(filePath))
        val fileLength = FileIOUtils.readFile2BytesByStream(filePath).size
        val recipeFile: RecipeFile = RecipeUtil.recipeFileMerge(filePathList)
        val output =
            ByteArrayOutputStream(fileLength + 10 * 1024)
        try {
            RecipeUtil.buildRecipeUpgradeFile(recipeFile, output)
            val bytes = output.toByteArray()
            val hash = UpgradeUtil.sha256(bytes)
            // Flag 0 is Base64.DEFAULT, which wraps the output into lines.
            val recipe: String = Base64.encodeToString(bytes, 0)
            startRecipeUpgrade(hash,recipe)
        } catch (e: IOException) {
            BleLog.e("处方文件构建失败")
        }
    }

    override fun onFirmwareUpgradeStarted(isStarted: Boolean, mac: String) {
        super.onFirmwareUpgradeStarted(isStarted, mac)
        // Events for other MACs, and starts that were refused, leave the visibility unchanged.
        if (mac == getUserDeviceBean()?.deviceMac && isStarted) {
            liveDataUpgradeVisibility.value = true
        }
    }

    override fun onFirmwareUpgrading(progress: Int, total: Int, mac: String) {
        super.onFirmwareUpgrading(progress, total, mac)
        if (mac == getUserDeviceBean()?.deviceMac) {
            // The percentage is computed as a Double and then truncated, so progress 30 of total
            // 120 gives 25.
            liveDataUpgradeProgress.value = (progress * 100.0 / total).toInt()
        }
    }

    override fun onFirmwareUpgradeFinish(mac: String) {
        super.onFirmwareUpgradeFinish(mac)
        if (mac == getUserDeviceBean()?.deviceMac) {
            liveDataUpgradeVisibility.value = false
            fileNameTemp?.also {
                FileUtils.delete(it)
            }

        }
    }

    override fun onFirmwareUpgradeFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        super.onFirmwareUpgradeFail(code, message, mac)
        if (mac == getUserDeviceBean()?.deviceMac) {
            liveDataUpgradeVisibility.value = false
        }
    }

    /** 升级 *** 结束 */

}
