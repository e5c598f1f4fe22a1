/*
 * Adds the sleep-device commands to the shared SKG builders. These cover Bluetooth name, MAC and
 * status queries, reading and setting the alarm clock, music index, mode and limit control, a
 * device run log query, and the offline-record exchange. Every method parses its JSON argument
 * with GsonUtils and hands the needed fields, or the whole bean, to one message object, then
 * returns its built bytes. The three offline-record methods each narrow dataType to a byte and
 * resolve it with OfflineDataType.getEnum, so they must agree on the same dataType values. No
 * state is kept between calls.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg.sleep

import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.QueryOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.SyncOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTypeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayIndexBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayLimitStateBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayStateBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.SleepAlarmClockInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.SyncOfflineResultData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.MusicPlayLimitStateBeanMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryBluetoothNameMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryDeviceRunLogMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryOfflineData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.SyncOfflineData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.DeviceRunLogType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.QueryBTMacAddressMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.QueryBTStatusMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SetMusicPlayIndexMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SetMusicPlayStateMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SetSleepAlarmClockInfoMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SleepAlarmClockInfoMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg.base.BaseSkgBleReceiveDataTransform

/**
 * 描述：版本1
 *
 */
class BaseSkgSleepVersionOneBleReceiveDataTransform : BaseSkgBleReceiveDataTransform() {




    fun getBluetoothName(data: String): ByteArray {
        // type is passed to QueryBluetoothNameMessage as it comes, with no narrowing or enum
        // lookup.
        val setTypeCommonBean = GsonUtils.fromJson(data, SetTypeCommonBean::class.java)
        return QueryBluetoothNameMessage(setTypeCommonBean.type).build()
    }


    fun getBtMacAddress(data: String): ByteArray {
        // data is not read here, in getBtStatus, or in getDeviceAlarmClockData; each builds a
        // fresh parameterless query.
        return QueryBTMacAddressMessage().build()
    }

    fun getBtStatus(data: String): ByteArray {
        return QueryBTStatusMessage().build()
    }

    fun getDeviceAlarmClockData(data: String): ByteArray {
        return SleepAlarmClockInfoMessage().build()
    }

    fun getOffLineRecords(data: String): ByteArray {
        val syncBody = GsonUtils.fromJson(data, SyncOfflineDataParameter::class.java)
        // dataType goes through toByte() before the enum lookup, so for an Int, 256 and 0 resolve
        // to the same type; packageIndex is passed unchanged.
        return SyncOfflineData(OfflineDataType.getEnum(syncBody.dataType.toByte()),syncBody.packageIndex).build()
    }

    fun queryDeviceRunLog(data: String): ByteArray {
        // Here the JSON is decoded straight into the DeviceRunLogType enum rather than into a
        // parameter bean, so data must be a JSON value that maps to that enum.
        val deviceRunLogType = GsonUtils.fromJson(data, DeviceRunLogType::class.java)
        return QueryDeviceRunLogMessage(deviceRunLogType).build()
    }


    fun queryOffLineRecords(data: String): ByteArray {
        val syncBody = GsonUtils.fromJson(data, QueryOfflineDataParameter::class.java)
        // This uses the same dataType narrowing and lookup as getOffLineRecords, but it sends
        // frameLength instead of packageIndex.
        return QueryOfflineData(OfflineDataType.getEnum(syncBody.dataType.toByte()),syncBody.frameLength).build()
    }


    fun setDeviceAlarmClock(data: String): ByteArray {
        val sleepAlarmClockInfo = GsonUtils.fromJson(data, SleepAlarmClockInfo::class.java)
        // The whole decoded SleepAlarmClockInfo bean is handed to the message rather than single
        // fields, so every field it carries can affect the frame.
        return SetSleepAlarmClockInfoMessage(sleepAlarmClockInfo).build()

    }

    fun setMusicPlayIndex(data: String): ByteArray {
        val sleepAlarmClockInfo = GsonUtils.fromJson(data, MusicPlayIndexBean::class.java)
        // Only playIndex from the decoded MusicPlayIndexBean reaches the message.
        return SetMusicPlayIndexMessage(sleepAlarmClockInfo.playIndex).build()

    }


    fun setMusicPlayLimitState(data: String): ByteArray {
        val sleepAlarmClockInfo = GsonUtils.fromJson(data, MusicPlayLimitStateBean::class.java)
        // type and limitState are passed positionally, so swapping them would silently build a
        // different frame if both share a type.
        return MusicPlayLimitStateBeanMessage(sleepAlarmClockInfo.type, sleepAlarmClockInfo.limitState).build()
    }

    fun setMusicPlayState(data: String): ByteArray {
        val sleepAlarmClockInfo = GsonUtils.fromJson(data, MusicPlayStateBean::class.java)
        // playMode comes first and playControl second, and this order has to match the
        // SetMusicPlayStateMessage constructor.
        return SetMusicPlayStateMessage(sleepAlarmClockInfo.playMode, sleepAlarmClockInfo.playControl).build()
    }

    fun syncOffLineResult(data: String): ByteArray {
        val syncOfflineDataResultBody = GsonUtils.fromJson(data, ResultOfflineDataParameter::class.java)
        // dataType is narrowed and looked up as in the other offline methods, and state is passed
        // unchanged next to it.
        return SyncOfflineResultData(OfflineDataType.getEnum(syncOfflineDataResultBody.dataType.toByte()),syncOfflineDataResultBody.state).build()
    }

}
