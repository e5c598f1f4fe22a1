/*
 * Pairs a mode string with an Int that the DrawableRes annotation marks as a drawable resource.
 */
package com.landanex.device.massager.bean

import androidx.annotation.DrawableRes

data class ModeInfo(val mode: String, @DrawableRes val drawable: Int)
