/*
 * Parcelable pair of preheating and teaching lists with paging flags.
 */
package com.landanex.teaching.network.request

import android.annotation.SuppressLint
import android.os.Parcelable
import com.landanex.teaching.network.data.PreheatingBean
import com.landanex.teaching.network.data.TeachingBean
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class TeachingListRequest(
    var preheatings: List<PreheatingBean>,
    var teachs: List<TeachingBean>
) : Parcelable {
    /**
     * True only when both lists are empty.
     */
    fun isEmpty(): Boolean {
        return preheatings.size == 0 && teachs.size == 0
    }

    /**
     * Reports no further pages regardless of the lists, while isRefresh always reports a refresh.
     */
    fun hasMore(): Boolean {
        return false
    }

    fun isRefresh(): Boolean {
        return true
    }
}
