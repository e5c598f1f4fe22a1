/*
 * Runs three reminder network calls, each handing its apiService call and its own ResultState
 * LiveData to request, which carries the outcome back to observers; the close and set calls first
 * build a map of their fields, and the calls share no other state or order.
 */
package com.landanex.business.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.business.bean.AppScheduleRemindBean
import com.landanex.business.bean.RemindEvent
import com.landanex.business.network.apiService
import com.landanex.business.network.closeDeviceUseRemind
import com.landanex.business.network.getAllRemindEvent
import com.landanex.business.network.setDeviceUseReminder
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState

class DeviceUseRemindViewModel : BaseViewModel() {
    val scheduleRemindResult = MutableLiveData<ResultState<AppScheduleRemindBean>>()
    val customizedDeviceUseReminderResult = MutableLiveData<ResultState<RemindEvent>>()
    val closeDeviceUseRemindResult = MutableLiveData<ResultState<Any>>()

    /**
     * Sends only the event id, and the outcome lands in closeDeviceUseRemindResult.
     */
    fun closeDeviceUseRemind(eventId: String) {
        val map = HashMap<String, Any>()
        map["eventId"] = eventId
        request({ apiService.closeDeviceUseRemind(map) }, closeDeviceUseRemindResult, true)
    }

    fun getAllRemindEvent() {
        request({ apiService.getAllRemindEvent() }, scheduleRemindResult)
    }

    /**
     * Both values go as strings keyed eventId and remindTime, with no format check here.
     */
    fun setDeviceUseReminder(eventId: String, remindTime: String) {
        val map = HashMap<String, Any>()
        map["eventId"] = eventId
        map["remindTime"] = remindTime
        request({ apiService.setDeviceUseReminder(map) }, customizedDeviceUseReminderResult, true)
    }


}
