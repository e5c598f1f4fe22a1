/*
 * Wraps zip4j to pack a file or folder into a zip archive and to extract an archive into a folder,
 * returning true or false instead of throwing ZipException. Both packing methods build
 * DEFLATE/NORMAL ZipParameters, turn on ZIP_STANDARD encryption and set the password only when the
 * password is non-empty, make sure the output folder exists, then add the source as a folder or as
 * a single file. The progress variants set isRunInThread so zip4j works in the background, then
 * poll the ZipFile's ProgressMonitor until it leaves BUSY and map its Result to the return value.
 * The plain variants run synchronously and report success once the zip4j call returns without
 * throwing.
 */
package com.landanex.business.utils

import com.blankj.utilcode.util.FileUtils
import com.orhanobut.logger.Logger
import com.landanex.common.utils.StringUtils
import java.io.File
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import net.lingala.zip4j.progress.ProgressMonitor

object Zip4jUtil {
    private const val TAG = "Zip4jUtil"
    private const val ZIP_ERROR = "1001"
    const val ZIP_PASSWORD = "zip_password_placeholder"

    /**
     * 源文件名称包含"."时去掉末尾4个字符（后缀）
     * @param sourceFileName String
     * @return String
     */
    private fun checkString(sourceFileName: String): String {
        var fileName = sourceFileName
        // The check is indexOf > 0, so a dot must come after the first character: "report.zip"
        // becomes "report", while ".zip" or "report" come back unchanged.
        if (fileName.indexOf(".") > 0) {
            fileName = fileName.substring(0, fileName.length - 4)
            Logger.t(TAG).d("checkString: 校验过的sourceFileName是：$fileName")
        }
        return fileName
    }

    /**
     * 使用zip4j压缩，带进度
     * @param filePath String
     * @param zipFilePath String
     * @param zipFileName String
     * @return Boolean
     */
    @Suppress("SENSELESS_COMPARISON")
    fun compressZip4jProgress(
        filePath: String, zipFilePath: String,
        zipFileName: String, password: String
    ): Boolean {
        val sourceFile = File(filePath)
        // The archive path is the folder and name joined with the platform separator, so
        // "/sdcard/out" and "a.zip" give "/sdcard/out/a.zip"; no extension is added, so
        // zipFileName must carry its own.
        val zipFile = File(zipFilePath + File.separator + zipFileName)
        try {
            val zip = ZipFile(zipFile)
            //创建压缩参数
            val zipParameters = ZipParameters().apply {
                // This is set before any add call, so addFolder and addFile return at once and the
                // work runs on zip4j's own thread, which the polling loop below waits on. The two
                // assignments in the nested apply resolve to the ZipParameters receiver, because
                // ProgressMonitor has no such properties.
                zip.isRunInThread = true
                zip.progressMonitor.apply {
                    //设置压缩方法
                    compressionMethod = CompressionMethod.DEFLATE
                    //设置压缩等级
                    compressionLevel = CompressionLevel.NORMAL
                }
            }
            //设置密码，如果不为空，则表示开启密码
            if (StringUtils.isNotEmpty(password)) {
                zipParameters.apply {
                    //开启密码
                    isEncryptFiles = true
                    encryptionMethod = EncryptionMethod.ZIP_STANDARD
                }
                // The password goes on the ZipFile, not on the parameters; with an empty password
                // no encryption flags are set and the entries are written unencrypted.
                zip.setPassword(password.toCharArray())
            }
            // zip4j writes the archive into zipFilePath, so that folder has to exist before the
            // add call.
            if (!FileUtils.isFileExists(zipFilePath)) {
                FileUtils.createOrExistsDir(zipFilePath)
            }
            //压缩文件
            if (sourceFile.isDirectory) {
                zip.addFolder(sourceFile, zipParameters)
            } else {
                zip.addFile(sourceFile, zipParameters)
            }
            val progressMonitor = zip.progressMonitor
            //循环获取压缩信息
            while (progressMonitor.state == ProgressMonitor.State.BUSY) {
                Logger.t(TAG).d("uncompressZip4j: 压缩中：${progressMonitor.percentDone}")
            }
            // Only SUCCESS gives true. ERROR also logs the monitor's exception message, and
            // CANCELLED or any other result returns false as well.
            when (progressMonitor.result) {
                ProgressMonitor.Result.SUCCESS -> {
                    Logger.t(TAG).d("uncompressZip4j: 压缩成功")
                    return true
                }
                ProgressMonitor.Result.ERROR -> {
                    Logger.t(TAG).d("uncompressZip4j: 压缩失败${progressMonitor.exception.message}")
                    return false
                }
                ProgressMonitor.Result.CANCELLED -> {
                    Logger.t(TAG).d("uncompressZip4j: 压缩取消")
                    return false
                }
                else -> {
                    return false
                }
            }
        } catch (e: ZipException) {
            Logger.t(TAG).e("compressZip4j: 异常：$e")
            return false
        }
    }

    /**
     * zip4j解压，带进度
     * @param zipFilePath String
     * @param filePath String
     * @param password String
     * @return Boolean
     */
    @Suppress("SENSELESS_COMPARISON")
    private fun decompressZip4jProgress(
        filePath: String, zipFilePath: String, password: String
    ): Boolean {
        // The destination folder is the first parameter and the archive the second, the reverse of
        // decompressZip4j.
        val zipFile = File(zipFilePath)
        val file = File(filePath)
        try {
            val zip = ZipFile(zipFile)
            zip.isRunInThread = true
            //校验zip文件正确性
            if (!zip.isValidZipFile) {
                // An invalid archive is raised as a ZipException, so it takes the same logged,
                // false-returning path as other zip4j failures.
                throw ZipException("压缩文件不合法,可能被损坏.")
            }
            //目标是目录且不存在时创建目录
            if (file.isDirectory && !file.exists()) {
                file.mkdir()
            }
            //判断文件是否加密
            if (zip.isEncrypted) {
                // The password is applied only when the archive reports encryption, so it has no
                // effect on unencrypted archives.
                zip.setPassword(password.toCharArray())
            }
            val progressMonitor = zip.progressMonitor
            // With isRunInThread set, extractAll returns before extraction finishes; the monitor
            // fetched above is then polled until it is no longer BUSY.
            zip.extractAll(filePath)
            //循环打印解压信息
            while (progressMonitor.state == ProgressMonitor.State.BUSY) {
                Logger.t(TAG).d("uncompressZip4j: 解压中：${progressMonitor.percentDone}")
            }
            when (progressMonitor.result) {
                ProgressMonitor.Result.SUCCESS -> {
                    Logger.t(TAG).d("uncompressZip4j: 解压成功")
                    return true
                }
                ProgressMonitor.Result.ERROR -> {
                    Logger.t(TAG).d("uncompressZip4j: 解压失败${progressMonitor.exception.message}")
                    return false
                }
                ProgressMonitor.Result.CANCELLED -> {
                    Logger.t(TAG).d("uncompressZip4j: 解压取消")
                    return false
                }
                else -> {
                    return false
                }
            }
        } catch (e: ZipException) {
            Logger.t(TAG).e("uncompressZip4j: 异常：$e")
            return false
        }
    }

    /**
     * 使用zip4j压缩，不带进度
     * @param filePath String
     * @param zipFilePath String
     * @return Boolean
     */
    @Suppress("SENSELESS_COMPARISON")
    fun compressZip4j(
        filePath: String, zipFilePath: String,
        zipFileName: String, password: String
    ): Boolean {
        val sourceFile = File(filePath)
        val zipFile = File(zipFilePath + File.separator + zipFileName)
        try {
            val zip = ZipFile(zipFile)
            //创建压缩参数
            val zipParameters = ZipParameters().apply {
                //设置压缩方法
                compressionMethod = CompressionMethod.DEFLATE
                //设置压缩等级
                compressionLevel = CompressionLevel.NORMAL
            }
            //设置密码，如果不为空，则表示开启密码
            if (StringUtils.isNotEmpty(password)) {
                zipParameters.apply {
                    //开启密码
                    isEncryptFiles = true
                    encryptionMethod = EncryptionMethod.ZIP_STANDARD
                }
                zip.setPassword(password.toCharArray())
            }
            // Unlike the progress variant, this call runs without a prior existence check; a
            // folder that already exists is left as it is.
            FileUtils.createOrExistsDir(zipFilePath)
            //压缩
            if (sourceFile.isDirectory) {
                zip.addFolder(sourceFile, zipParameters)
            } else {
                zip.addFile(sourceFile, zipParameters)
            }
            // isRunInThread keeps its default here, so addFolder and addFile finish before
            // returning, and reaching this line means the archive was written.
            Logger.t(TAG).d("compressZip4j: 压缩成功")
            return true
        } catch (e: ZipException) {
            Logger.t(TAG).e("compressZip4j: 异常：$e")
            return false
        }
    }

    /**
     * 使用zip4j解压，不带进度
     * @param zipFilePath String
     * @param filePath String
     * @return Boolean
     */
    fun decompressZip4j(
        zipFilePath: String, filePath: String, password: String
    ): Boolean {
        val zipFile = File(zipFilePath)
        val file = File(filePath)
        try {
            val zip = ZipFile(zipFile)
            //校验zip文件正确性
            if (!zip.isValidZipFile) {
                throw ZipException("压缩文件不合法,可能被损坏.")
            }
            //目标是目录且不存在时创建目录
            if (file.isDirectory && !file.exists()) {
                file.mkdir()
            }
            //判断文件是否加密
            if (zip.isEncrypted) {
                zip.setPassword(password.toCharArray())
            }
            // extractAll runs on the calling thread here, so returning from it without a
            // ZipException is taken as success.
            zip.extractAll(filePath)
            Logger.t(TAG).d("uncompressZip4j: 解压成功")
            return true
        } catch (e: ZipException) {
            Logger.t(TAG).e("uncompressZip4j: 异常：$e")
            return false
        }
    }
}
