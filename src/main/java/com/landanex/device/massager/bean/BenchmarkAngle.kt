/*
 * Immutable Parcelable x, y, z angle of Doubles, Parcel code generated by @Parcelize, unlike the
 * mutable AngleValue.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
//角度
data class BenchmarkAngle(val x: Double, val y: Double, val z: Double) : Parcelable
