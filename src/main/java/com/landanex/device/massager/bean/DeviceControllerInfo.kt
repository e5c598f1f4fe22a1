package com.landanex.device.massager.bean

import androidx.annotation.DrawableRes
import com.landanex.device.R

/**
 * Only resource ids and isAddClockDial have defaults; isAddClockDial is mutable yet counted in equals and
 * hashCode.
 */
data class DeviceControllerInfo(
    val maxDuration: Int,
    @DrawableRes val countDownBackgroundId: Int = R.drawable.panel_bg2,
    @DrawableRes val countDownTextColorId: Int = R.color.color_42C8C8,
    @DrawableRes val countDownTextBackgroundId: Int = R.drawable.bg_wear_clock_dial_green,
    val title: String,
    val subTitle: String,
    val modeInfo1: ModeInfo,
    val modeInfo2: ModeInfo,
    val modeInfo3: ModeInfo,
    val modeInfo4: ModeInfo,
    var isAddClockDial: Boolean = false
)
