/*
 * Loads the broadcast message detail list for a type and marks single messages as read. Each call,
 * with its own LiveData, goes to the common request helper, so list and read results are observed
 * separately.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.bean.MessageBoxMessageDetail
import com.landanex.user.network.apiService
import com.landanex.user.network.getMessageBoxMessageDetailList
import com.landanex.user.network.messageBoxRead

class MessageBoxMessageDetailViewModel: BaseViewModel() {
    // 云广播消息
    var messageBoxMessageDetailListResult = MutableLiveData<ResultState<List<MessageBoxMessageDetail>>>()
    // 设置已读
    var readMessageResult = MutableLiveData<ResultState<Any>>()


    /**
     * 云广播消息详情
     */
    fun getMessageBoxMessageDetailList(type: Int) {
        // Results for every type share one LiveData, so a later call with another type replaces
        // what observers see.
        request({ apiService.getMessageBoxMessageDetailList(type) }, messageBoxMessageDetailListResult)
    }

    /**
     * 消息已读
     */
    fun messageBoxRead(messageId: Int) {
        request({ apiService.messageBoxRead(messageId) }, readMessageResult)
    }
}
