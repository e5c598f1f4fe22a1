package com.landanex.device.massager.devices.activity

import com.landanex.device.massager.devices.useDuration.Timer

/**
 * Timer created on first access.
 */
val countDownTimer: Timer by lazy { Timer() }
