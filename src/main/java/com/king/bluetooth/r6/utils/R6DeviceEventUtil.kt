/*
 * Wraps LiveEventBus so that device-side code can publish R6 events and UI code can subscribe to
 * them. Each post function builds one event object and posts it under a fixed string key.
 * observeEvent subscribes a callback to any key, so a subscriber only receives an event if it
 * passes exactly the key string the matching post function uses. Callbacks get the payload typed
 * as Any and must cast it to the event class posted under that key.
 */
package com.king.bluetooth.r6.utils

import androidx.lifecycle.LifecycleOwner

import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.r6.bean.BpMeasureBean
import com.king.bluetooth.r6.bean.R6DeviceBean
import com.king.bluetooth.r6.event.BatteryInfoEvent
import com.king.bluetooth.r6.event.BpCalibrationDataEvent
import com.king.bluetooth.r6.event.ConnectStateEvent
import com.king.bluetooth.r6.event.Ecg6LeadMeasureDataEvent
import com.king.bluetooth.r6.event.Ecg6LeadMeasureStateEvent
import com.king.bluetooth.r6.event.FirmwareUpdateEvent
import com.king.bluetooth.r6.event.HardwareInfoEvent
import com.king.bluetooth.r6.event.HealthyRecordUploadMsgEvent
import com.king.bluetooth.r6.event.Parse02DataEvent
import com.king.bluetooth.r6.event.Parse08DataEvent
import com.king.bluetooth.r6.event.Parse09DataEvent
import com.king.bluetooth.r6.event.R6DataSyncCompleteEvent
import com.king.bluetooth.r6.event.R6HealthyRecordSynProgressEvent
import com.landanex.common.utils.StringUtils

import java.util.ArrayList

object R6DeviceEventUtil {

    /**
     * Registers against the owner's lifecycle, so the callback stops firing once the owner is
     * destroyed and needs no manual removal.
     */
    fun observeEvent(owner: LifecycleOwner, eventKey: String, changeImp: (value: Any) -> Unit) {
        LiveEventBus
                .get(eventKey, Any::class.java)
                .observe(owner, {
                    changeImp.invoke(it)
                })
    }

    fun postBatteryInfoEvent(battery: Int, isCharging: Boolean) {
        LiveEventBus
                .get("key_r6_battery_info")
                .post(BatteryInfoEvent(battery, isCharging))
    }

    fun postBpCalibrationDataEvent(data: BpMeasureBean) {
        LiveEventBus
                .get("key_r6_bp_calibration_data")
                .post(BpCalibrationDataEvent(data))
    }

    /**
     * With no arguments this posts a disconnected event.
     */
    fun postConnectStateEvent(isConnected: Boolean = false, name: String = "", address: String = "", rssi: Int = -1) {
        if (isConnected) {
            // State code 1 marks a connection, and the event carries the name, address and rssi
            // the caller supplied.
            LiveEventBus
                    .get("connect_r6_state")
                    .post(ConnectStateEvent(1, R6DeviceBean(name, address, rssi)))
        } else {
            // State code 0 ignores the arguments and reports the name and MAC cached in
            // R6CacheUtil, so listeners still learn which device dropped.
            LiveEventBus
                    .get("connect_r6_state")
                    .post(ConnectStateEvent(0, R6DeviceBean(R6CacheUtil.deviceName, R6CacheUtil.deviceMac)))
        }
    }

    fun postEcg6LeadMeasureDataEvent(totalEcgList: ArrayList<java.util.ArrayList<Int>>, sequence: Int) {
        LiveEventBus
                .get("key_r6_ecg_6lead_measure_data")
                .post(Ecg6LeadMeasureDataEvent(totalEcgList, sequence))
    }


    /**
     * Every measure state shares one key, and listeners tell them apart by measureState;
     * allPWaveBuilder is null unless the caller supplies it.
     */
    fun postEcg6LeadMeasureStartEvent(measureState: Int, allPWaveBuilder: StringBuffer? = null) {
        LiveEventBus.get("key_r6_ecg_6lead_measure_state").post(Ecg6LeadMeasureStateEvent(measureState, allPWaveBuilder))
    }

    fun postFirmwareUpdateEvent(data: ByteArray?) {
        LiveEventBus
                .get("key_r6_firmware_update")
                .post(FirmwareUpdateEvent(data))
    }


    fun postHardwareInfoEvent(firmwareVersion: String, firmwareAddress: String, deviceMac: String, resAddress: String,
                              deviceModel: String, deviceSn: String, status: Int) {
        // The event constructor receives deviceMac after deviceSn rather than in parameter order,
        // so check HardwareInfoEvent's field order before reordering these arguments.
        LiveEventBus
                .get("key_r6_hardware_info")
                .post(HardwareInfoEvent(firmwareVersion, firmwareAddress, resAddress, deviceModel, deviceSn, deviceMac, status))
    }

    /**
     * This posts under "r6_record_sync_complete", a different key from the one
     * postR6DataSyncCompleteEvent uses, so the two completions have separate subscribers.
     */
    fun postHealthyRecordUploadMsgEvent(name: String = "", synOkCount: Int = 0, synErrorCount: Int = 0, msg: String = "", code: Int = -1) {
        LiveEventBus
                .get("r6_record_sync_complete")
                .post(HealthyRecordUploadMsgEvent(name, synOkCount, synErrorCount, msg, code))
    }

    fun postParse02DataEvent(data: Int) {
        LiveEventBus
                .get("KEY_R6_PARSE_02_DATA")
                .post(Parse02DataEvent(data))
    }

    fun postParse08DataEvent(data: String?) {
        // An input rejected by StringUtils.isNotEmpty posts nothing, and the !! below relies on
        // this check having excluded null.
        if (StringUtils.isNotEmpty(data)) {
            LiveEventBus
                    .get("KEY_R6_PARSE_08_DATA")
                    .post(Parse08DataEvent(data!!))
        }
    }

    fun postParse09DataEvent(data: String?) {
        // Same guard as the 08 variant: nothing is posted unless StringUtils.isNotEmpty accepts
        // data.
        if (StringUtils.isNotEmpty(data)) {

            LiveEventBus
                    .get("KEY_R6_PARSE_09_DATA")
                    .post(Parse09DataEvent(data!!))
        }
    }

    fun postR6DataSyncCompleteEvent() {
        LiveEventBus
                .get("key_r6_data_sync_complete")
                .post(R6DataSyncCompleteEvent())
    }

    fun postR6HealthyRecordSynProgressEvent(name: String, unit: String, nowRecordProgress: Int, totalRecordProgress: Int, currProgress: Int) {
        LiveEventBus
                .get("key_r6_healthy_record_syn_progress")
                .post(R6HealthyRecordSynProgressEvent(name, unit, nowRecordProgress, totalRecordProgress, currProgress))
    }
}
