/*
 * Holds a device's vibration and voice settings and implements Parcelable, so they can travel
 * between Android components.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize handles the enum field voiceModel as well as the booleans, and voiceModel starts as
 * VOICE_MODEL_OPEN when not given.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class DeviceVolumeInfoBean(
    var isVibrate: Boolean = false,
    var isVoiceMultiGear: Boolean = false,//false 单档 true 多档
    var voiceModel: WearConstants.VoiceModel = WearConstants.VoiceModel.VOICE_MODEL_OPEN,
    var isVoice: Boolean = false
) : Parcelable
