/*
 * Loads one page of feedback replies and posts the paged ResultState to feedBackList.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.bean.FeedbackOutDTO
import com.landanex.user.bean.PageDTO
import com.landanex.user.bean.PageInfo
import com.landanex.user.network.apiService
import com.landanex.user.network.feedbackReplyList

class FeedbackReplyListViewModel : BaseViewModel() {

    val feedBackList = MutableLiveData<ResultState<PageDTO<FeedbackOutDTO>>>()

    fun request(pageNum: Int, pageSize: Int) {
        val map = HashMap<String, Any>()
        // Paging is nested under pageIn, so request(2, 20) sends pageIn = PageInfo(2, 20).
        map["pageIn"] = PageInfo(pageNum, pageSize)
        // The three-argument call matches the imported request extension, not this two-Int method,
        // so there is no recursion.
        request(
            { apiService.feedbackReplyList(map) },
            feedBackList,
            true
        )
    }

}
