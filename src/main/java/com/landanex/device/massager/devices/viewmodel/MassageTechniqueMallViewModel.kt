/*
 * Backs a technique mall screen: it loads technique categories for a model and pages through
 * technique lists, publishing each result to LiveData for observers. Paging state lives in pageNo,
 * which a refresh resets and each non-null successful response advances, so list calls must be
 * made in order for pages to follow on. Recipe upgrade callbacks are passed to super first, then
 * re-emitted only when they concern the bound device's MAC.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.constants.Constants
import com.landanex.common.ext.request
import com.landanex.common.state.ListDataUiState
import com.landanex.common.state.ResultState
import com.landanex.common.utils.CollectionUtils
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean
import com.landanex.device.massager.bean.TechniqueInfoBean
import com.landanex.device.network.getApiService
import com.landanex.device.network.getTechniqueCategoryList
import com.landanex.device.network.getTechniqueList

class MassageTechniqueMallViewModel : BaseControllerViewModel() {

    /**
     * 当前分页
     */
    var pageNo = 1
    /**
     * 单页数据数量
     */
    private var listPageSize = 12

    /**
     * 技法分类数据
     */
    val liveDataTechniqueCategoryInfo: MutableLiveData<ResultState<List<TechniqueCategoryInfoBean>>> by lazy { MutableLiveData() }

    /**
     * 技法信息数据
     */
    val liveDataTechniqueInfo: MutableLiveData<ListDataUiState<TechniqueInfoBean>> by lazy { MutableLiveData() }

    /**
     * 获取技法分类数据
     */
    fun requestTechniqueCategoryListInfo(modelId:String) {
        // The outcome goes straight into the category LiveData as a ResultState, with no local
        // success or failure handling here.
        request(
                { getApiService().getTechniqueCategoryList(modelId) },
                liveDataTechniqueCategoryInfo,
        )
    }

    /**
     * 获取技法列表
     */
    fun getTechniqueList(categoryId:Int,modelId:String,isRecommend: Boolean = false,
                         pageSize: Int = listPageSize, isRefresh: Boolean) {
        // A refresh restarts at the first page, while a load-more call reuses whatever pageNo the
        // last success left behind.
        if (isRefresh) {
            pageNo = Constants.PAGEFIRSTINDEX
        }
        request({ getApiService().getTechniqueList(categoryId,modelId, isRecommend,pageSize,pageNo) }, {
            //请求成功
            if (null != it) {
                // This runs only on a non-null success, so a failed or null response leaves pageNo
                // alone and the same page is requested again. For example, a refresh sets it to
                // the first index, success moves it one past, and the next load-more fetches that
                // page.
                pageNo++
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = if (CollectionUtils.isNotEmpty(it.list)) ArrayList(it.list) else ArrayList()
                )
                liveDataTechniqueInfo.value = listDataUiState
            }
        }, {
            //请求失败
            val listDataUiState = ListDataUiState(isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = ArrayList<TechniqueInfoBean>())
            // A failure still carries isRefresh and an empty list, so the observer can tell a
            // failed refresh from a failed load-more.
            liveDataTechniqueInfo.value = listDataUiState
        })
    }


    /**
     * 配方升级失败
     *
     * @param mac
     */
    override fun onRecipeUpgradeFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        super.onRecipeUpgradeFail(code, message, mac)
        // Upgrade events for any other MAC, or when no device is bound, are dropped after super
        // has handled them.
        if (null != userDeviceBean && userDeviceBean!!.deviceMac == mac) {
            liveDataRecipeUpgradeFailed.value =
                RecipeUpgradeStateBean(false, message, updateRegisterTime, mac)
        }
    }

    /**
     * 配方升级下载完成
     * @param mac
     */
    override fun onRecipeUpgradeFinish(mac: String) {
        super.onRecipeUpgradeFinish(mac)
        if (null != userDeviceBean && userDeviceBean!!.deviceMac == mac) {
            liveDataRecipeUpgradeFinished.value =
                RecipeUpgradeStateBean(true, "", updateRegisterTime, mac)
        }
    }

    /**
     * 配方升级开始
     *
     * @param mac
     */
    override fun onRecipeUpgradeStated(started: Boolean, mac: String) {
        super.onRecipeUpgradeStated(started, mac)
        if (null != userDeviceBean && userDeviceBean!!.deviceMac == mac) {
            liveDataRecipeUpgradeStarted.value =
                RecipeUpgradeStateBean(started, "", updateRegisterTime, mac)
        }
    }

    /**
     * 配方升级中
     *
     * @param current
     * @param total
     * @param mac
     */
    override fun onRecipeUpgrading(current: Int, total: Int, mac: String) {
        super.onRecipeUpgrading(current, total, mac)
        if (null != userDeviceBean && userDeviceBean!!.deviceMac == mac) {
            // The percentage comes from floating division and then truncation: current 30 of total
            // 120 gives 25.0, emitted as 25. A total of 0 yields NaN or Infinity, which toInt
            // turns into 0 or Int.MAX_VALUE.
            liveDataRecipeUpgradeProgress.value =
                RecipeUpgradeProgressBean(
                    (current * 100.0 / total).toInt(),
                    updateRegisterTime,
                    mac
                )
        }
    }
}
