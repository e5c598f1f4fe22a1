package com.landanex.device.massager.bean

import androidx.annotation.DrawableRes
import com.landanex.device.R

/**
 * Only resource ids and isVibrate have defaults; isVibrate is mutable yet counted in equals and
 * hashCode.
 */
data class DeviceControllerInfo(
    val maxDuration: Int,
    @DrawableRes val countDownBackgroundId: Int = R.drawable.panel_bg2,
    @DrawableRes val countDownTextColorId: Int = R.color.color_42C8C8,
    @DrawableRes val countDownTextBackgroundId: Int = R.drawable.bg_wear_clock_dial_green,
    val fun1Name: String,
    val fun2Name: String,
    val mode1: ModeInfo,
    val mode2: ModeInfo,
    val mode3: ModeInfo,
    val mode4: ModeInfo,
    var isVibrate: Boolean = false
)
