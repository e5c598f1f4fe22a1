/*
 * Backs a screen of saved device-mode favorites. It sends add, rename, delete and paged-fetch
 * calls through the shared request helpers and reports each outcome through its own LiveData. Add
 * and rename read the response code themselves, turning the two "already exists" codes into
 * toasts. Delete and fetch keep collectTotal in step with the server's count. Every result is
 * posted by setting .value, which LiveData permits only on the main thread.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.state.ListDataUiState
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.DeviceModeFavorites
import com.landanex.device.massager.bean.PageInfo
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.network.apiService
import com.landanex.device.network.addDeviceModeCollect
import com.landanex.device.network.changeDeviceModeCollect
import com.landanex.device.network.deleteDeviceModeCollect
import com.landanex.device.network.getDeviceModeCollectList

class CollectCmdListViewModel : BaseControllerViewModel() {

    val liveDataAddCollect : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Carries the list position of a deleted favorite, so the observer can drop that row without
     * reloading.
     */
    val liveDataDeleteCollect : MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val liveDataDeviceModeCollectList = MutableLiveData<ListDataUiState<DeviceModeFavorites>>()

    /**
     * Server-reported count of favorites. It is replaced on each successful fetch and lowered by
     * one on each successful delete; add does not change it.
     */
    var collectTotal = 0

    /**
     * Gets true on a successful rename, and false on a name clash or a failed request.
     */
    val liveDataChangeCollect : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 添加设备模式收藏列表
     */
    fun addDeviceModeCollect(data: DeviceModeFavorites) {
        requestNoCheck(
            { apiService.addDeviceModeCollect(data) },
            {
                // Any code other than COLLECTION_MODE_IS_EXIST, COLLECTION_IS_EXIST or 0 shows no toast and leaves
                // liveDataAddCollect unchanged.
                when (it.code) {
                    WearConstants.COLLECTION_MODE_IS_EXIST -> {
                        ToastUtils.showShort(R.string.d_collect_8)
                    }
                    WearConstants.COLLECTION_IS_EXIST -> {
                        ToastUtils.showShort(R.string.d_collect_7)
                    }
                    // Code 0 is success: it confirms with a toast and posts true, but the list is
                    // not refetched here.
                    0 -> {
                        ToastUtils.showShort(R.string.d_collect_6)
                        liveDataAddCollect.value = true
                    }
                }
            },
            {
                // On failure only the error toast appears, and liveDataAddCollect is not set.
                ToastUtils.showShort(it.errorMsg)
            },
            showDialog = true)
    }

    /**
     * 修改设备收藏列表
     */
    fun changeDeviceModeCollect(data: DeviceModeFavorites) {
        // Only pkId and name are sent, so a rename leaves the favorite's other fields as they are
        // on the server.
        val map = HashMap<String,Any>()
        map["pkId"] = data.pkId
        map["name"] = data.name
        requestNoCheck(
            { apiService.changeDeviceModeCollect(map) },
            {
                // Any code other than COLLECTION_MODE_IS_EXIST, COLLECTION_IS_EXIST or 0 leaves liveDataChangeCollect unchanged.
                when (it.code) {
                    WearConstants.COLLECTION_MODE_IS_EXIST -> {
                        liveDataChangeCollect.value = false
                        ToastUtils.showShort(R.string.d_collect_8)
                    }
                    WearConstants.COLLECTION_IS_EXIST -> {
                        liveDataChangeCollect.value = false
                        ToastUtils.showShort(R.string.d_collect_7)
                    }
                    0 -> {
                        liveDataChangeCollect.value = true
                    }
                }
            },
            {
                liveDataChangeCollect.value = false
                ToastUtils.showShort(it.errorMsg)
            },
            showDialog = true)
    }

    /**
     * 删除设备模式收藏列表
     */
    fun deleteDeviceModeCollect(position:Int,data: DeviceModeFavorites) {
        requestNoCheck(
            { apiService.deleteDeviceModeCollect(data.pkId) },
            {
               // Only code 0 counts as a deletion. Other codes are silent and leave both
               // collectTotal and the list untouched.
               if (it.code == 0) {
                   collectTotal --
                   liveDataDeleteCollect.value = position
               }

            },
            {
                ToastUtils.showShort(it.errorMsg)
            },
            showDialog = true)
    }

    /**
     * 获取设备模式收藏列表
     */
    fun getDeviceModeCollectList(page: Int,pageSize:Int = 999) {
        // If no user device is available, the fetch is skipped and nothing is posted.
        getUserDeviceBean()?.apply {
            val map = HashMap<String, Any>()
            // pageSize defaults to 999, so one page normally holds the whole list. Page 1 is
            // treated as a refresh.
            map["pageIn"] = PageInfo(page,pageSize)
            map["deviceId"] = deviceId
            request({ apiService.getDeviceModeCollectList(map) },
                {
                    // Stays null when the response or its list is missing
                    val listDataUiState = it?.let { bean ->
                        bean.list?.let { deviceModeFavoritesList ->
                            val isRefresh = page == 1
                            // hasMore compares cpage with pageNum: on cpage 1 of pageNum 3 it is
                            // true, and on the last page the two are equal, so it is false. An
                            // empty list sets isEmpty and the empty message, and sets isFirstEmpty
                            // only on page 1.
                            ListDataUiState(
                                isSuccess = true,
                                errMessage = if (deviceModeFavoritesList.size == 0) ResourceUtils.getString(R.string.d_upgrade_23) else "",
                                isRefresh = isRefresh,
                                isEmpty = deviceModeFavoritesList.size == 0,
                                hasMore = bean.cpage < bean.pageNum,
                                isFirstEmpty = isRefresh && deviceModeFavoritesList.size == 0,
                                listData = ArrayList(deviceModeFavoritesList)
                            )
                        }
                    }
                    it?.let {
                        // The total is taken from any non-null response, even one whose list is
                        // null.
                        collectTotal = it.total
                    }
                    // This can post null, so observers must handle a missing state.
                    liveDataDeviceModeCollectList.value = listDataUiState
                },
                {
                    // A failure is always reported as a refresh with an empty list, whatever page
                    // was asked for.
                    val listDataUiState =
                        ListDataUiState(isSuccess = false,
                            isRefresh = true,
                            errMessage = it.errorMsg,
                            listData = arrayListOf<DeviceModeFavorites>())
                    liveDataDeviceModeCollectList.value = listDataUiState
                })
        }
    }

}
