package com.landanex.device.massager

import android.content.res.Resources
import android.util.TypedValue

/**
 * A size in dp converted to whole pixels of the current screen.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp
