/*
 * Parcelable group with key, name, useLever strings and an ArrayList of DeviceClassifyBean
 * children.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

/**
 * @program: AllDeviceInfoBean
 * @description: 所有设备信息集合
 **/
@SuppressLint("ParcelCreator")
@Parcelize
data class AllDeviceInfoBean(
    val key: String,
    val name: String,
    val useLever: String,
    val childList: ArrayList<DeviceClassifyBean>
) : Parcelable{
    /**
     * Replaces the generated data-class toString so that the string fields print in single quotes.
     */
    override fun toString(): String {
        // childList is printed through each child's own toString.
        return "AllDeviceInfoBean(key='$key', name='$name', useLever='$useLever', childList=$childList)"
    }
}
