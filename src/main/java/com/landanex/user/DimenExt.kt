package com.landanex.user

import android.content.res.Resources

/**
 * dp to whole pixels with the screen density. The three forms share one JVM name, so two carry their own.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

@JvmName("getDpOf")
fun getDp(value: Int): Int = value.dp
