/*
 * Mutable vibration and voice settings; flags default to false and voiceModel to null until
 * assigned.
 */
package com.landanex.device.massager.bean

import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

data class BtVoiceVibrateInfo(
    var vibrate: Boolean = false,
    var voiceAdjustable: Boolean = false,
    var voiceModel: WearConstants.VoiceModel? = null,//语音控制模式调节
    var voiceFlag: Boolean = false, // 语音开关
)
