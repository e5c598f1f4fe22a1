package com.landanex.user

import android.content.res.Resources

/**
 * dp to whole pixels with the screen density.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.getDp(): Int = dp

fun getDp(value: Int): Int = value.dp
