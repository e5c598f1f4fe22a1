/*
 * Builds the help-and-feedback requests and publishes each response through a LiveData field that
 * the UI observes. Text fields and local file paths are packed into multipart RequestBody maps
 * (uploadPhoto, uploadLog), a plain map (addFeedback) or a direct argument list (uploadLogV2),
 * then handed to the shared request helper with the matching result holder. uploadPhoto and
 * addFeedback report into the same uploadPhotoResult, so an observer cannot tell which call
 * produced a given result. Log uploads also push per-file percentages into uploadLogProgress while
 * bytes are written.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.landanex.business.viewmodel.ManualSearchViewModel
import com.landanex.common.ext.request
import com.landanex.common.ext.upload.ProgressRequestBody
import com.landanex.common.state.ResultState
import com.landanex.common.utils.ResourceUtils
import com.landanex.user.R
import com.landanex.user.bean.FeedbackMsgUnreadBean
import com.landanex.user.bean.FeedbackTypeBean
import com.landanex.user.bean.UserLastUseDeviceBean
import com.landanex.user.network.apiService
import com.landanex.user.network.centerLogFileUpload
import com.landanex.user.network.centerLogFileUploadV2
import com.landanex.user.network.chinaFeedback
import com.landanex.user.network.chinaNewFeedback
import com.landanex.user.network.getFeedbackTypeList
import com.landanex.user.network.getFeedbackUnread
import com.landanex.user.network.getUserLastUseDevice

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HelpAndFeedbackViewModel : ManualSearchViewModel() {

    /**
     * Receives results from both uploadPhoto and addFeedback.
     */
    var uploadPhotoResult = MutableLiveData<ResultState<String>>()
    var feedbackTypeListResult = MutableLiveData<ResultState<ArrayList<FeedbackTypeBean>>>()

    var feedbackMsgUnreadResult = MutableLiveData<ResultState<FeedbackMsgUnreadBean>>()
    var getUserLastUseDeviceResult = MutableLiveData<ResultState<UserLastUseDeviceBean?>>()

    /**
     * Holds a percentage from 0 to 100 for the file currently being written. Each file has its own
     * progress body, so with several files the value climbs to 100 once per file.
     */
    var uploadLogProgress = MutableLiveData<Int>()
    var uploadLogResult = MutableLiveData<ResultState<Any>>()
    var uploadLogV2Result = MutableLiveData<ResultState<Any>>()
    /**
     * 提交反馈信息到服务器
     * category 反馈信息的分类
     * content 反馈的内容
     * filepath 上传图片的本地地址
     * email 反馈填写的邮箱
     * phoneNumber 反馈填写的电话
     * deviceModelName 设备型号名称
     * deviceModelId 设备型号id
     */
    fun uploadPhoto(
        category: String, content: String,
        filepath: List<String>,
        email: String?,
        phoneNumber: String?,
        deviceModelName: String,
        deviceModelId: String
    ) {
        val files = mutableListOf<File>()//上传的图片

        val params: HashMap<String, RequestBody> = HashMap()
        params["category"] =
            category.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        params["content"] =
            content.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        params["deviceModel"] =
            deviceModelName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        params["modelId"] =
            deviceModelId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // email and phoneNumber get no key at all when null, rather than an empty value.
        email?.let {
            params["email"] =
                it.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        }
        phoneNumber?.let {
            params["phoneNumber"] =
                it.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        }
        filepath.forEach {
            files.add(File(it))
        }
        // With an empty filepath no file entries are added and only the text fields are sent.
        if (files.isNotEmpty()) {
            for (file: File in files) {
                val body: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // The key closes the name and appends a filename attribute, so a header built as
                // name="key" reads name="files"; filename="photo.jpg". Because this is a HashMap
                // key, two paths ending in the same file name collapse to one entry and only the
                // last one is kept.
                params["files\"; filename=\"${file.name}"] = body
            }
        }
        request(
            { apiService.chinaFeedback(params) },
            uploadPhotoResult,
            true,
            ResourceUtils.getString(R.string.c_operating_11)
        )
    }

    fun addFeedback(
        oneCategoryId: String,
        secondCategoryId: String,
        content: String,
        filepath: List<String>,
        contact: String,
        deviceModelName: String,
        deviceModelId: String
    ) {
        // Unlike uploadPhoto, nothing is read from disk here: files holds the path strings exactly
        // as given, and a single contact value replaces the separate email and phone fields.
        val params = HashMap<String, Any>()
        params["contact"] = contact
        params["content"] = content
        params["deviceModel"] = deviceModelName
        params["modelId"] = deviceModelId
        params["files"] = filepath
        params["oneCategoryId"] = oneCategoryId
        params["secondCategoryId"] = secondCategoryId
        request({ apiService.chinaNewFeedback(params) }, uploadPhotoResult)
    }

    /**
     * This method and the two after it take no input and only forward the response into their own
     * LiveData.
     */
    fun getFeedbackUnread() {
        request({ apiService.getFeedbackUnread() }, feedbackMsgUnreadResult)
    }

    fun getFeedbackType() {
        request({ apiService.getFeedbackTypeList() }, feedbackTypeListResult)
    }

    fun getUserLastUseDevice() {
        request({ apiService.getUserLastUseDevice() }, getUserLastUseDeviceResult)
    }

    /**
     * 上传日志
     */
    fun uploadLog(content: String,
                  filePath: List<String>,
                  deviceModelName: String,
                  deviceModelId: String) {
        val params: HashMap<String, RequestBody> = HashMap()
        params["content"] = content.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        params["deviceModel"] = deviceModelName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        params["modelId"] = deviceModelId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val files = mutableListOf<File>()//上传的日志文件
        filePath.forEach {
            files.add(File(it))
        }
        if (files.isNotEmpty()) {
            for (file: File in files) {
                val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val progressRequestBody = ProgressRequestBody(requestBody, object : ProgressRequestBody.ProgressRequestListener {
                    override fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                        //根据回调监听上传的进度
                        val progress: Int = (100 * bytesWritten / contentLength).toInt()
                        uploadLogProgress.value = progress
                    }
                })
                // This uses the same filename trick as uploadPhoto but under the part name file,
                // and logs with the same name overwrite each other in the map.
                params["file\"; filename=\"${file.name}"] = progressRequestBody
            }
        }
        // Passes false where uploadPhoto passes true and a localized message.
        request({ apiService.centerLogFileUpload(params) }, uploadLogResult,false)
    }

    /**
     * 上传日志
     */
    fun uploadLogV2(content: String,
                    filePath: String,
                    logUploadType: Int,
                    deviceModel: String = "",
                    firmwareVersion: String = "",
                    imei: String = "",
                    mac: String = "",
                    modelId: String = "0"
    ) {
        // Only the path string is passed, not a File or RequestBody. Callers that omit device
        // details send empty strings and a modelId of "0".
        request({ apiService.centerLogFileUploadV2(content, filePath, logUploadType, deviceModel, firmwareVersion, imei, mac, modelId) }, uploadLogV2Result,false)
    }
}
