/*
 * Loads the message box category list and marks messages read. Each API call goes through the
 * shared request helper into its own ResultState LiveData for the UI to observe. The two calls
 * share no state and can run in any order.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.bean.MessageBoxType
import com.landanex.user.network.apiService
import com.landanex.user.network.getMessageBoxTypeList
import com.landanex.user.network.messageBoxSetup

class MessageBoxTypeViewModel : BaseViewModel() {

    var messageBoxListResult = MutableLiveData<ResultState<MutableList<MessageBoxType>>>()

    var readAllMessageResult = MutableLiveData<ResultState<Any>>()

    fun getMessageBoxList(){
        request({
            apiService.getMessageBoxTypeList()
        }  ,
            messageBoxListResult)
    }

    fun messageBoxSetupAllRead(){
        // Both flags passed to messageBoxSetup are true; what each one selects is defined by that
        // API function.
        request(
            { apiService.messageBoxSetup(true,true) }
            , readAllMessageResult )
    }
}
