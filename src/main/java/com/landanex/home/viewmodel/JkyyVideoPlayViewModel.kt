/*
 * Tells the server that a video task has been finished, with the outcome exposed as a ResultState
 * in jkyyFinishTaskResult.
 */
package com.landanex.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.home.network.*

//视频播放
class JkyyVideoPlayViewModel : BaseViewModel() {

    var jkyyFinishTaskResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    //完成视频任务
    fun jkyyFinishTask(courseId:String,courseSeq:String, moduleId:String, moduleType:String){
        // The four identifiers are passed through unchanged under keys that match the parameter
        // names, with no checks on their values.
        val map = HashMap<String, Any>()
        map["courseId"] = courseId
        map["courseSeq"] = courseSeq
        map["moduleId"] = moduleId
        map["moduleType"] = moduleType
        request({ apiService.getJkyyFinishTask( map) }, jkyyFinishTaskResult)
    }
}
