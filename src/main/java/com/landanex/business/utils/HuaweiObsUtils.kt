/*
 * Uploads local files to an OBS bucket and downloads objects from it as text, all through one
 * shared ObsClient created when this object is first used. The init block reads the lazily loaded
 * endpoint and credentials, points the SDK's logging at the app files directory, and builds the
 * client only when ak, sk and endPoint are all non-empty. Every transfer method checks obsClient
 * first and returns null when it is missing, and also after an ObsException is logged. The upload
 * methods differ only in the object key they build. The downloads read the whole object into
 * memory, and the ECG download also keeps results in a shared cache.
 */
package com.landanex.business.utils

import com.obs.services.LogConfigurator
import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.ProgressListener
import com.obs.services.model.PutObjectRequest
import com.landanex.common.base.appContext
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.WeakHashMap

object HuaweiObsUtils {

    /**
     * Lazy, so ParamsUtils is read on first access. The init block below already reads endPoint
     * and bucketName while logging, and reads ak and sk in its client check.
     */
    val ak by lazy {
        ParamsUtils.get().appObsAk;
    }

    val sk by lazy {
        ParamsUtils.get().appObsSk;
    }

    val endPoint by lazy {
        ParamsUtils.get().appObsEndpoint;
    }

    val bucketName by lazy {
        ParamsUtils.get().appObsBucketName;
    }

    /**
     * Read on each use, like userId below, so object keys follow the current user.
     */
    val phoneNumber
        get() = UserInfoUtils.get().getPhonenNmber()

    /**
     * Used as a folder segment in the feedback, log and ECG keys, so two users never share those
     * prefixes.
     */
    val userId
        get() = UserInfoUtils.get().getUserId()

    /*
     * 创建OBS客户端实例
     */
    var obsClient: ObsClient? = null

    /**
     * Runs once, when the object is first touched. Logging is configured before the client is
     * built, and bucketName is not part of the check, so a client can exist with a blank bucket.
     */
    init {
        printWarn("endPoint: --$endPoint--")
        printWarn("bucketName: --$bucketName--")

        val fileDir = appContext.filesDir.absolutePath
        // TRACE is the SDK's most detailed level, and the log files go to the app's private files
        // directory.
        LogConfigurator.setLogLevel(LogConfigurator.TRACE)
        printWarn("存储路径: $fileDir")
        LogConfigurator.setLogFileDir(fileDir)
        if (StringUtils.isNotEmpty(ak) && StringUtils.isNotEmpty(sk) && StringUtils.isNotEmpty(endPoint)) {
            obsClient = ObsClient(ak, sk, endPoint)
        }
    }

    /**
     * Builds the key android/<phoneNumber>/<fileName>; for example, "a.jpg" becomes
     * "android/<phoneNumber>/a.jpg". On success it returns the URL reported by putObject. Only
     * ObsException is caught, so other exceptions reach the caller.
     */
    fun uploadFile(filePath: String, fileName: String): String? {
        printWarn("uploadFile: 开始上传 filePath = $filePath" + " fileName = " + fileName)
        val objectKey = "android/$phoneNumber/$fileName"
        printWarn("uploadFile: objectKey = $objectKey")
        try {
            val put = if (null != obsClient) {
                val request = PutObjectRequest()
                request.bucketName = bucketName
                request.objectKey = objectKey
                request.file = File(filePath)
                request.progressListener = ProgressListener {
                    printWarn("AverageSpeed: " + it.averageSpeed)
                    printWarn("TransferPercentage: " + it.transferPercentage)
                }
                // The progress listener is notified about every 1,048,576 bytes (1 MiB)
                // transferred.
                request.progressInterval = 1024 * 1024L
                // Non-null was checked just above; when the client is null, the else branch
                // returns before any request is made.
                obsClient!!.putObject(request)
            } else {
                return null
            }

            printWarn("uploadFile: " + put.objectUrl)
            return put.objectUrl
        } catch (e: ObsException) {
            printWarn("Response Code: " + e.responseCode)
            printWarn("Error Message: " + e.errorMessage)
            printWarn("Error Code:       " + e.errorCode)
            printWarn("Request ID:      " + e.errorRequestId)
            printWarn("Host ID:           " + e.errorHostId)
        }
        return null
    }

    /**
     * Same flow as uploadFile, but the key is feedback/<userId>/<fileName>, so it follows the user
     * id rather than the phone number.
     */
    fun uploadFeedbackFile(filePath: String, fileName: String): String? {
        printWarn("uploadFile: 开始上传 filePath = $filePath" + " fileName = " + fileName)
        val objectKey = "feedback/$userId/$fileName"
        printWarn("uploadFile: objectKey = $objectKey")
        try {
            val put = if (null != obsClient) {
                val request = PutObjectRequest()
                request.bucketName = bucketName
                request.objectKey = objectKey
                request.file = File(filePath)
                request.progressListener = ProgressListener {
                    printWarn("AverageSpeed: " + it.averageSpeed)
                    printWarn("TransferPercentage: " + it.transferPercentage)
                }
                request.progressInterval = 1024 * 1024L
                obsClient!!.putObject(request)
            } else {
                return null
            }

            printWarn("uploadFile: " + put.objectUrl)
            return put.objectUrl
        } catch (e: ObsException) {
            printWarn("Response Code: " + e.responseCode)
            printWarn("Error Message: " + e.errorMessage)
            printWarn("Error Code:       " + e.errorCode)
            printWarn("Request ID:      " + e.errorRequestId)
            printWarn("Host ID:           " + e.errorHostId)
        }
        return null
    }

    fun uploadLogFile(filePath: String, fileName: String, type: String): String? {
        printWarn("uploadFile: 开始上传 filePath = $filePath" + " fileName = " + fileName)
        // The date is taken at call time. For example, user "42", type "crash" and file "log.txt"
        // give "logfile/42/<today as yyyyMMdd>/crash/log.txt", so uploads made on different days
        // land in separate folders.
        val objectKey = "logfile/$userId/${DateUtils.getDateNow("yyyyMMdd")}/${type}/$fileName"
        printWarn("uploadFile: objectKey = $objectKey")
        try {
            val put = if (null != obsClient) {
                val request = PutObjectRequest()
                request.bucketName = bucketName
                request.objectKey = objectKey
                request.file = File(filePath)
                request.progressListener = ProgressListener {
                    printWarn("AverageSpeed: " + it.averageSpeed)
                    printWarn("TransferPercentage: " + it.transferPercentage)
                }
                request.progressInterval = 1024 * 1024L
                obsClient!!.putObject(request)
            } else {
                return null
            }

            printWarn("uploadFile: " + put.objectUrl)
            return put.objectUrl
        } catch (e: ObsException) {
            printWarn("Response Code: " + e.responseCode)
            printWarn("Error Message: " + e.errorMessage)
            printWarn("Error Code:       " + e.errorCode)
            printWarn("Request ID:      " + e.errorRequestId)
            printWarn("Host ID:           " + e.errorHostId)
        }
        return null
    }

    /**
     * Checks the bucket named by the parameter, which shadows the property of the same name. It
     * only logs the result and returns nothing, and any exception is discarded.
     */
    fun headBucket(bucketName: String) {
        try {
            if (null != obsClient) {
                // 判断桶是否存在
                val headBucket = obsClient!!.headBucket(bucketName)
                printWarn("headBucket: 桶 $bucketName -- $headBucket")
            }
        } catch (e: Exception) {

        }
    }

    //model: 0 = normal, otherwise multi
    fun uploadEcgFile(model: Int = 0, filePath: String, fileName: String): String? {
        // model 0 selects "normal" and any other value, such as 1 or -1, selects "multi", giving
        // for example ecg/r6/<userId>/multi/<fileName>. Because model comes first with a default,
        // callers that omit it must name the later arguments.
        val objectKey = "ecg/r6/$userId/${ if(model == 0) "normal"  else "multi"}/$fileName"
        printWarn("uploadFile: objectKey = $objectKey")
        try {
            val put = if (null != obsClient) {
                val request = PutObjectRequest()
                request.bucketName = bucketName
                request.objectKey = objectKey
                request.file = File(filePath)
                request.progressListener = ProgressListener {
                    printWarn("AverageSpeed: " + it.averageSpeed)
                    printWarn("TransferPercentage: " + it.transferPercentage)
                }
                request.progressInterval = 1024 * 1024L
                obsClient!!.putObject(request)
            } else {
                return null
            }

            printWarn("uploadFile: " + put.objectUrl)
            return put.objectUrl
        } catch (e: ObsException) {
            printWarn("Response Code: " + e.responseCode)
            printWarn("Error Message: " + e.errorMessage)
            printWarn("Error Code:       " + e.errorCode)
            printWarn("Request ID:      " + e.errorRequestId)
            printWarn("Host ID:           " + e.errorHostId)
        }
        return null
    }

    /**
     * A WeakHashMap keeps an entry only while its key String is still reachable elsewhere, so a
     * cached path can vanish after garbage collection. The map itself is not synchronized.
     */
    val ecgFileHashMap = WeakHashMap<String, String>()

    /**
     * Looks up the cache first. On a miss it fetches the object, buffers the whole body in memory,
     * decodes it to a String and caches it under the same path.
     */
    fun downloadEcgFileString(filePath: String): String? {
        printWarn("downloadFile: filePath = $filePath")


        // Only successful reads are stored, so a hit never returns a value from a failed download.
        if (ecgFileHashMap.containsKey(filePath)) {
            return ecgFileHashMap[filePath]
        }

        val byteArrayOutputStream = ByteArrayOutputStream()
        var inputStream: InputStream? = null
        var file: String? = null
        try {
            if (obsClient == null) {
                return null
            }
            // getObject throws ObsException when the request fails, for example when the key does
            // not exist; the outer catch logs it and the method returns null.
            val objectContent = obsClient!!.getObject(bucketName, filePath).objectContent
            inputStream = objectContent
            try {
                val buf = ByteArray(1024) //1K的缓冲
                var len = 0
                // read returns -1 at end of stream. A 2,500-byte object takes reads of 1024, 1024
                // and 452 bytes, then -1.
                while (objectContent.read(buf).also { len = it } != -1) {
                    byteArrayOutputStream.write(buf, 0, len)
                }
                val result = byteArrayOutputStream.toByteArray()
                // String(ByteArray) decodes with the platform default charset, which is UTF-8 on
                // Android.
                file = String(result)
                ecgFileHashMap[filePath] = file
            } catch (e: ObsException) {
                printWarn("Response Code: " + e.responseCode)
                printWarn("Error Message: " + e.errorMessage)
                printWarn("Error Code:       " + e.errorCode)
                printWarn("Request ID:      " + e.errorRequestId)
                printWarn("Host ID:           " + e.errorHostId)
            }
        } catch (e: ObsException) {
            printWarn("Response Code: " + e.responseCode)
            printWarn("Error Message: " + e.errorMessage)
            printWarn("Error Code:       " + e.errorCode)
            printWarn("Request ID:      " + e.errorRequestId)
            printWarn("Host ID:           " + e.errorHostId)
        } finally {
            byteArrayOutputStream.close()
            inputStream?.close()
        }

        return file
    }

    /**
     * Same download path as downloadEcgFileString but with no cache, so every call fetches the
     * object again.
     */
    fun downloadRecipeConfigFile(filePath: String): String? {
        printWarn("downloadFile: filePath = $filePath")
        val byteArrayOutputStream = ByteArrayOutputStream()
        var inputStream: InputStream? = null
        var file: String? = null
        try {
            if (obsClient == null) {
                return null
            }
            val objectContent = obsClient!!.getObject(bucketName, filePath).objectContent
            inputStream = objectContent
            try {
                val buf = ByteArray(1024) //1K的缓冲
                var len = 0
                while (objectContent.read(buf).also { len = it } != -1) {
                    byteArrayOutputStream.write(buf, 0, len)
                }
                val result = byteArrayOutputStream.toByteArray()
                file = String(result)
            } catch (e: ObsException) {
                printWarn("Response Code: " + e.responseCode)
                printWarn("Error Message: " + e.errorMessage)
                printWarn("Error Code:       " + e.errorCode)
                printWarn("Request ID:      " + e.errorRequestId)
                printWarn("Host ID:           " + e.errorHostId)
            }
        } catch (e: ObsException) {
            printWarn("Response Code: " + e.responseCode)
            printWarn("Error Message: " + e.errorMessage)
            printWarn("Error Code:       " + e.errorCode)
            printWarn("Request ID:      " + e.errorRequestId)
            printWarn("Host ID:           " + e.errorHostId)
        } finally {
            byteArrayOutputStream.close()
            inputStream?.close()
        }

        return file
    }
}
