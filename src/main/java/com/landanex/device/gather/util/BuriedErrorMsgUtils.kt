/*
 * Records app error reports in a local database and later uploads them in batches to a server.
 * Each public upload method gets a bean from getBuriedErrorMsgBean, which holds app, user, time,
 * network and phone fields. The method then sets a scene tag, a sub-tag, the error fields and any
 * device fields, and hands the bean to saveBuriedErrorRecord. That method stores the bean as a
 * JSON row and, if no timer is pending, schedules the 5-second runnable on the main looper. Each
 * tick of the runnable calls uploadUseBuriedErrorMsg, which reads the current user's rows, sends
 * them in one request and deletes them on success. The timer stops itself when there are no rows
 * or no user id. The shared state is isStartTimer, isUploading, errorDbList and mDataList, all
 * held in this singleton.
 */
package com.landanex.device.gather.util

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.landanex.common.base.appContext
import com.landanex.common.bean.BuriedErrorMsgBean
import com.landanex.common.bean.DeviceInfoBean
import com.landanex.common.bean.PhoneInfoBean
import com.landanex.common.db.entity.BuriedError
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.gather.enums.BuriedErrorMsgType
import com.landanex.device.gather.enums.Scene1Type
import com.landanex.device.gather.enums.Scene2Type
import com.landanex.device.gather.network.apiService
import com.landanex.device.gather.network.buriedErrorMsgReport

/**
 * 文件描述: 应用错误分析统计点类
 */
object BuriedErrorMsgUtils {

    private val TAG: String = BuriedErrorMsgUtils::class.java.simpleName

    // 用于周期上传应用错误日志
    var mDataList: MutableList<BuriedErrorMsgBean> = arrayListOf()

    /**
     * Bound to the main looper, so the timer runnable, and therefore every upload attempt and
     * database query it makes, runs on the main thread. postDelayed and removeCallbacks must use
     * this same handler for the stop in removeError5SecondCallbacks to reach the pending runnable.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    // 是否已经开启了5秒上传日志功能，防止重复创建定时器
    private var isStartTimer: Boolean = false

    /**
     * Rows from the most recent query in uploadUseBuriedErrorMsg. onSuccess deletes exactly this
     * list. isUploading keeps later ticks from running a new query that would replace it before
     * the callback arrives.
     */
    private var errorDbList: List<BuriedError>? = null

    // True while an upload request is in flight; ticks skip the query until it completes.
    private var isUploading: Boolean = false

    /*--------------------------- 5秒应用错误信息上传代码 ------------------------------------------*/

    // 5秒定时器，每5秒上传一次
    private val error5SecondTimeout: Runnable = object : Runnable {
        // Re-posts itself every 5000 ms after each upload attempt, unless the upload call stopped
        // the timer. isStartTimer reads true whenever this runnable is pending.
        override fun run() {
            // The upload runs before the re-post check on purpose. uploadUseBuriedErrorMsg may
            // call removeError5SecondCallbacks and clear isStartTimer when no rows or no user id
            // remain, and the runnable then ends instead of re-posting itself.
            uploadUseBuriedErrorMsg()
            if (isStartTimer) {
                // Re-posts itself, so uploads repeat every 5000 ms for as long as the flag stays
                // true. A tick that skips because the device is offline or a request is in flight
                // still re-posts.
                mHandler.postDelayed(this, 5000)
            }
        }
    }

    // 移除5秒定时器
    private fun removeError5SecondCallbacks() {
        // The flag must be cleared together with the removal, otherwise saveBuriedErrorRecord
        // would think the timer is still running and never schedule it again for new records.
        isStartTimer = false
        mHandler.removeCallbacks(error5SecondTimeout)
    }

    // 封装有关公共参数也节点信息的收集
    private fun getBuriedErrorMsgBean(): BuriedErrorMsgBean {
        // 1.判断是否授权了读取手机状态（避免未授权而拿不到参数）
        if (CacheUtil.firstUsersOperateState) {
            // 2.手机属性信息对象
            val phoneInfoBean = PhoneInfoBean(
                SystemUtil.getSystemModel(),
                SystemUtil.getDeviceBrand(),
                ScreenUtils.getScreenWidth().toString() + "x" + ScreenUtils.getScreenHeight(),
                SystemUtil.getDeviceAndroidVersion(),
                DeviceUtils.getSDKVersionName(),
            )
            // 3.判断网络是否连接
            if (NetworkUtils.isConnected()) {
                // Reached only when phone-state access is marked as granted and the device is
                // connected. The network type is the enum name from NetworkUtils. The signal field
                // is picked in order: on mobile data it is SystemUtil's stored mobile signal (set
                // by init), on Wi-Fi it is the current RSSI, and otherwise it is the fixed "not on
                // mobile or Wi-Fi" text. The phone info is passed as a JSON string.
                return BuriedErrorMsgBean(
                    AppUtils.getAppName(),
                    AppUtils.getAppVersionCode(),
                    AppUtils.getAppVersionName(),
                    UserInfoUtils.get().getPhonenNmber(),
                    UserInfoUtils.get().getUserId(),
                    DateUtils.getDateNow(),
                    "Android-" + SystemUtil.getDeviceAndroidVersion(),
                    NetworkUtils.getNetworkType().name,
                    if (NetworkUtils.isMobileData()) // 移动网络下
                        SystemUtil.getMobileNetworkSignal()
                    else if (NetworkUtils.isWifiConnected()) // wifi网络下
                        com.landanex.common.utils.NetworkUtils.getCurrentNetworkRssi(appContext)
                    else "没有打开移动网络和Wifi",
                    GsonUtils.toJson(phoneInfoBean)
                )
            }
            // Granted but not connected: the network type and signal fields both hold the fixed
            // "not on mobile or Wi-Fi" text, and the phone info JSON is still included.
            return BuriedErrorMsgBean(
                AppUtils.getAppName(),
                AppUtils.getAppVersionCode(),
                AppUtils.getAppVersionName(),
                UserInfoUtils.get().getPhonenNmber(),
                UserInfoUtils.get().getUserId(),
                DateUtils.getDateNow(),
                "Android-" + SystemUtil.getDeviceAndroidVersion(),
                "没有打开移动网络和Wifi",
                "没有打开移动网络和Wifi",
                GsonUtils.toJson(phoneInfoBean)
            )
        } else {
            // Not granted: uses the nine-argument constructor, so no phone info JSON is attached.
            // The field that other branches fill with "Android-" plus the OS version holds the
            // "cannot get without authorization" text instead. The user phone number and user id
            // are still read here.
            return BuriedErrorMsgBean(
                AppUtils.getAppName(),
                AppUtils.getAppVersionCode(),
                AppUtils.getAppVersionName(),
                UserInfoUtils.get().getPhonenNmber(),
                UserInfoUtils.get().getUserId(),
                DateUtils.getDateNow(),
                "未授权无法获取",
                "没有打开移动网络和Wifi",
                "没有打开移动网络和Wifi"
            )
        }
    }

    // 获取设备信息
    fun getDeviceInfo(
        bluetoothName: String, deviceMac: String, rssi: Int, jumpPage: String, deviceClass: String,
        deviceSn: String, deviceType: String, brandCategoryName: String, productGeneraVersionName: String
    ): String {
        // Packs the nine arguments, in the order given, into a DeviceInfoBean and returns its
        // JSON. Nothing in this method stores or uploads the result; the caller decides where the
        // string goes.
        val deviceInfoBean = DeviceInfoBean(
            bluetoothName,
            deviceMac,
            rssi,
            jumpPage,
            deviceClass,
            deviceSn,
            deviceType,
            brandCategoryName,
            productGeneraVersionName
        )
        return GsonUtils.toJson(deviceInfoBean)
    }

    /* ------------------------------------记录应用使用错误------------------------------------- */
    fun init() {
        // 获取移动网络信号强度
        SystemUtil.setMobileNetworkSignal(appContext)
    }

    // 获取调用方法的路径
    fun printMethodPath(): String {
        // A new Exception's stack trace starts at this method: element 0 is printMethodPath itself
        // and element 1 is the method that called it. The labels in the built string therefore
        // describe this method and its direct caller. Both indexes need at least two frames, which
        // exist whenever another method calls this one.
        val stackTraceElements = Exception().stackTrace
        val methodName =
            ("调用者上级类名———>：" + stackTraceElements[0].className + "；"
                    + "调用者上级的上级类名———>：" + stackTraceElements[1].className + "；"
                    + "调用者上级的方法名———>：" + stackTraceElements[0].methodName + "；"
                    + "调用者上级的上级方法名———>：" + stackTraceElements[1].methodName + "；"
                    + "当前方法行号———>：" + stackTraceElements[0].lineNumber + "；"
                    + "调用方法行号———>：" + stackTraceElements[1].lineNumber)
        // Returns a single line with class names, method names and line numbers, joined with
        // full-width semicolons; uploadDeviceHardwareInfoErrorMsg puts it in front of its
        // errDetail.
        return methodName
    }

    // 开启5秒提取应用日志任务
    fun startReportUseErrorTask() {
        // Unlike saveBuriedErrorRecord, this does not check isStartTimer before posting; it sets
        // the flag and schedules the first tick 5000 ms later. Records saved while the flag is
        // true will not schedule another tick.
        isStartTimer = true
        mHandler.postDelayed(error5SecondTimeout, 5000)
    }

    /*------------------------- 不涉及设备的应用错误信息上传统计 --------------------------*/
    // -------------------- 101登录
    fun uploadObsErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Every scene method starts from a fresh bean, so the time, network state and user fields
        // are captured at the moment of the error. The tag and subTag are the desc strings of
        // Scene1Type and Scene2Type entries, and the record is only queued locally: nothing is
        // sent until a timer tick.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_101.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_205.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadOneKeyLoginErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Same scene tag as uploadObsErrorMsg; only the Scene2Type sub-tag differs, here
        // SCENE2_TYPE_201 instead of 205.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_101.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_201.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadWeChatLoginErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Scene 101 with sub-tag SCENE2_TYPE_202; the caller supplies all three error fields.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_101.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_202.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    /**
     * Only the detail comes from the caller. The code and message are fixed to
     * BuriedErrorMsgType.TYPE_ERROR_1001's type and desc, so every record from this method shares
     * one code.
     */
    fun uploadWxErrorMsg(errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_101.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_204.desc
        buriedErrorMsgBean.errCode = BuriedErrorMsgType.TYPE_ERROR_1001.type
        buriedErrorMsgBean.errMsg = BuriedErrorMsgType.TYPE_ERROR_1001.desc
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    /**
     * Same pattern as uploadWxErrorMsg, but with sub-tag SCENE2_TYPE_203 and the fixed code and
     * message of TYPE_ERROR_1002.
     */
    fun uploadJkyyErrorMsg(errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_101.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_203.desc
        buriedErrorMsgBean.errCode = BuriedErrorMsgType.TYPE_ERROR_1002.type
        buriedErrorMsgBean.errMsg = BuriedErrorMsgType.TYPE_ERROR_1002.desc
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    // ---------------102
    fun uploadOperationConfigErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // First of the scene 102 methods; they differ only in sub-tag (208 here, then 207, 206,
        // 209 and 2010).
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_102.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_208.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadParamsErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_102.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_207.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadConfigFileErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_102.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_206.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadAppCheckErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_102.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_209.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadAdvertisementErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_102.desc
        // Sub-tag is SCENE2_TYPE_2010, a separate enum entry from SCENE2_TYPE_201 used for the
        // one-key login record.
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2010.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    // ---------------103登录请求状态
    fun uploadVerificationCodeErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Scene 103 methods use sub-tags 2011, 2013 and 2012 respectively; the error fields are
        // copied from the caller unchanged.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_103.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2011.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadUserLogOutErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_103.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2013.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadLoginErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_103.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2012.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    // -------------------- 104用户信息
    fun uploadUserInfoErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Scene 104 methods differ only in sub-tag: 2015 here and 2014 in
        // uploadUpdateUserInfoErrorMsg.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_104.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2015.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadUpdateUserInfoErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_104.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2014.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    // -----------------------105设备状态
    fun uploadDeviceNoSearchErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Scene 105 with sub-tag 2019; no device fields are set, so devName and devInfo keep
        // whatever defaults the bean has.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_105.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2019.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadDeviceScanErrorMsg(scanType: Int = 0, errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_105.desc
        // Only scanType 1 selects SCENE2_TYPE_2016. Every other value, including the default 0,
        // selects SCENE2_TYPE_2017; for example 2 also gives 2017.
        if (scanType == 1) {
            buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2016.desc
        } else {
            buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2017.desc
        }
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadAppointDeviceSearchErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_105.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2018.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadDeviceBindErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_105.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2021.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    /**
     * The device name, firmware version and device info default to "" and are always written to
     * the bean, so a call without them stores empty strings there.
     */
    fun uploadDeviceDisconnectErrorMsg(
        bleName: String = "", firmwareVer: String = "", devInfo: String = "",
        errCode: String, errMsg: String, errDetail: String, blueSignal: String? = ""
    ) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_105.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2022.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.devSysVerName = firmwareVer
        buriedErrorMsgBean.devInfo = devInfo
        // blueSignal is copied only when it is non-empty. With the default "" or with null, the
        // bean keeps the signal value it got when it was created.
        if (StringUtils.isNotEmpty(blueSignal)) {
            buriedErrorMsgBean.blueSignal = blueSignal!!
        }
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadDeviceConnectErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_105.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2020.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    /**
     * Sits among the scene 105 methods but tags its record with SCENE1_TYPE_106 and sub-tag 2024,
     * so reports group it under 106.
     */
    fun uploadDeviceHardwareInfoErrorMsg(
        bleName: String = "", firmwareVer: String = "", devInfo: String = "",
        errCode: String, errMsg: String, errDetail: String
    ) {
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_106.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2024.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        // The stack prefix is taken inside this method. Frame 1 is therefore
        // uploadDeviceHardwareInfoErrorMsg itself, not the code that reported the error. The
        // stored detail looks like "<path text>：<errDetail>".
        buriedErrorMsgBean.errDetail = printMethodPath() + "：" + errDetail
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.devSysVerName = firmwareVer
        buriedErrorMsgBean.devInfo = devInfo
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    // ----------------------------106设备操作
    fun uploadDeviceTensErrorMsg(
        bleName: String = "", firmwareVer: String = "", devInfo: String = "",
        errCode: String, errMsg: String, errDetail: String
    ) {
        // The remaining scene 106 methods take their sub-tags from the TYPE_ERROR_20xx entries of
        // Scene2Type (2031 here) rather than the SCENE2_TYPE_ ones.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_106.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2031.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.devSysVerName = firmwareVer
        buriedErrorMsgBean.devInfo = devInfo
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadS7OTADataErrorMsg(errCode: String, errMsg: String, errDetail: String, bleName: String, devInfo: String) {
        // Tagged with scene 111 and sub-tag 2037. There is no firmware argument, so devSysVerName
        // is left at the bean's default.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_111.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2037.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.devInfo = devInfo
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadFactoryProtocolErrorMsg(
        bleName: String = "", firmwareVer: String = "", devInfo: String = "",
        errCode: String, errMsg: String = "", errDetail: String
    ) {
        // errMsg is the only error field with a default (""). This method uses sub-tag
        // TYPE_ERROR_2030, the same sub-tag as uploadRecipeInfoErrorMsg, but with scene 110
        // instead of 106, so only the tag tells the two apart.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_110.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2030.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.devSysVerName = firmwareVer
        buriedErrorMsgBean.devInfo = devInfo
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadNotifyDeviceErrorMsg(devInfo: String = "", errCode: String, errMsg: String, errDetail: String) {
        // Sets only devInfo among the device fields; the device name and firmware version keep the
        // bean's defaults.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_106.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2027.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.devInfo = devInfo
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadDelDeviceErrorMsg(devInfo: String = "", errCode: String, errMsg: String, errDetail: String) {
        // Same shape as uploadNotifyDeviceErrorMsg, with sub-tag TYPE_ERROR_2026.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_106.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2026.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.devInfo = devInfo
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadFirmwareUpdateErrorMsg(
        bleName: String = "", firmwareVer: String = "", devInfo: String = "",
        errCode: String, errMsg: String, errDetail: String
    ) {
        // Scene 106, sub-tag 2025; all three device fields default to "" and are written even when
        // the caller leaves them empty.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_106.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2025.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.devSysVerName = firmwareVer
        buriedErrorMsgBean.devInfo = devInfo
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadR6SynDataErrorMsg(
        bleName: String = "", firmwareVer: String = "", devInfo: String = "",
        errCode: String, errMsg: String, errDetail: String
    ) {
        // Scene 106 with sub-tag SCENE2_TYPE_2023; it otherwise matches
        // uploadFirmwareUpdateErrorMsg field for field.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_106.desc
        buriedErrorMsgBean.subTag = Scene2Type.SCENE2_TYPE_2023.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.devSysVerName = firmwareVer
        buriedErrorMsgBean.devInfo = devInfo
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadRecipeInfoErrorMsg(
        bleName: String = "", firmwareVer: String = "", devInfo: String = "",
        errCode: String, errMsg: String, errDetail: String
    ) {
        // Shares sub-tag TYPE_ERROR_2030 with uploadFactoryProtocolErrorMsg; here the scene tag is
        // 106.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_106.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2030.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.devSysVerName = firmwareVer
        buriedErrorMsgBean.devInfo = devInfo
        // 保存本次错误记录
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    //-------------H5----------
    fun uploadH5ErrorMsg(subTag: String, errCode: String, errMsg: String, errDetail: String) {
        // The sub-tag is whatever string the caller passes, not an enum desc, so records from here
        // are grouped only by the caller's own labels under scene 107.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_107.desc
        buriedErrorMsgBean.subTag = subTag
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadCourseTrainBuriedErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Scene 108 with sub-tag 2028; no device fields.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_108.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2028.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadLocalLogErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Scene 109 with sub-tag 2029; the caller's detail is stored as given.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_109.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2029.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    //111S7
    fun uploadS7PairingErrorMsg(errCode: String, errMsg: String, errDetail: String, bleName: String, devInfo: String) {
        // Scene 111, sub-tag 2034. The device name and info are required here, unlike the
        // defaulted ones in the 105 and 106 methods.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_111.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2034.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.devInfo = devInfo
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadNewConnErrorMsg(
        errCode: String,
        errMsg: String,
        errDetail: String,
        bleName: String,
        devInfo: String
    ) {
        // Scene 112 with sub-tag 2035; the device name and info are required parameters.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_112.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2035.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.devInfo = devInfo
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadNewCmdTimeOutErrorMsg(
        errCode: String,
        errMsg: String,
        errDetail: String,
        bleName: String,
        devInfo: String,
        rssiStr: String = "",
    ) {
        // Scene 113, sub-tag 2033. blueSignal is overwritten even when rssiStr is the default "".
        // uploadDeviceDisconnectErrorMsg instead keeps the existing value when its signal argument
        // is empty.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_113.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2033.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.devInfo = devInfo
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.errDetail = errDetail
        buriedErrorMsgBean.blueSignal = rssiStr
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadDeviceGatherErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Scene 114 with sub-tag 2039 and no device fields.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_114.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2039.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadNewEcgDataErrorMsg(errCode: String, errMsg: String, errDetail: String) {
        // Scene 111 like the S7 methods, with sub-tag 2038, but it takes no device name or info.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_111.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2038.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    fun uploadNewHealthyDataErrorMsg(
        errCode: String,
        errMsg: String,
        errDetail: String,
        bleName: String,
        devInfo: String
    ) {
        // Scene 111 with sub-tag 2036; the device info and name come from the caller.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_111.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2036.desc
        buriedErrorMsgBean.errCode = errCode
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.devInfo = devInfo
        buriedErrorMsgBean.devName = bleName
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    // 同步休眠设备离线数据失败
    fun uploadSyncSleepDeviceOffLineDataErrorMsg(errMsg: String, errDetail: String) {
        // The error code is not a parameter: it is the type of the same Scene2Type entry
        // (TYPE_ERROR_2040) whose desc is used as the sub-tag.
        val buriedErrorMsgBean = getBuriedErrorMsgBean()
        buriedErrorMsgBean.tag = Scene1Type.SCENE1_TYPE_115.desc
        buriedErrorMsgBean.subTag = Scene2Type.TYPE_ERROR_2040.desc
        buriedErrorMsgBean.errCode = Scene2Type.TYPE_ERROR_2040.type
        buriedErrorMsgBean.errMsg = errMsg
        buriedErrorMsgBean.errDetail = errDetail
        saveBuriedErrorRecord(buriedErrorMsgBean)
    }

    /*----------------------------  应用错误信息上传到本地数据库 -----------------------------------*/

    // 将应用错误信息存入到数据库
    private fun saveBuriedErrorRecord(buriedErrorMsgBean: BuriedErrorMsgBean) {
        // Records whose bean has an empty userId are dropped: nothing is stored and the timer is
        // not started. This matches uploadUseBuriedErrorMsg, which can only query rows for a
        // logged-in user.
        if (StringUtils.isEmpty(buriedErrorMsgBean.userId)) {
            return
        }
        // The stored userId is read again from UserInfoUtils rather than copied from the bean, so
        // it is the id at save time. recordTime is curTime parsed with the "yyyy-MM-dd HH:mm:ss"
        // pattern, and recordDate keeps the original string. errorJson holds the whole bean, and
        // the upload rebuilds the bean from this JSON.
        val mBuriedError = BuriedError().apply {
            userId = UserInfoUtils.get().getUserId()
            recordTime = DateUtils.parseLong(buriedErrorMsgBean.curTime, "yyyy-MM-dd HH:mm:ss")
            recordDate = buriedErrorMsgBean.curTime
            errorJson = GsonUtils.toJson(buriedErrorMsgBean)
        }
        // 1.防止相同信息重复上传
        if (CollectionUtils.isEmpty(AppUseErrorDbUtils.isBuriedErrorExist(mBuriedError))) {
            // 2.将本次应用错误信息上传数据库
            AppUseErrorDbUtils.saveBuriedErrorRecord(mBuriedError)
            // Only a new, non-duplicate row can start the timer, and only when none is pending.
            // The first error after an idle period is sent about 5 seconds later, and errors
            // within that window join the same batch.
            if (!isStartTimer) {
                isStartTimer = true
                mHandler.postDelayed(error5SecondTimeout, 5000)
            }
        }
    }

    // 上传应用错误信息
    private fun uploadUseBuriedErrorMsg() {
        // Offline or with a request still in flight, this tick does nothing. isStartTimer stays
        // true, so the runnable tries again 5 seconds later.
        if (!NetworkUtils.isConnected() || isUploading) {
            return
        }
        // Without a logged-in user id nothing can be queried, so the else branch stops the timer
        // until a later save restarts it.
        if (StringUtils.isNotEmpty(UserInfoUtils.get().getUserId())) {
            // 1.从数据库中获取之前的应用错误日志
            errorDbList = AppUseErrorDbUtils.queryBuriedErrorList(UserInfoUtils.get().getUserId())
            // An empty result means every row has been uploaded, so the else branch stops the
            // timer. A later saveBuriedErrorRecord with a new row starts it again.
            if (CollectionUtils.isNotEmpty(errorDbList)) {
                // The list is cleared before refilling so the batch holds exactly the rows just
                // queried. For example, three stored rows give a three-item request, with each
                // errorJson turned back into a BuriedErrorMsgBean.
                mDataList.clear()
                errorDbList!!.forEach { item ->
                    // 2.json转列表
                    mDataList.add(GsonUtils.fromJson(item.errorJson, BuriedErrorMsgBean::class.java))
                }
                // 3.将应用错误日志上传服务器
                isUploading = true
                // The flag is set just before the request, and the whole batch goes in one call
                // built from mDataList. Because isUploading blocks the next query, mDataList and
                // errorDbList are not cleared or replaced while this request is pending.
                requestAnywhere({ apiService.buriedErrorMsgReport(mDataList) },
                    object : NetWorkCallBack<Any?> {
                        // Deletes only the rows in errorDbList, the ones that were sent. Rows
                        // saved while the request was pending are not in that list, so they stay
                        // in the database and go out on a later tick.
                        override fun onSuccess(data: Any?) {
                            // 4.删除上传成功的错误日志
                            AppUseErrorDbUtils.delBuriedErrorRecord(errorDbList!!)
                            // Cleared after the delete, so the next tick's query cannot return the
                            // rows that were just uploaded.
                            isUploading = false
                        }

                        // Failures only end the in-flight round. The rows remain in the database
                        // and are sent again on the next tick.
                        override fun onFailure(code: Int, message: String?, throwable: Throwable?) { isUploading = false }
                    })
            } else {
                // Stopping here also clears isStartTimer, which lets the next saved record
                // schedule a fresh timer.
                removeError5SecondCallbacks()
            }
        } else {
            // Stopping here clears isStartTimer as well; rows already stored for a user wait until
            // a later save restarts the timer.
            removeError5SecondCallbacks()
        }
    }

}
