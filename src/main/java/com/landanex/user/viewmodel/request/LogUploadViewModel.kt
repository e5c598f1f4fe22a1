/*
 * Builds a multipart log upload from a text message and a list of file paths. Each file is wrapped
 * so that its write progress feeds uploadLogProgress. The whole map then goes to the shared
 * request helper, and the outcome lands in uploadLogResult without a loading dialog.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.ext.upload.ProgressRequestBody
import com.landanex.common.state.ResultState
import com.landanex.user.network.apiService
import com.landanex.user.network.centerLogFileUpload
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class LogUploadViewModel : BaseViewModel(){

    var uploadLogResult : MutableLiveData<ResultState<Any>> = MutableLiveData()

    /**
     * Percentage from 0 to 100 of the part currently being written; every file's listener writes
     * into this one field.
     */
    var uploadLogProgress : MutableLiveData<Int> = MutableLiveData()

    fun uploadLog(content : String, filePath : List<String>){
        val params = HashMap<String, RequestBody>()
        params["content"] = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), content)
        val files = ArrayList< File >()
        for (item in filePath){
            files.add(File(item))
        }
        // With no paths, only the content part is sent. Two paths with the same file name share
        // one map key, so the later file replaces the earlier one.
        if(files.isNotEmpty()){
            for (file in files){
                val requestFile =  RequestBody.create("multipart/form-data".toMediaTypeOrNull(),file)
               val  progressRequestBody = ProgressRequestBody(requestFile,object : ProgressRequestBody.ProgressRequestListener{
                   override fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                       // Integer percentage: for example, 512 of 2048 bytes gives 51200 / 2048 =
                       // 25.
                       val progress =(bytesWritten * 100 / contentLength).toInt()
                       uploadLogProgress.value = progress
                   }
               })
                // The map key carries the multipart file name of this part
                params["file\"; filename=\"" + file.name] = progressRequestBody
            }
        }
        request({ apiService.centerLogFileUpload(params)},uploadLogResult,showDialog = false)
    }
}
