/*
 * Parcelable wrapper carrying the list of product tabs, so it can travel in a Bundle or Intent.
 */
package com.landanex.teaching.network.request

import android.annotation.SuppressLint
import android.os.Parcelable
import com.landanex.teaching.network.data.ProductTabBean
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class TeachingTabRequest(
    var tabs: List<ProductTabBean>
) : Parcelable
