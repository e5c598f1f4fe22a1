/*
 * Carries one recipe's id, version, remark, change text and special flag, and is Parcelable for
 * passing between Android components.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class DeviceRecipeInfoBean(
	var recipeId: Int = 0,
	var recipeVersion: String = "",
	var remark: String = "",
	var change: String = "",
	var specialFlag: Boolean = false
) : Parcelable
