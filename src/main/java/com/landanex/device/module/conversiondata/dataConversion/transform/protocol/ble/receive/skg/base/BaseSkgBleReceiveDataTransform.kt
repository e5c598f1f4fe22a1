/*
 * Builds the BLE command frames that are shared by the SKG devices, using the command requests the
 * app sends in. Each method takes a JSON string and reads the fields it needs with GsonUtils into
 * a common parameter bean. It passes those fields to one message object and returns that object's
 * build() bytes. The class holds no state, so the methods can be called in any order and any
 * number of times. It is open, so subclasses inherit every builder here along with the ones from
 * BaseBleReceiveDataTransform.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg.base

import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeMassageStatus
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeVoice
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeWorkTime
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.HeartBeat
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReadSNInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReadVersionInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.MassageStatusType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.VoiceType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.base.BaseBleReceiveDataTransform

open class BaseSkgBleReceiveDataTransform : BaseBleReceiveDataTransform() {


    /**
     * The returned frame does not depend on data, and neither does getVersionInfo's or
     * sendSingleHeartBeat's; each call builds a new message object.
     */
    fun getDeviceSn(data: String): ByteArray {
        return ReadSNInfo().build()
    }

    fun getVersionInfo(data: String): ByteArray {
        return ReadVersionInfo().build()
    }

    //发送当条心跳
    fun sendSingleHeartBeat(data: String): ByteArray {
        return HeartBeat().build()
    }


    /**
     * 颈椎的时间设置
     */
    fun setChiropracticTime(data: String): ByteArray {
        // data must be JSON that maps to SetTimeCommonBean, and only its min field reaches
        // ChangeWorkTime.
        val setTimeCommonBean = GsonUtils.fromJson(data, SetTimeCommonBean::class.java)
        return ChangeWorkTime(setTimeCommonBean.min).build()
    }


    //设置按摩运行状态
    fun setVibrateRunState(data: String): ByteArray {
        val setTypeCommonBean = GsonUtils.fromJson(data, SetLevelCommonBean::class.java)
        // level is narrowed with toByte() before MassageStatusType.getEnum looks it up; for an
        // Int, values outside -128..127 wrap, so 257 becomes 1.
        return ChangeMassageStatus(
            MassageStatusType.getEnum(setTypeCommonBean.level.toByte())
        ).build()
    }


    //颈椎的声音播报
    fun setVoiceState(data: String): ByteArray {
        val setStateCommonBean = GsonUtils.fromJson(data, SetStateCommonBean::class.java)
        // state is narrowed to a byte for the VoiceType lookup in the same way, while level is
        // passed to ChangeVoice unchanged as the second argument.
        return ChangeVoice(
            VoiceType.getEnum(setStateCommonBean.state.toByte()),
            setStateCommonBean.level
        ).build()
    }


}
