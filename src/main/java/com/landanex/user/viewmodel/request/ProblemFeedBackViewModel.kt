/*
 * Collects a feedback text and any number of image paths into one multipart map, then posts it
 * through overseasFeedback using the shared request helper. The map always holds a fixed category
 * value and the content, followed by one part per file. Observers of uploadPhotoResult receive the
 * outcome.
 */
package com.landanex.user.viewmodel.request

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.ResourceUtils
import com.landanex.user.R
import com.landanex.user.network.apiService
import com.landanex.user.network.overseasFeedback
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProblemFeedBackViewModel : BaseViewModel() {

    val file: File? = null
    var context: Context? = null

    //上传问题和图片
    var uploadPhotoResult = MutableLiveData<ResultState<String?>>()
    fun uploadPhoto(content: String, filepath: List<String>) {
        var files: MutableList<File> = ArrayList()
        val params: HashMap<String, RequestBody> = HashMap<String, RequestBody>()

        params["category"] =
            "1".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        params["content"] =
            content.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        for (s in filepath) {
            files.add(File(s))
        }
        // With an empty path list, only category and content are sent. Part keys are built from
        // the file name, so two paths with the same file name share one key, and the later file
        // replaces the earlier one.
        if (!files.isEmpty()) {
            for (file in files) {
                val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // The filename is smuggled into the part name of the multipart map
                params["file\"; filename=\"" + file.getName()] = fileBody
            }
        }
        request(
            { apiService.overseasFeedback(params) },
            uploadPhotoResult,
            true, ResourceUtils.getString(R.string.c_operating_11)
        )
    }
}
