/*
 * Carries a category id and a nullable name and implements Parcelable by hand, so instances can
 * pass through Android intents and bundles; CREATOR rebuilds each one through the parcel
 * constructor.
 */
package com.landanex.device.massager.devices.newTechniqueMall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @describe 手法选择类型
 */
data class TechniqueCategoryBean(
    val categoryId: Int,
    val name: String?,
) : Parcelable {
    /**
     * Must read the fields in exactly the order writeToParcel writes them: the int first, then the
     * nullable string.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TechniqueCategoryBean> {
        override fun createFromParcel(parcel: Parcel): TechniqueCategoryBean {
            return TechniqueCategoryBean(parcel)
        }

        override fun newArray(size: Int): Array<TechniqueCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
