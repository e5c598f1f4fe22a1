/*
 * Bridges watch-face operations between the H5 page and a wearable watch's device control. Page
 * commands reach mViewModel.mDeviceControl through handleH5ToAppControl and handleAppToH5Control.
 * The device answers later as MessageEvents in receiveEvent, which converts each answer to JSON
 * and calls the page's appToH5 function. Because a request and its answer are separate calls,
 * fields hold the last dial list, the ids of the dial being set or deleted, and the install
 * progress in between. Set and delete answers clear their stored id, a final install state clears
 * the install fields, and back navigation is blocked while an install runs.
 */
package com.landanex.device.newStructure.activity.base

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.landanex.business.enums.UpgradeStateType
import com.landanex.common.bean.MessageEvent
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.utils.CommonLogUtil
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseWearWatchDeviceControl
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.util.DeviceOtaUtil
import com.landanex.device.module.conversiondata.dataConversion.bean.BindStateInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.DialInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.WatchDialOrderBean

/**
 * @Description: 新架构版手表类穿戴设备控制页面基类，处理表盘相关的H5交互
 */
abstract class BaseWatchWearDeviceControlActivity<T : IBaseWearWatchDeviceControl> :
    BaseWearDeviceControlActivity<T>() {

    /**
     * 所有当前表盘
     */
    protected var currentDialInfoBean: DialInfoBean? = null

    /**
     * 正在设置的表盘的id
     */
    protected var currentSetDialId: String? = null

    /**
     * 正在删除的表盘的id
     */
    protected var currentDeleteDialId: String? = null


    /**
     * APP 给 H5 传送json
     */
    override fun handleAppToH5Control(functionCode: String) {
        // These requests return nothing here; the dial list and bind state arrive later as events
        // in receiveEvent.
        when (functionCode) {
            "OperationCode_GetDials" -> {
                mViewModel.mDeviceControl?.getDials()
            }
            "OperationCode_GetBindState" -> {
                mViewModel.mDeviceControl?.getBindState("")
            }
        }
        // The base handler runs for every code, including the ones handled above.
        super.handleAppToH5Control(functionCode)
    }


    /**
     * H5给APP传送json
     */
    override fun handleH5ToAppControl(functionCode: String, dataJson: String) {
        when (functionCode) {
            "OperationCode_InstallDial" -> {
                // Resetting to -1 makes the first progress event of this install differ, even at 0
                // percent, so it is always forwarded to the page.
                mLastInstallDialProgress = -1
                // Set before the download starts, so back is blocked during both the download and
                // the install.
                isInstallDialIng = true
                // The parsed bean is stored so that later progress events can be tagged with its
                // id and url.
                GsonUtils.fromJson(dataJson, UpgradeProgressInfoBean::class.java).also {
                    upgradeProgressInfoBean = it
                    // Downloads from the bean's url into the dial cache; the callback gets the
                    // local path, which is empty when the download failed or was cancelled.
                    DeviceOtaUtil.downloadOtaFile(DeviceOtaUtil.cacheDialPath,
                        it.url,
                        true,
                        { filePath ->
                            if (StringUtils.isNotEmpty(filePath)) {
                                //下载成功--回传H5下载完成
                                it.result = ResultInfo()
                                // After a successful download, the page is told the upgrade is in
                                // progress before the device is asked to install.
                                it.result!!.stateCode = UpgradeStateType.STATE_TYPE_UPGRADING.code
                                it.result!!.stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING.desc

                                var parse = CommBusinessDataParse(functionCode, it)

                                browser?.jsAccessEntrace?.quickCallJs(
                                    "appToH5",
                                    GsonUtils.toJson(parse)
                                )

                                // The local path is added after the page is notified, so only the
                                // install JSON sent to the device carries it.
                                it.filePath = filePath
                                mViewModel.mDeviceControl?.installDial(
                                    GsonUtils.toJson(it)
                                )
                            } else {
                                //下载失败或者取消下载
                                //下载失败--回传H5升级失败
                                isInstallDialIng = false
                                // On failure, the back block is lifted, the page gets the
                                // upgrade-failed state, and no install is started.
                                it.result = ResultInfo()
                                it.result!!.stateCode =
                                    UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code
                                it.result!!.stateMsg =
                                    UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.desc

                                var parse = CommBusinessDataParse(functionCode, it)
                                browser?.jsAccessEntrace?.quickCallJs(
                                    "appToH5",
                                    GsonUtils.toJson(parse)
                                )
                            }
                        })
                }
            }
            "OperationCode_DeleteDial" -> {
                // Deleting works by sending the device a new dial order without the given id, so
                // it relies on the list cached by the last get-dials reply.
                var dialId = JSON.parseObject(dataJson).getString("id")
                if (!TextUtils.isEmpty(dialId)) {
                    // Without a cached list, or with an empty one, nothing is sent to the device.
                    if (currentDialInfoBean != null && !currentDialInfoBean!!.dataList.isEmpty()) {
                        var ids: MutableList<String> = mutableListOf()
                        currentDeleteDialId = dialId
                        // For example, cached ids [a, b, c] and id b give the order [a, c]; an id
                        // not in the list keeps all of them.
                        for (dialNode in currentDialInfoBean!!.dataList) {
                            if (dialId != dialNode.id) {
                                ids.add(dialNode.id)
                            }
                        }
                        var orderBean = WatchDialOrderBean(ArrayList(ids))
                        mViewModel.mDeviceControl?.setWatchDialOrder(
                            GsonUtils.toJson(orderBean)
                        )
                    }
                }
            }
            "OperationCode_SetDial" -> {
                // The id is kept for the set-dial reply, but the whole page JSON goes to the
                // device even when the id is empty.
                var dialId = JSON.parseObject(dataJson).getString("id")
                if (!TextUtils.isEmpty(dialId)) {
                    currentSetDialId = dialId
                }
                mViewModel.mDeviceControl?.setDial(dataJson)
            }

        }

        // The base handler runs for every code after the dial-specific handling.
        super.handleH5ToAppControl(functionCode, dataJson)
    }


    /********安装表盘 && 返回键被禁用 *********/

    /**
     * 安装表盘中 返回按钮 被禁用
     */

    protected var isInstallDialIng = false     //是否正在安装表盘

    //是否禁用GoBack
    override fun isDisableGoBack(): Boolean {
        // A toast explains the refusal on each check made while an install runs.
        if (isInstallDialIng) {
            showToast(getString(R.string.tip_install_dial_not_back))
        }
        // Back is blocked when the base class blocks it or when a dial install is running.
        return super.isDisableGoBack() || isInstallDialIng
    }


    /**
     * Clears the dial state so that no pending id or install flag outlives the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentDialInfoBean = null
        currentSetDialId = null
        currentDeleteDialId = null
        isInstallDialIng = false

    }

    /********SDK--App--H5 事件监听 **********/

    /**
     * 当前安装表盘的信息
     */
    private var upgradeProgressInfoBean: UpgradeProgressInfoBean? = null
    /**
     * Holds the last whole percent sent to the page; -1 means nothing has been sent yet for the
     * current install.
     */
    private var mLastInstallDialProgress = -1L


    /**
     * The base class sees each event first; each device reply is then matched by code and
     * converted into the JSON the page expects.
     */
    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when (event.code) {

            MessageEventCode.EVENT_CODE_GET_DEVICE_DIALS.code -> {
                (event.data as CommonDataEvent<*>).let {
                    // A reply without data is dropped, and the return leaves receiveEvent
                    // entirely, so the page gets nothing.
                    if (it.data == null) {
                        return
                    }
                    // The list is cached for later deletes, then reduced to each dial's id and
                    // type code plus the current dial id.
                    currentDialInfoBean = it.data!!.data as DialInfoBean
                    var dials: MutableList<HashMap<String, Any>> = ArrayList()
                    for (dialNode in (it.data!!.data as DialInfoBean).dataList) {
                        var dialInfo: HashMap<String, Any> = HashMap()
                        dialInfo["id"] = dialNode.id
                        dialInfo["type"] = dialNode.type.code
                        dials.add(dialInfo)
                    }
                    var responseInfo: HashMap<String, Any> = HashMap()
                    responseInfo["id"] = (it.data!!.data as DialInfoBean).currId
                    responseInfo["dials"] = dials
                    browser?.jsAccessEntrace?.quickCallJs(
                        "appToH5",
                        GsonUtils.toJson(CommBusinessDataParse(it.functionCode, responseInfo))
                    )
                }
            }

            // When an install started from the page is stored, each progress event is tagged with
            // that install's id and url.
            MessageEventCode.EVENT_CODE_INSTALL_DIAL_PROGRESS.code -> {
                (event.data as CommonDataEvent<UpgradeProgressInfoBean>).let { it ->
                    upgradeProgressInfoBean?.let { progressBean ->
                        //更新当前进度时,带上表盘的id和url通知H5
                        it.data?.data?.id = progressBean.id
                        it.data?.data?.url = progressBean.url
                    }

                    // A missing result or state code counts as failure, so the event ends the
                    // install below.
                    var resultStateCode = try {
                        var resultStateCode = it.data?.data?.result!!.stateCode
                        resultStateCode
                    } catch (e: Exception) {
                        UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code
                    }
                    //过程还在升级中--给H5之前,比较进度是否不相等
                    var progressFloat =
                        it.data!!.data!!.progress!!.current * 1.0f / (it.data!!.data!!.progress!!.total * 1.0f) * 100
                    // Progress becomes a percent truncated to a whole number, and it is forwarded
                    // only when that number changes. For example, 37 of 200 gives 18.5, sent as
                    // 18; the next send is at 38 of 200, which gives 19.
                    if (mLastInstallDialProgress != progressFloat.toLong()) {
                        CommonLogUtil.d("EVENT_CODE_INSTALL_DIAL_PROGRESS===>mLastInstallDialProgress=$mLastInstallDialProgress")
                        mLastInstallDialProgress = progressFloat.toLong()
                        browser?.jsAccessEntrace?.quickCallJs(
                            "appToH5",
                            GsonUtils.toJson(it.data)
                        )
                    }


                    // Reaching 100 percent lifts the back block even before a final state arrives.
                    if (mLastInstallDialProgress == 100L) {
                        isInstallDialIng = false
                    }
                    //升级终态 --给H5之前
                    if (resultStateCode == UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code || resultStateCode == UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code) {
                        // A final success or failure resets the install fields and sends the event
                        // to the page again, even if the same percent was just sent above.
                        upgradeProgressInfoBean = null
                        mLastInstallDialProgress = -1
                        isInstallDialIng = false
                        browser?.jsAccessEntrace?.quickCallJs(
                            "appToH5",
                            GsonUtils.toJson(it.data)
                        )
                    }
                }
            }

            MessageEventCode.EVENT_CODE_SET_DIAL.code -> {   //设置表盘结果回传H5
                (event.data as CommonDataEvent<*>).let {
                    var responseInfo: HashMap<String, Any> = HashMap()
                    // The id is included only if the page's set request had a non-empty id; code
                    // is 0 on success and -1 otherwise.
                    if (currentSetDialId != null) {
                        responseInfo["id"] = currentSetDialId!!
                    }
                    responseInfo["code"] = if (it.isSuccess) 0 else -1
                    browser?.jsAccessEntrace?.quickCallJs(
                        "appToH5",
                        GsonUtils.toJson(CommBusinessDataParse(it.functionCode, responseInfo))
                    )
                    // Cleared after each reply so that a later reply is not tagged with an old id.
                    currentSetDialId = null
                }
            }

            MessageEventCode.EVENT_CODE_DELETE_DIAL.code -> {
                (event.data as CommonDataEvent<*>).let {
                    var responseInfo: HashMap<String, Any> = HashMap()
                    if (currentDeleteDialId != null) {
                        responseInfo["id"] = currentDeleteDialId!!
                    }
                    responseInfo["code"] = if (it.isSuccess) 0 else -1
                    // The reply uses the fixed code OperationCode_DeleteDial, which matches the
                    // page command, because the request went to the device as a dial order change.
                    browser?.jsAccessEntrace?.quickCallJs(
                        "appToH5",
                        GsonUtils.toJson(
                            CommBusinessDataParse(
                                "OperationCode_DeleteDial",
                                responseInfo
                            )
                        )
                    )
                    // Cleared after each reply so that a later reply does not carry a stale id.
                    currentDeleteDialId = null
                }
            }

            MessageEventCode.EVENT_CODE_GET_BIND_STATE.code -> {

                (event.data as CommonDataEvent<*>).let {
                    // A reply without data ends receiveEvent without notifying the page.
                    if (it.data == null) {
                        return
                    }
                    // A null bind state sends nothing; otherwise it is converted to Int and sent
                    // under "state".
                    var bindState =    (it.data!!.data as BindStateInfoBean).bindState
                    bindState?.let { state ->
                        var bindState = state.toInt()
                        var responseInfo: HashMap<String, Any> = HashMap()
                        responseInfo["state"] = bindState
                        browser?.jsAccessEntrace?.quickCallJs(
                            "appToH5",
                            GsonUtils.toJson(CommBusinessDataParse(it.functionCode, responseInfo))
                        )

                        CommonLogUtil.d("获取绑定状态 --" + bindState)
                    }
                }

            }
        }
    }


}
