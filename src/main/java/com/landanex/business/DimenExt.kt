package com.landanex.business

import android.content.res.Resources
import android.util.TypedValue

/** dp 转 px */
val Number.dp: Float
    @JvmName("numberDp") get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

@JvmName("numberGetDp")
fun Number.getDp(): Float = dp

fun getDp(value: Number): Float = value.dp
