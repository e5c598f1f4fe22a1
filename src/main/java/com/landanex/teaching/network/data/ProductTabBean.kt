/*
 * Parcelable tab entry pairing a display name with its pkId, passable between Android components.
 */
package com.landanex.teaching.network.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class ProductTabBean(var name: String, var pkId: String) :
    Parcelable
