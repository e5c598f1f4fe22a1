/*
 * Turns device events and heartbeats from one connected device into tracking rows stored through
 * DevicePointCollectDbUtils. A single live DeviceCollectActionBean holds the current connection's
 * state. It is created by a Bluetooth-on event in updateDelay or by a connection failure in
 * updateRightNow, and it is cleared when a failure or disconnect is recorded. updateRightNow
 * clones the live bean and writes the clone at once. updateDelay queues clones in actionList, and
 * receiveHeartBeat first copies the latest device state onto the live bean and the queued clones,
 * then writes the clones. Every write goes through saveDeviceCollectData, and technique lookups
 * only run between open and close.
 */
package com.landanex.device.gather

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.landanex.common.base.appContext
import com.landanex.common.db.entity.DevicePointCollect
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DevicePointCollectDbUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.gather.bean.CommonRelation
import com.landanex.device.gather.bean.DeviceCollectActionBean
import com.landanex.device.gather.enums.BleDisconnectDeviceReasonType
import com.landanex.device.gather.enums.DeviceBurialPointActionId
import com.landanex.device.gather.enums.DeviceTechniqueModeType
import com.landanex.device.gather.enums.DeviceVoicePackageType
import com.landanex.device.gather.inter.IDeviceBurialPointCollect
import com.landanex.device.gather.util.DeviceGatherLogUtil
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * @Description: 设备埋点采集管理
 */
class DeviceBurialPointCollectManage : IDeviceBurialPointCollect {
    //技巧管理调用器
    private var mDeviceTechniqueHandleManage: DeviceTechniqueHandleManage? = null

    //当前设备采集数据
    private var mCollectActionBean: DeviceCollectActionBean? = null

    //异步更新列表
    private val actionList: CopyOnWriteArrayList<DeviceCollectActionBean> = CopyOnWriteArrayList()

    /**
     * 获取通用参数
     */
    private fun getCommonParam(): CommonRelation {
        // A fresh object is built on every call, so app version, phone brand, model, OS version,
        // user id and both time zone strings are read at the moment a row is written, not when the
        // device connected.
        val commonRelation = CommonRelation()
        commonRelation.av = AppUtils.getAppVersionName()
        //获取当前手机厂商
        commonRelation.ba = SystemUtil.getDeviceBrand()
        //获取当前手机型号
        commonRelation.md = SystemUtil.getSystemModel()
        commonRelation.os = SystemUtil.getDeviceAndroidVersion()
        commonRelation.uid = UserInfoUtils.get().getUserId()
        // The source is the fixed literal "app" for every row.
        commonRelation.source = "app"
        commonRelation.package_name = AppUtils.getAppPackageName()
        commonRelation.tz = DateUtils.getRawOffsetTimeZoneStr()
        commonRelation.tz_dst = DateUtils.getOffsetTimeZoneStr()
        return commonRelation
    }

    /**
     * 获取db设备采集数据
     */
    private fun getDbCollectData(
        deviceCollectActionBean: DeviceCollectActionBean,
        techniqueType: String
    ): DevicePointCollect {
        // Flattens the common parameters and the bean into one DevicePointCollect row;
        // getDbCollectData is called once per technique type by saveDeviceCollectData, so each
        // call re-reads the common parameters.
        val commonRelation = getCommonParam()
        val db = DevicePointCollect()
        db.ar = commonRelation.ar
        db.av = commonRelation.av
        db.ba = commonRelation.ba
        db.md = commonRelation.md
        db.os = commonRelation.os
        db.uid = commonRelation.uid
        db.source = commonRelation.source
        db.package_name = commonRelation.package_name
        db.tz = commonRelation.tz
        db.tz_dst = commonRelation.tz_dst
        db.action_id = deviceCollectActionBean.action_id
        db.bluetooth_name = deviceCollectActionBean.bluetooth_name
        db.change_type = deviceCollectActionBean.change_type
        db.connect_time = deviceCollectActionBean.connect_time
        db.device_id = deviceCollectActionBean.device_id
        db.device_name = deviceCollectActionBean.device_name
        db.device_type = deviceCollectActionBean.device_type
        db.fwv = deviceCollectActionBean.fwv
        db.hot_compress_1 = deviceCollectActionBean.hot_compress_1
        db.hwv = deviceCollectActionBean.hwv
        db.infrared = deviceCollectActionBean.infrared
        db.mac = deviceCollectActionBean.mac
        //当前是采集技巧的震动参数
        if (techniqueType == DeviceTechniqueModeType.VIBRATE_MODE.key) {
            db.mode_category_id = deviceCollectActionBean.vibrate_mode_category_id
            db.mode_id = deviceCollectActionBean.vibrateMode
            db.mode_name = deviceCollectActionBean.vibrateModeName
            db.special_flag = deviceCollectActionBean.vibrateModeSpecialFlag
            db.mode_type = DeviceTechniqueModeType.VIBRATE_MODE.key
        } else {
            db.mode_category_id = deviceCollectActionBean.pulse_mode_category_id
            db.mode_id = deviceCollectActionBean.pulseMode
            db.mode_name = deviceCollectActionBean.pulseModeName
            db.special_flag = deviceCollectActionBean.pulseModeSpecialFlag
            // Unlike the vibrate branch, mode_type is whatever key the caller passed, so pulse and
            // unknown rows are told apart only by this column.
            db.mode_type = techniqueType
        }
        db.model_id = deviceCollectActionBean.model_id
        db.trace_id = deviceCollectActionBean.trace_id
        db.pulse = deviceCollectActionBean.pulse
        db.reason = deviceCollectActionBean.reason
        db.remaining_duration = deviceCollectActionBean.remaining_duration
        db.vibrate = deviceCollectActionBean.vibrate
        db.signal = deviceCollectActionBean.signal
        db.sn = deviceCollectActionBean.sn
        db.ts = deviceCollectActionBean.ts
        db.volume = deviceCollectActionBean.volume
        db.electricity = deviceCollectActionBean.electricity
        db.device_run_status = deviceCollectActionBean.device_run_status
        db.voice_package = deviceCollectActionBean.voice_package
        db.auxiliary_heating = deviceCollectActionBean.auxiliary_heating
        db.connect_failed_errMsg = deviceCollectActionBean.connect_failed_errMsg
        db.connect_failed_errCode = deviceCollectActionBean.connect_failed_errCode
        db.ai_strength_min = deviceCollectActionBean.ai_strength_min
        db.ai_strength_max = deviceCollectActionBean.ai_strength_max
        db.protocolV = deviceCollectActionBean.protocolV
        db.mute = deviceCollectActionBean.mute
        // The bean's own tz and tz_dst, stamped in saveDeviceCollectData, go to the action_tz
        // columns, separate from the row-level tz and tz_dst taken from getCommonParam above.
        db.action_tz = deviceCollectActionBean.tz
        db.action_tz_dst = deviceCollectActionBean.tz_dst
        return db
    }

    /**
     * 获取TraceId
     */
    private fun getTraceId(deviceId: String, bluetoothName: String): String {
        // The trace id is the MD5 of a concatenation of the user id, the id from SystemUtil, a
        // device key and the current time in milliseconds. Including the millisecond time means
        // each connection gets its own id even for the same user and device.
        val userId = UserInfoUtils.get().getUserId()
        val androidId = SystemUtil.getIMEIDeviceId(appContext)
        // The device id is preferred. When it is empty the Bluetooth name takes its place; for
        // example, device id "" with Bluetooth name "B1" puts "B1" into the hash input.
        val uId: String = if (StringUtils.isNotEmpty(deviceId)) {
            deviceId
        } else {
            bluetoothName
        }
        val millis = System.currentTimeMillis()
        val mid = userId + androidId + uId + millis
        // The hex string is lowercased. Hex digits contain no letter that the default locale could
        // map differently, so the result does not vary by locale.
        return EncryptUtils.encryptMD5ToString(mid).lowercase(Locale.getDefault())
    }


    /**
     * 保存设备采集数据
     */
    private fun saveDeviceCollectData(deviceCollectActionBean: DeviceCollectActionBean) {
        // The time zone is stamped when the row is saved. Clones queued by updateDelay are saved
        // at a later heartbeat, so they carry the zone from that heartbeat, not from the moment of
        // the event.
        deviceCollectActionBean.tz = DateUtils.getRawOffsetTimeZoneStr()
        deviceCollectActionBean.tz_dst = DateUtils.getOffsetTimeZoneStr()
        // With neither technique id set, one row of unknown type is written. Otherwise one row is
        // written per non-empty technique, so a bean with both a pulse id and a vibrate id yields
        // two rows sharing action_id and ts.
        if (StringUtils.isEmpty(deviceCollectActionBean.pulseMode) && StringUtils.isEmpty(
                deviceCollectActionBean.vibrateMode
            )
        ) {
            //如果当前脉冲技巧id为空&震动技巧id为空
            val dbCollectData =
                getDbCollectData(deviceCollectActionBean, DeviceTechniqueModeType.UNKNOWN_TYPE.key)
            //判断数据库是否存在该数据
            val dbDeviceCollect =
                DevicePointCollectDbUtils.isDevicePointCollectExist(dbCollectData)
            // A row is inserted only when the existence query returns nothing. Which rows count as
            // a match is decided inside DevicePointCollectDbUtils, so saving the same data twice
            // adds a row only if that query misses it.
            if (CollectionUtils.isEmpty(dbDeviceCollect)) {
                DevicePointCollectDbUtils.saveDevicePointCollect(dbCollectData)
                DeviceGatherLogUtil.d("连接失败,数据入库--->${GsonUtils.toJson(dbCollectData)}")
            }
        } else {
            // The pulse and vibrate checks are two separate ifs rather than if/else, so both run
            // when both ids are present.
            if (StringUtils.isNotEmpty(deviceCollectActionBean.pulseMode)) {
                //数据入库
                val dbCollectData = getDbCollectData(
                    deviceCollectActionBean, DeviceTechniqueModeType.PULSE_MODE.key
                )
                //判断数据库是否存在该数据
                val dbDeviceCollect =
                    DevicePointCollectDbUtils.isDevicePointCollectExist(dbCollectData)
                if (CollectionUtils.isEmpty(dbDeviceCollect)) {
                    //不存在,新增
                    DevicePointCollectDbUtils.saveDevicePointCollect(dbCollectData)
                    DeviceGatherLogUtil.d("脉冲采集数据入库--->${GsonUtils.toJson(dbCollectData)}")
                }
            }
            // Same insert-if-absent step as the pulse branch, but the row carries the vibrate
            // technique fields.
            if (StringUtils.isNotEmpty(deviceCollectActionBean.vibrateMode)) {
                //数据入库
                val dbCollectData = getDbCollectData(
                    deviceCollectActionBean, DeviceTechniqueModeType.VIBRATE_MODE.key
                )
                //判断数据库是否存在该数据
                val dbDeviceCollect =
                    DevicePointCollectDbUtils.isDevicePointCollectExist(dbCollectData)
                if (CollectionUtils.isEmpty(dbDeviceCollect)) {
                    DevicePointCollectDbUtils.saveDevicePointCollect(dbCollectData)
                    DeviceGatherLogUtil.d("振动采集数据入库--->${GsonUtils.toJson(dbCollectData)}")
                }
            }
        }
        //如果当前是蓝牙开启
        //如果当前是蓝牙关闭
        //如果当前是充电启动
        //如果是连接失败
        if (deviceCollectActionBean.action_id == DeviceBurialPointActionId.ACTION_BLUETOOTH_ON.key
            || deviceCollectActionBean.action_id == DeviceBurialPointActionId.ACTION_BLUETOOTH_OFF.key
            || deviceCollectActionBean.action_id == DeviceBurialPointActionId.ACTION_DEVICE_RECHARGING.key
            || deviceCollectActionBean.action_id == DeviceBurialPointActionId.ACTION_CONNECT_FAILED.key
        ) {
            //触发设备埋点单次上报
            DeviceGatherLogUtil.d("触发设备埋点单次上报---->${deviceCollectActionBean.action_id}")
            // Only Bluetooth-on, Bluetooth-off, recharging and connect-failed actions start an
            // immediate single upload. This runs after the inserts above, and it still runs when
            // the existence check skipped every insert.
            DeviceBurialPointUploadManage.get().startSingleUploadTask()
        }
    }

    /**
     * 转换成string类型信号
     */
    private fun strSignal(signal: String): String {
        // An empty input gives an empty string, and the JSON parser is never called.
        if (StringUtils.isEmpty(signal)) return ""
        // The input is parsed as a JSON integer array, so the caller must pass text such as
        // "[-60,-85]".
        val intList: IntArray = GsonUtils.fromJson(signal, IntArray::class.java)
        val stringBuffer = StringBuffer()
        // The numbers are joined with commas and no brackets or spaces. For example, [-60,-85,-90]
        // becomes "-60,-85,-90", which is the format that updateRightNow later splits on commas.
        intList.forEachIndexed { index, i ->
            if (index == 0) {
                stringBuffer.append(i.toString())
            } else stringBuffer.append(",$i")
        }
        return stringBuffer.toString()
    }


    /**
     * 关闭
     */
    override fun close() {
        // Once the manager reference is dropped, install and uninstall technique events return
        // early, heartbeats can no longer look up technique names, and Bluetooth-on skips
        // preloading.
        mDeviceTechniqueHandleManage = null
    }

    /**
     * 开启
     */
    override fun open() {
        // Takes the shared DeviceTechniqueHandleManage instance. open must run before technique
        // events for those events to be recorded.
        mDeviceTechniqueHandleManage = DeviceTechniqueHandleManage.get()
    }


    /**
     * 实时上报
     * 1.连接失败
     * 2.蓝牙关闭
     * 3.安装脉冲种子
     * 4.卸载脉冲种子
     * 5.安装震动种子
     * 6.卸载震动种子
     * 7.持续充电
     * 8.AI强度
     */
    override fun updateRightNow(params: Map<String, Any>) {
        // Every call must carry "actionId" as a String. A missing key or another type makes the
        // cast throw before any branch runs.
        val actionId = params["actionId"] as String
        // When a connection attempt has already created the live bean, the failure row reuses its
        // trace id. When there is no bean, for a failure before any connection, a new bean and
        // trace id are made from the ids in params.
        if (actionId == DeviceBurialPointActionId.ACTION_CONNECT_FAILED.key) {
            //连接失败
            if (null == mCollectActionBean) {
                //没有连接过直接连接失败....
                mCollectActionBean = DeviceCollectActionBean();
                // The failure path requires "bluetoothName" and "deviceId" as Strings; these two
                // fields and the trace id are set only when a new bean is made.
                mCollectActionBean!!.bluetooth_name = (params["bluetoothName"] as String)
                mCollectActionBean!!.device_id = (params["deviceId"] as String)
                //生成当前设备traceId
                mCollectActionBean!!.trace_id =
                    getTraceId(mCollectActionBean!!.device_id, mCollectActionBean!!.bluetooth_name)
            }
            // These connection details overwrite the live bean whether it was just created or came
            // from Bluetooth-on. The keys must be present with the cast types, and connectTime
            // must be a Long.
            mCollectActionBean!!.model_id = params["deviceModel"] as String
            mCollectActionBean!!.device_name = params["deviceName"] as String
            mCollectActionBean!!.mac = params["deviceMac"] as String
            mCollectActionBean!!.device_type = params["deviceType"] as String
            mCollectActionBean!!.connect_time = params["connectTime"] as Long
            // Signal, error message and error code are set only on the clone, so the live bean
            // keeps its earlier signal list. The bean is discarded right after anyway.
            val clone = mCollectActionBean!!.clone()
            clone.signal = strSignal(params["deviceSignal"] as String)
            clone.action_id = actionId
            clone.change_type = params["changeType"] as String
            // The event time is taken here, at the moment of the failure, and not when the row is
            // written.
            clone.ts = System.currentTimeMillis()
            clone.connect_failed_errMsg = params["errorMsg"] as String
            clone.connect_failed_errCode = params["errCode"] as String
            //数据入库或者上报
            saveDeviceCollectData(clone)
            // Clearing the bean means the next Bluetooth-on or failure starts a new bean with a
            // new trace id.
            mCollectActionBean = null
        } else if (actionId == DeviceBurialPointActionId.ACTION_BLUETOOTH_OFF.key) {
            // A disconnect with no live connection is ignored, and nothing is written.
            if (null == mCollectActionBean) return
            // "reason" must be an Int. A positive value is stored as given, while zero or a
            // negative value makes the code infer a reason from the signal history.
            val disconnectedReason = params["reason"] as Int
            //如果有断连原因优先用断连原因,没有走处理
            if (disconnectedReason <= 0) {
                //判断当前连接时信号强度
                if (StringUtils.isNotEmpty(mCollectActionBean?.signal)) {
                    // The stored signal is the comma-joined string written by strSignal or
                    // syncDeviceSignal. Each entry is parsed with toInt, so a non-integer entry
                    // would throw.
                    val signalArray = mCollectActionBean!!.signal.split(",")
                    val value = mutableListOf<Int>()
                    //收集信号强度绝对值大于82的值,最多3个
                    kotlin.run out@{
                        signalArray.forEach {
                            // Example: "-70,-85,-90,-60,-88" collects -85, -90 and -88, and the
                            // loop stops at -88 with three values, giving the weak-signal reason.
                            // "-70,-85,-60" collects only -85 and falls to the unknown reason.
                            if (abs(it.toInt()) > 82) {
                                value.add(it.toInt())
                            }
                            if (value.size >= 3) return@out
                        }
                    }
                    // Three or more readings whose absolute value is above 82 select the
                    // weak-signal reason; fewer select the unknown reason.
                    if (value.size >= 3) {
                        //当前设备信号较弱
                        val reason = BleDisconnectDeviceReasonType.DEVICE_WEAK_SIGNAL.key
                        val clone = mCollectActionBean!!.clone()
                        clone.action_id = actionId
                        clone.reason = reason
                        clone.change_type = params["changeType"] as String
                        clone.ts = System.currentTimeMillis()
                        //数据入库或者上报
                        saveDeviceCollectData(clone)
                    } else {
                        val reason = BleDisconnectDeviceReasonType.DEVICE_UNKNOWN.key
                        val clone = mCollectActionBean!!.clone()
                        clone.action_id = actionId
                        clone.reason = reason
                        clone.change_type = params["changeType"] as String
                        clone.ts = System.currentTimeMillis()
                        //数据入库或者上报
                        saveDeviceCollectData(clone)
                    }
                } else {
                    // With no signal history at all, the reason is recorded as unknown.
                    val reason = BleDisconnectDeviceReasonType.DEVICE_UNKNOWN.key
                    val clone = mCollectActionBean!!.clone()
                    clone.action_id = actionId
                    clone.reason = reason
                    clone.change_type = params["changeType"] as String
                    clone.ts = System.currentTimeMillis()
                    //数据入库或者上报
                    saveDeviceCollectData(clone)
                }
            } else {
                // A positive reason from the caller takes priority over any inference from the
                // signal.
                val clone = mCollectActionBean!!.clone()
                clone.action_id = actionId
                clone.reason = disconnectedReason
                clone.change_type = params["changeType"] as String
                clone.ts = System.currentTimeMillis()
                //数据入库或者上报
                saveDeviceCollectData(clone)
            }
            // The live bean is cleared on every disconnect path, so later heartbeats and events
            // are ignored until a new connection creates a bean.
            mCollectActionBean = null
        } else if (actionId == DeviceBurialPointActionId.ACTION_INSTALL_PULSE_HAND_METHOD.key || actionId == DeviceBurialPointActionId.ACTION_UNINSTALL_PULSE_HAND_METHOD.key) {
            // Technique install and uninstall events need both a live connection and an open
            // technique manager; otherwise they are dropped without writing anything.
            mCollectActionBean ?: return
            mDeviceTechniqueHandleManage ?: return
            // "modeIdList" must be an ArrayList of String ids; the cast is unchecked, so a wrong
            // element type would only fail later, where an element is used.
            val mode_id_list = params["modeIdList"] as ArrayList<String>
            // The techniques are looked up by the connected device's model id and the listed mode
            // ids.
            val techniqueList =
                mDeviceTechniqueHandleManage?.getDeviceTechniqueList(mCollectActionBean!!.model_id,mode_id_list)
            val pulseCategoryId: StringBuffer = StringBuffer()
            val pulseModeId: StringBuffer = StringBuffer()
            val pulseModeName: StringBuffer = StringBuffer()
            val pulseSpecialFlag: StringBuffer = StringBuffer()
            // Each field is joined with "|" in list order, with no leading separator. For example,
            // two techniques with category ids "3" and "5" give "3|5", and their names and flags
            // are joined the same way.
            techniqueList?.forEachIndexed { index, allDeviceClassifyAndTechnique ->
                if (index == 0) {
                    pulseCategoryId.append(allDeviceClassifyAndTechnique.categoryId)
                    pulseModeId.append(allDeviceClassifyAndTechnique.recipeId)
                    pulseModeName.append(allDeviceClassifyAndTechnique.name)
                    pulseSpecialFlag.append(allDeviceClassifyAndTechnique.specialFlag)
                } else {
                    pulseCategoryId.append("|${allDeviceClassifyAndTechnique.categoryId}")
                    pulseModeId.append("|${allDeviceClassifyAndTechnique.recipeId}")
                    pulseModeName.append("|${allDeviceClassifyAndTechnique.name}")
                    pulseSpecialFlag.append("|${allDeviceClassifyAndTechnique.specialFlag}")
                }
            }
            // A null or empty lookup result writes nothing.
            if (CollectionUtils.isNotEmpty(techniqueList)) {
                val clone = mCollectActionBean!!.clone()
                // The joined lists replace the clone's pulse fields only when the live bean
                // already has a pulse mode, usually set by a heartbeat. Otherwise the clone keeps
                // its empty pulse fields, and with no vibrate mode either, saveDeviceCollectData
                // writes an unknown-type row. The live bean itself is never given the joined
                // lists.
                if (StringUtils.isNotEmpty(mCollectActionBean!!.pulseMode)){
                    clone.pulse_mode_category_id = pulseCategoryId.toString()
                    clone.pulseMode = pulseModeId.toString()
                    clone.pulseModeName = pulseModeName.toString()
                    clone.pulseModeSpecialFlag = pulseSpecialFlag.toString()
                }
                clone.action_id = actionId
                clone.change_type = params["changeType"] as String
                clone.ts = System.currentTimeMillis()
                //数据入库或者上报
                saveDeviceCollectData(clone)
            }
        } else if (actionId == DeviceBurialPointActionId.ACTION_INSTALL_VIBRATE_HAND_METHOD.key || actionId == DeviceBurialPointActionId.ACTION_UNINSTALL_VIBRATE_HAND_METHOD.key) {
            // This mirrors the pulse branch for vibrate techniques, with the same two early
            // returns.
            mCollectActionBean ?: return
            mDeviceTechniqueHandleManage ?: return
            val mode_id_list = params["modeIdList"] as ArrayList<String>
            val techniqueList =
                mDeviceTechniqueHandleManage?.getDeviceTechniqueList(mCollectActionBean!!.model_id,mode_id_list)
            val vibrateCategoryId: StringBuffer = StringBuffer()
            val vibrateModeId: StringBuffer = StringBuffer()
            val vibrateModeName: StringBuffer = StringBuffer()
            val vibrateSpecialFlag: StringBuffer = StringBuffer()
            // Vibrate category, id, name and flag are joined with "|" in the same order as the
            // lookup result.
            techniqueList?.forEachIndexed { index, allDeviceClassifyAndTechnique ->
                if (index == 0) {
                    vibrateCategoryId.append(allDeviceClassifyAndTechnique.categoryId)
                    vibrateModeId.append(allDeviceClassifyAndTechnique.recipeId)
                    vibrateModeName.append(allDeviceClassifyAndTechnique.name)
                    vibrateSpecialFlag.append(allDeviceClassifyAndTechnique.specialFlag)
                } else {
                    vibrateCategoryId.append("|${allDeviceClassifyAndTechnique.categoryId}")
                    vibrateModeId.append("|${allDeviceClassifyAndTechnique.recipeId}")
                    vibrateModeName.append("|${allDeviceClassifyAndTechnique.name}")
                    vibrateSpecialFlag.append("|${allDeviceClassifyAndTechnique.specialFlag}")
                }
            }
            if (CollectionUtils.isNotEmpty(techniqueList)) {
                val clone = mCollectActionBean!!.clone()
                // The joined vibrate lists go onto the clone only when the live bean already has a
                // vibrate mode; otherwise the clone's vibrate fields stay as they are on the live
                // bean.
                if (StringUtils.isNotEmpty(mCollectActionBean!!.vibrateMode)){
                    clone.vibrate_mode_category_id = vibrateCategoryId.toString()
                    clone.vibrateMode = vibrateModeId.toString()
                    clone.vibrateModeName = vibrateModeName.toString()
                    clone.vibrateModeSpecialFlag = vibrateSpecialFlag.toString()
                }
                clone.action_id = actionId
                clone.change_type = params["changeType"] as String
                clone.ts = System.currentTimeMillis()
                //数据入库或者上报
                saveDeviceCollectData(clone)
            }
        } else if (actionId == DeviceBurialPointActionId.ACTION_DEVICE_RECHARGING.key) {
            //持续充电
            mCollectActionBean ?: return
            // The run status is set on the clone only, so the live bean keeps its previous status
            // until a heartbeat reports one. Because the action is recharging, saving also starts
            // a single upload.
            val clone = mCollectActionBean!!.clone()
            clone.action_id = actionId
            clone.change_type = params["changeType"] as String
            // "deviceRunStatus" must be present as an Int on this path.
            clone.device_run_status = params["deviceRunStatus"] as Int
            clone.ts = System.currentTimeMillis()
            //数据入库或者上报
            saveDeviceCollectData(clone)
        } else if (actionId == DeviceBurialPointActionId.ACTION_AI_STRENGTH.key) {
            // Unlike recharging, the AI strength bounds are written onto the live bean, so later
            // clones and flushed queue entries carry them too. Either bound may be missing, and a
            // missing bound is left unchanged.
            mCollectActionBean ?: return
            if (params.containsKey("ai_strength_min")) {
                mCollectActionBean!!.ai_strength_min = (params["ai_strength_min"] as Int)
            }
            if (params.containsKey("ai_strength_max")) {
                mCollectActionBean!!.ai_strength_max = (params["ai_strength_max"] as Int)
            }
            val clone = mCollectActionBean!!.clone()
            clone.action_id = actionId
            clone.change_type = params["changeType"] as String
            clone.ts = System.currentTimeMillis()
            //数据入库或者上报
            saveDeviceCollectData(clone)
        }
    }

    /**
     * 定时上报
     * 1.电量上报
     * 2.运行状态
     * 3.脉冲模式
     * 4.震动模式
     * 5.脉冲档位
     * 6.震动档位
     * 7.红外档位
     * 8.热压档位
     * 9.辅助加热
     * 10.语音包类型
     * 11.剩余时长
     * 12.音量大小
     * 13.mute
     */
    override fun receiveHeartBeat(params: Map<String, Any>) {
        // Heartbeats without a live connection are ignored. Each key is optional, and only the
        // keys that are present overwrite the live bean.
        mCollectActionBean ?: return
        if (params.containsKey("pulseMode")) {
            // When "pulseMode" is present, "pulseModeName" must be present too, as a String. A
            // non-empty name means all four pulse fields, including category id and flag, come
            // from params. An empty name triggers a lookup by model and mode id, and if that
            // lookup returns null the fields are left unchanged.
            if (StringUtils.isNotEmpty(params["pulseModeName"] as String)) {
                mCollectActionBean!!.pulse_mode_category_id = (params["pulseCategoryId"] as String)
                mCollectActionBean!!.pulseModeSpecialFlag = (params["pulseSpecialFlag"] as String)
                mCollectActionBean!!.pulseMode = (params["pulseMode"] as String)
                mCollectActionBean!!.pulseModeName = (params["pulseModeName"] as String)
            } else if (mDeviceTechniqueHandleManage != null) {
                val deviceTechnique = mDeviceTechniqueHandleManage!!.getDeviceTechnique(
                    mCollectActionBean!!.model_id, params["pulseMode"] as String
                )
                if (null != deviceTechnique) {
                    mCollectActionBean!!.pulse_mode_category_id = deviceTechnique.categoryId
                    // The technique's special flag is converted to a string, because the bean
                    // stores every technique field as text.
                    mCollectActionBean!!.pulseModeSpecialFlag = deviceTechnique.specialFlag.toString()
                    mCollectActionBean!!.pulseMode = deviceTechnique.recipeId
                    mCollectActionBean!!.pulseModeName = deviceTechnique.name
                }
            }
        }
        if (params.containsKey("vibrateMode")) {
            // This mirrors the pulse handling, and "vibrateModeName" must be present whenever
            // "vibrateMode" is.
            if (StringUtils.isNotEmpty(params["vibrateModeName"] as String)) {
                mCollectActionBean!!.vibrate_mode_category_id =
                    (params["vibrateCategoryId"] as String)
                mCollectActionBean!!.vibrateModeSpecialFlag = (params["vibrateSpecialFlag"] as String)
                mCollectActionBean!!.vibrateMode = (params["vibrateMode"] as String)
                mCollectActionBean!!.vibrateModeName = (params["vibrateModeName"] as String)
            } else if (mDeviceTechniqueHandleManage != null) {
                val deviceTechnique = mDeviceTechniqueHandleManage!!.getDeviceTechnique(
                    mCollectActionBean!!.model_id, params["vibrateMode"] as String
                )
                if (null != deviceTechnique) {
                    mCollectActionBean!!.vibrate_mode_category_id = deviceTechnique.categoryId
                    mCollectActionBean!!.vibrateModeSpecialFlag =
                        deviceTechnique.specialFlag.toString()
                    mCollectActionBean!!.vibrateMode = deviceTechnique.recipeId
                    mCollectActionBean!!.vibrateModeName = deviceTechnique.name
                }
            }
        }
        if (params.containsKey("mute")) {
            mCollectActionBean!!.mute = (params["mute"] as String)
        }
        if (params.containsKey("electricity")) {
            mCollectActionBean!!.electricity = (params["electricity"] as Int)
        }
        if (params.containsKey("deviceRunStatus")) {
            mCollectActionBean!!.device_run_status = (params["deviceRunStatus"] as Int)
        }
        if (params.containsKey("pulseGears")) {
            mCollectActionBean!!.pulse = (params["pulseGears"] as Int)
        }
        if (params.containsKey("vibrateGears")) {
            mCollectActionBean!!.vibrate = (params["vibrateGears"] as Int)
        }
        if (params.containsKey("infraredGears")) {
            mCollectActionBean!!.infrared = (params["infraredGears"] as Int)
        }
        if (params.containsKey("hotCompressGears")) {
            mCollectActionBean!!.hot_compress_1 = (params["hotCompressGears"] as Int)
        }
        if (params.containsKey("remainingDuration")) {
            mCollectActionBean!!.remaining_duration = (params["remainingDuration"] as Int)
        }
        if (params.containsKey("volume")) {
            mCollectActionBean!!.volume = (params["volume"] as Int)
        }
        if (params.containsKey("uiMode")) {
            // The Int "uiMode" is mapped through DeviceVoicePackageType, and the description of
            // that enum value is stored, not the number.
            mCollectActionBean!!.voice_package =
                DeviceVoicePackageType.getEnum(params["uiMode"] as Int).desc
        }
        if (params.containsKey("auxiliaryHeatingGears")) {
            mCollectActionBean!!.auxiliary_heating = (params["auxiliaryHeatingGears"] as Int)
        }
        if (params.containsKey("ai_strength_min")) {
            mCollectActionBean!!.ai_strength_min = (params["ai_strength_min"] as Int)
        }
        if (params.containsKey("ai_strength_max")) {
            mCollectActionBean!!.ai_strength_max = (params["ai_strength_max"] as Int)
        }
        //用当前数据补全异步更新列表,入库后移出列表
        actionList.forEach {
            val collect = it
            collect.pulse_mode_category_id = mCollectActionBean!!.pulse_mode_category_id
            collect.pulseModeSpecialFlag = mCollectActionBean!!.pulseModeSpecialFlag
            collect.pulseMode = mCollectActionBean!!.pulseMode
            collect.pulseModeName = mCollectActionBean!!.pulseModeName
            collect.vibrate_mode_category_id = mCollectActionBean!!.vibrate_mode_category_id
            collect.vibrateModeSpecialFlag = mCollectActionBean!!.vibrateModeSpecialFlag
            collect.vibrateMode = mCollectActionBean!!.vibrateMode
            collect.vibrateModeName = mCollectActionBean!!.vibrateModeName
            collect.electricity = mCollectActionBean!!.electricity
            collect.device_run_status = mCollectActionBean!!.device_run_status
            collect.pulse = mCollectActionBean!!.pulse
            collect.vibrate = mCollectActionBean!!.vibrate
            collect.infrared = mCollectActionBean!!.infrared
            collect.hot_compress_1 = mCollectActionBean!!.hot_compress_1
            collect.remaining_duration = mCollectActionBean!!.remaining_duration
            collect.volume = mCollectActionBean!!.volume
            collect.voice_package = mCollectActionBean!!.voice_package
            collect.auxiliary_heating = mCollectActionBean!!.auxiliary_heating
            collect.ai_strength_min = mCollectActionBean!!.ai_strength_min
            collect.ai_strength_max = mCollectActionBean!!.ai_strength_max
            collect.mute = mCollectActionBean!!.mute
            // Each entry is written through the same path as immediate events. A queued
            // Bluetooth-on clone therefore also starts a single upload at this point.
            saveDeviceCollectData(collect)
            // forEach on a CopyOnWriteArrayList walks the snapshot taken when the loop began, so
            // removing the current entry does not skip or repeat any other entry.
            actionList.remove(it)
        }
    }

    /**
     * 延时更新
     * 1.设备信息
     * 2.设备红外
     * 3.音量/mute
     * 4.脉冲手法
     * 5.脉冲强度
     * 6.使用时长调节
     * 7.切换语音包
     * 8.震动手法
     * 9.震动强度
     * 10.辅助加热
     * 11.热压切换
     */
    override fun updateDelay(params: Map<String, Any>) {
        // As in updateRightNow, "actionId" must be present as a String.
        val actionId = params["actionId"] as String
        // A Bluetooth-on event starts a connection only when no live bean exists; a second one
        // during a connection is ignored, so no new trace id is made and nothing is queued.
        if (actionId == DeviceBurialPointActionId.ACTION_BLUETOOTH_ON.key) {
            //蓝牙开启
            if (null == mCollectActionBean) {
                //数据保存到实体
                mCollectActionBean = DeviceCollectActionBean()
                // All of these keys must be present with the cast types, with "connectTime" as a
                // Long and "reason" as an Int.
                mCollectActionBean!!.model_id = (params["deviceModel"] as String)
                mCollectActionBean!!.device_id = (params["deviceId"] as String)
                mCollectActionBean!!.bluetooth_name = (params["bluetoothName"] as String)
                mCollectActionBean!!.device_name = (params["deviceName"] as String)
                mCollectActionBean!!.mac = (params["deviceMac"] as String)
                mCollectActionBean!!.device_type = (params["deviceType"] as String)
                //生成当前设备traceId
                mCollectActionBean!!.trace_id =
                    getTraceId(mCollectActionBean!!.device_id, mCollectActionBean!!.bluetooth_name)
                //转换为实际信号
                mCollectActionBean!!.signal = strSignal((params["deviceSignal"] as String))
                //保存当前连接时间
                mCollectActionBean!!.connect_time = params["connectTime"] as Long
                //保存连接reason
                mCollectActionBean!!.reason = params["reason"] as Int
                //预先加载设备技巧
                mDeviceTechniqueHandleManage?.preloadDeviceTechnique(mCollectActionBean!!.model_id)
                //克隆数据
                val clone = mCollectActionBean!!.clone()
                // The clone is queued rather than saved, so the connection row is written at the
                // next heartbeat, with that heartbeat's device state filled in.
                clone.action_id = actionId
                clone.change_type = params["changeType"] as String
                clone.ts = System.currentTimeMillis()
                //添加到异步列表
                actionList.add(clone)
            }
        } else if (actionId == DeviceBurialPointActionId.ACTION_DEVICE_INFO.key) {
            // Device details are written onto the live bean, so every later clone and row carries
            // them. The mac given here replaces the one from Bluetooth-on.
            mCollectActionBean ?: return
            // "mac", "sn", "fwv", "hwv" and "protocolV" must all be present as Strings.
            mCollectActionBean!!.mac = (params["mac"] as String)
            mCollectActionBean!!.sn = (params["sn"] as String)
            mCollectActionBean!!.fwv = (params["fwv"] as String)
            mCollectActionBean!!.hwv = (params["hwv"] as String)
            mCollectActionBean!!.protocolV = (params["protocolV"] as String)
            //克隆数据
            val clone = mCollectActionBean!!.clone()
            clone.action_id = actionId
            clone.change_type = params["changeType"] as String
            clone.ts = System.currentTimeMillis()
            actionList.add(clone)
        } else if (actionId == DeviceBurialPointActionId.ACTION_ADJUST_INFRARED.key) {
            mCollectActionBean ?: return
            // The new infrared level goes onto the live bean and the queued clone. A later
            // heartbeat that carries "infraredGears" replaces it on both.
            mCollectActionBean!!.infrared = (params["infraredGears"] as Int)
            //克隆数据
            val clone = mCollectActionBean!!.clone()
            clone.action_id = actionId
            clone.change_type = params["changeType"] as String
            clone.ts = System.currentTimeMillis()
            actionList.add(clone)
        } else if (actionId == DeviceBurialPointActionId.ACTION_ADJUST_MUTE_MODE.key || actionId == DeviceBurialPointActionId.ACTION_ADJUST_VOLUME.key) {
            mCollectActionBean ?: return
            //克隆数据
            val clone = mCollectActionBean!!.clone()
            clone.action_id = actionId
            clone.change_type = params["changeType"] as String
            // "mute" is optional and set on the clone only. When the queue is flushed,
            // receiveHeartBeat copies the live bean's mute over it.
            if (params.containsKey("mute")) {
                clone.mute = (params["mute"] as String)
            }
            clone.ts = System.currentTimeMillis()
            actionList.add(clone)
        } else if (actionId == DeviceBurialPointActionId.ACTION_ADJUST_PULSE_HAND_METHOD.key ||
            actionId == DeviceBurialPointActionId.ACTION_ADJUST_PULSE.key ||
            actionId == DeviceBurialPointActionId.ACTION_ADJUST_VIBRATE_HAND_METHOD.key ||
            actionId == DeviceBurialPointActionId.ACTION_ADJUST_VIBRATE.key ||
            actionId == DeviceBurialPointActionId.ACTION_ADJUST_AUXILIARY_HEATING.key ||
            actionId == DeviceBurialPointActionId.ACTION_ADJUST_HOT_COMPRESS.key ||
            actionId == DeviceBurialPointActionId.ACTION_ADJUST_VOICE_PACKAGE.key ||
            actionId == DeviceBurialPointActionId.ACTION_ADJUST_DURATION.key
        ) {
            // For these adjustments only the action and its time are captured here. The adjusted
            // values reach the row when the next heartbeat copies its state onto the queued clone.
            mCollectActionBean ?: return
            //克隆数据
            val clone = mCollectActionBean!!.clone()
            clone.action_id = actionId
            clone.change_type = params["changeType"] as String
            clone.ts = System.currentTimeMillis()
            actionList.add(clone)
        }
    }

    override fun syncDeviceSignal(signal: String) {
        // Replaces, and does not append to, the live bean's signal list used for inferring a
        // disconnect reason. It does nothing when no connection is live, and non-empty input must
        // be a JSON integer array as strSignal expects.
        mCollectActionBean?.signal = strSignal(signal)
    }

}
