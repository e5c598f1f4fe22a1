/*
 * Wraps the BLE SDK for one bound wristband. Most setters build a protobuf command byte array with
 * ProtoBufSendBluetoothCmdImpl and hand it to BackgroundThreadManager's write queue through
 * sendCmd. Connection, scan and reconnect calls go to the SuperBleSDK instance and are gated on
 * isIBleNotNull, which checks that R6Client holds an IBle; before then they do nothing, while the
 * command senders are not gated. The bound device's name and MAC come from R6CacheUtil. Several
 * calls empty the send queue before queueing their own command.
 */
package com.king.bluetooth.r6.utils

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import com.hjq.permissions.XXPermissions
import com.king.bluetooth.r6.R6Client
import com.king.bluetooth.r6.bean.R6DeviceBean
import com.orhanobut.logger.Logger
import com.landanex.common.base.getAppContext
import com.landanex.common.utils.StringUtils
import com.melsavia.blemidautumn.bean.WristBand
import com.melsavia.blemidautumn.bluetooth.IBle
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle
import com.melsavia.blemidautumn.task.BackgroundThreadManager
import com.melsavia.blemidautumn.task.BleWriteDataTask
import com.melsavia.blemidautumn.utils.BluetoothUtils

object R6BluetoothUtil {

    private val TAG = R6BluetoothUtil::class.java.simpleName

    /**
     * isEnabledLocation checks coarse and fine location together.
     */
    private val locationPermission = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Returns null rather than touching the SDK while R6Client has no IBle.
     */
    private fun getWristBand(): WristBand? {
        return if (isIBleNotNull()) {
            SuperBleSDK.createInstance(getAppContext()).wristBand
        } else {
            null
        }
    }

    /**
     * Queues the bytes for the background writer instead of writing directly; nothing on this path
     * checks the connection state.
     */
    private fun sendCmd(bs: ByteArray) {
        BackgroundThreadManager.getInstance().addWriteData(getAppContext(), bs)
    }

    private fun setWristBand(band: WristBand?){
        if(isIBleNotNull()) {
            SuperBleSDK.createInstance(getAppContext()).setWristBand(band)
        }
    }

    /**
     * 1该闹钟id（1-10）
     *  2 闹钟开关
     *  3 闹钟模式
     *  4 闹钟开始时间-时
     *  5 闹钟开始时间-分
     */
    fun addAlarm(i: Int, z: Boolean, i1: Int, i2: Int, i3: Int, test: String) {

        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().addAlarm(i, z, i1, i2, i3, test)
        sendCmd(bs)
    }

    /**
     * 删除所有闹钟和所有久坐提醒
     */
    fun clearAlarm() {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().clearAlarm()
        sendCmd(bs)
    }

    /**
     * 清空发送队列
     */
    fun clearQueue() {
        BackgroundThreadManager.getInstance().clearQueue()
    }

    /**
     * 删除所有久坐提醒
     */
    fun clearSedentaryReminder() {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().clearSedentariness()
        sendCmd(bs)
    }

    /**
     * 连接已经配对的设备
     */
    fun connect() {
        // Connects only when a device is cached and the SDK exists; otherwise both conditions are
        // logged.
        if (!isUnbind() && isIBleNotNull()) {
            val deviceName = R6CacheUtil.deviceName
            val deviceMac = R6CacheUtil.deviceMac
            // Seeds the IBle's own wristBand only when it has none; setWristBand below then also
            // sets a band on the SDK instance, built from the same cached name and MAC.
            if ((getIBle() as AbsBle).wristBand == null) {
                Logger.t(TAG).g("connect--> 蓝牙进行重连")
                (getIBle() as AbsBle).wristBand = WristBand(deviceName, deviceMac)
            }
            setWristBand(WristBand(deviceName, deviceMac))
            SuperBleSDK.createInstance(getAppContext()).connect()
            // Reconnect is enabled after connect is requested; disconnect(needReconnect,
            // deviceMac), unbindDevice and setUpgrade are the calls that change it.
            setNeedReconnect(true)
        } else {
            Logger.t(TAG).j("isUnbind : ${isUnbind()}   isIBleNotNull${isIBleNotNull()}")
        }
    }

    fun disconnect(deviceMac: String) {
        Logger.t(TAG).g("disconnect--> ${isIBleNotNull()}")
        if (isIBleNotNull()) {
            Logger.t(TAG).g("断开连接 : $deviceMac")
            // The send queue is emptied after the SDK disconnect is requested.
            SuperBleSDK.createInstance(getAppContext()).disconnect(deviceMac, true)
            clearQueue()
        }
    }

    /**
     * 获取当前设备电量
     */
    fun getBattery() {
        val battery = ProtoBufSendBluetoothCmdImpl.getInstance().battery
        sendCmd(battery)
    }

    fun getHardwareFeatures() {
        if (isIBleNotNull()) {
            val hardwareFeatures =
                ProtoBufSendBluetoothCmdImpl.getInstance().getHardwareFeatures()
            sendCmd(hardwareFeatures)
        }
    }

    /**
     * 获取硬件支持的运动类型
     */
    fun getHealthSupportInfo() {
        val dataInfo = ProtoBufSendBluetoothCmdImpl.getInstance().dataInfo
        sendCmd(dataInfo)
    }

    fun getIBle(): IBle? {
        return R6Client.get().iBle
    }

    /**
     * 是否已连接
     */
    fun isConnected(): Boolean {
        // Short-circuits to false when no IBle exists, so the SDK is not created just to answer.
        return isIBleNotNull() && SuperBleSDK.createInstance(getAppContext()).isConnected()
    }

    /**
     * 是否正在连接中
     */
    fun isConnecting(): Boolean {
        return isIBleNotNull() && SuperBleSDK.createInstance(getAppContext()).isConnecting()
    }

    /**
     * GPS是否可用
     */
    fun isEnableGps(): Boolean {
        val manager = getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络定位
        val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True if either the GPS or the network location provider is on.
        return gps || network
    }

    /**
     * 蓝牙是否可用
     */
    fun isEnabledBluetooth(): Boolean {
        val adapter =
            (getAppContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        getAppContext().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        return adapter.isEnabled
    }

    /**
     * 相应的定位权限是否授予
     */

    fun isEnabledLocation(): Boolean {
        // Both location permissions must be granted for this to return true.
        return XXPermissions.isGranted(getAppContext(),
            locationPermission)
    }

    fun isIBleNotNull(): Boolean {
        return getIBle() != null
    }

    fun isScanning(): Boolean {
        return isIBleNotNull() && SuperBleSDK.createInstance(getAppContext()).isScanning()
    }

    fun isUnbind(): Boolean {
        val deviceName = R6CacheUtil.deviceName
        val deviceMac = R6CacheUtil.deviceMac
        // A device counts as bound if either value is cached. For example, an empty name with a
        // stored MAC returns false.
        return StringUtils.isEmpty(deviceName) && StringUtils.isEmpty(deviceMac)
    }

    /**
     * 取所有类型历史数据
     * @param time 起始时间
     */
    fun queryHistoryByTypeList(time: Int) {
        // This overload takes only a start time; the three-argument overload further down asks for
        // one query type within a start and end range.
        val bs: ByteArray = ProtoBufSendBluetoothCmdImpl.getInstance().itHisData(
            time
        )
        sendCmd(bs)
    }

    /**
     * 删除指定闹钟
     * @param alarmModel 时钟
     * */
    fun removeAlarm(alarmModel: Int) {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().removeAlarm(alarmModel)
        sendCmd(bs)
    }

    /**
     * 确认app与设备已连接
     */
    fun setAppHasConnect() {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().setAppHasConnect()
        sendCmd(bs)
    }

    /**
     * 设置血压校准
     * @param isEnable 是否启用
     * @param dbp 校准舒张压数值
     * @param sbp 校准收缩压数值
     * @param sport 0.正常 1.运动
     * @param posture 0不确定，1平放高，2平放低，3右手高，4右手低，5左手高，6左手低，7垂直
     */
    fun setBpCalibration(
        isEnable: Int,
        dbp: Int,
        sbp: Int,
        sport: Int,
        posture: Int = 0,
        reserved: Int = 0,
    ) {
        // Pending writes are dropped before the calibration command is queued, so it goes out
        // next.
        clearQueue()
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance()
            .setBpCaliConf(isEnable, dbp, sbp, sport, posture, reserved)
        sendCmd(bs)
    }

    fun setCleanMsgNotificationNotifyByCall() {
        // Same call as setMsgNotificationNotifyByCall, but with 1 in place of 0 and with an empty
        // title and detail.
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance()
            .setMsgNotificationNotifyByCall(999999, 1, true, true, true, "", "")
        sendCmd(bs)
    }

    /**
     * 设置日期 true DD-MM-YYYY false MM-DD-YYYY
     */
    fun setDateFormat() {
        // Takes no argument; the format sent is fixed at false.
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().setDateFormat(false)
        sendCmd(bs)
    }

    /**
     * 关闭六导联Ecg测量
     */
    fun setEndSixLeadEcgMeasure() {
        // The queue is emptied, then the real-time sensor request is sent with 2 where
        // setStartSixLeadEcgMeasure passes 0; both pass 256.
        clearQueue()
        val rtSensorData = ProtoBufSendBluetoothCmdImpl.getInstance()
            .getRtSensorData(2, 256)
        sendCmd(rtSensorData)
    }

    /**
     * @param opencoverDay   抬腕亮屏周期（7位 7天）二进制。
     * @param openTimeStart  抬腕亮屏开始时--分
     * @param openTimeEnd    抬腕亮屏结束时--分
     */
    fun setLiftWristBrightScreen(opencoverDay: Boolean, openTimeStart: Int, openTimeEnd: Int) {
        val bs =
            ProtoBufSendBluetoothCmdImpl.getInstance()
                .setLcdGsTime(opencoverDay, openTimeStart, openTimeEnd)
        sendCmd(bs)
    }

    fun setLogEnable(enable: Boolean = false) {
        BluetoothUtils.setLogEnable(enable)
    }

    fun setMsgNotificationNotifyByCall(title: String, detail: String) {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance()
            .setMsgNotificationNotifyByCall(999999, 0, true, true, true, title, detail)
        sendCmd(bs)
    }

    /**
     *  @param msgType 新消息通知(短信)
     *  @param title 发短信联系人
     *  @param content 短信内容
     */
    fun setMsgNotificationNotifyBySms(msgType: Int, title: String, content: String) {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance()
            .setMsgNotificationNotifyBySMS(msgType, title, content)
        sendCmd(bs)
    }

    fun setNeedReconnect(needReconnect: Boolean) {
        if (isIBleNotNull()) {
            SuperBleSDK.createInstance(getAppContext()).setNeedReconnect(needReconnect)
        }
    }

    /**
     * 设置久坐
     * 9 久坐功能总开关
     * 10 久坐功能开关
     * 11 久坐提醒开始（时）
     * 12 久坐提醒开始（分）
     * 13 久坐提醒结束（时）
     * 14 久坐提醒结束（分）
     * 15 久坐提醒间隔时间（分）
     * 16 久坐提醒周期（7位 7天）二进制
     */
    fun setSedentaryReminder(
        index: Boolean,
        isEnable: Int,
        begin_h: Int,
        begin_m: Int,
        end_h: Int,
        end_m: Int,
        interval: Int,
        enable0x10: Boolean,
    ) {
        // All sedentary reminders are cleared first, so only this setting remains. The clear goes
        // out through sendCmd and the new setting through a BleWriteDataTask, both on
        // BackgroundThreadManager.
        clearSedentaryReminder()
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance()
            .setSedentariness(index, isEnable, begin_h, begin_m, end_h, end_m, interval, enable0x10)
        val task = BleWriteDataTask(getAppContext(), bs)
        BackgroundThreadManager.getInstance().addTask(task)
    }

    /**
     * 设置目标运动
     * 1:步数 2:运动时间 3:运动距离 4：卡路里
     */
    fun setSportsGoalConf(target: Int, index: Int, value: Int) {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().setGoalConf(target, index, value)
        sendCmd(bs)
    }

    fun setStartBpCalibration() {
        // Unlike the six-lead start, this does not empty the queue before sending.
        val rtSensorData = ProtoBufSendBluetoothCmdImpl.getInstance()
            .getRtSensorData(0, 64)
        sendCmd(rtSensorData)
    }

    fun setStartSixLeadEcgMeasure() {
        clearQueue()
        val rtSensorData = ProtoBufSendBluetoothCmdImpl.getInstance()
            .getRtSensorData(0, 256)
        sendCmd(rtSensorData)
    }

    /**
     * 设置时间 默认24小时制
     */
    fun setSynSystemTime() {
        // Queues the time first, then the 24-hour format, then the date format, in that order.
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().setTime()
        sendCmd(bs)
        setTimeFormat()
        setDateFormat()
    }

    /**
     * 设置时间格式 true 12小时制 false 24小时制
     */
    fun setTimeFormat() {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().setHourFormat(false)
        sendCmd(bs)
    }

    fun setUpgrade() {
        // Reconnect is switched off before the upgrade command is requested.
        setNeedReconnect(false)
        ProtoBufSendBluetoothCmdImpl.getInstance().setUpgradeCmd()
    }

    fun setUpgradeNotification(): Boolean {
        return ProtoBufSendBluetoothCmdImpl.getInstance().setUpgradeNotification()
    }


    /**
     * @param weight 体重
     * @param height 身高
     * @param isMan 性别【true 男】
     * @param year 年龄
     * @param stepLength 步长
     * @param isFootMale 负重 0 男 1 女
     */
    fun setUserConf(
        weight: Int,
        height: Int,
        isMan: Boolean,
        year: Int,
        stepLength: Int,
        isFootMale: Int,
    ) {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance()
            .setUserConf(weight, height, isMan, year, stepLength, isFootMale)
        sendCmd(bs)
    }
    /**
     *  @param sensitivity 手势唤醒（5挡位） 0x05最好
     */
    fun setWristLiftUpSensitivity(sensitivity: Int) {
        val bs = ProtoBufSendBluetoothCmdImpl.getInstance().setGestureSensitivity(sensitivity)
        sendCmd(bs)
    }

    fun startScan() {
        Logger.t(TAG).j("==========开始扫描==========")
        if (isIBleNotNull()) {
            // A running scan is stopped before a new one is started.
            if (isScanning()) {
                stopScan()
            }
            SuperBleSDK.createInstance(getAppContext()).startScan(false)
        }
    }

    fun stopScan() {
        Logger.t(TAG).j("==========停止扫描==========")
        if (isIBleNotNull()) {
            SuperBleSDK.createInstance(getAppContext()).stopScan()
        }
    }

    fun unbindDevice(needReconnect: Boolean) {
        // Does nothing unless connected. The queue is emptied first, so the unbind command, built
        // by getSDKSendBluetoothCmdImpl rather than ProtoBufSendBluetoothCmdImpl, is the next
        // write.
        if (isConnected()) {
            setNeedReconnect(needReconnect)
            clearQueue()
            val bs = SuperBleSDK.getSDKSendBluetoothCmdImpl(getAppContext()).setUnbind()
            BackgroundThreadManager.getInstance().addWriteData(getAppContext(), bs)
        }
    }

    /**
     * 根据不同类型查询数据
     *@param queryType 类型
     * @param start 开始时间
     * @param end 结束时间
     */
    fun queryHistoryByTypeList(queryType: Int, start: Int, end: Int) {
        val bs: ByteArray =
            ProtoBufSendBluetoothCmdImpl.getInstance().startHisData(queryType, start, end)
        sendCmd(bs)
    }

    /**
     * Sets the reconnect flag before disconnecting, then clears the SDK wristband, so a later
     * connect() must rebuild it from the cache; the inner disconnect has already emptied the queue
     * once.
     */
    fun disconnect(needReconnect: Boolean, deviceMac: String) {
        if (isIBleNotNull()) {
            setNeedReconnect(needReconnect)
            disconnect(deviceMac)
            setWristBand(null)
            clearQueue()
        }
    }

    /**
     * 连接未配对的设备
     */
    fun connect(deviceBean: R6DeviceBean) {
        // Unlike connect(), this ignores the cache and writes nothing to R6CacheUtil. The band
        // takes its name and address from the scanned bean plus the SDK type read from storage,
        // and reconnect is set before connecting.
        if (isIBleNotNull()) {
            setNeedReconnect(true)
            val band = WristBand()
            band.setName(deviceBean.name)
            band.setAddress(deviceBean.address)
            band.setSdkType(SuperBleSDK.readSdkType(getAppContext()))
            setWristBand(band)
            SuperBleSDK.createInstance(getAppContext()).connect()
        }
    }

}
