/*
 * Shows a list of strings, writing each one into the tvName view of a layout the caller supplies.
 */
package com.landanex.device.massager.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.device.R

class TextListAdapter(
    data: MutableList<String>,
    @LayoutRes private val layoutResId: Int
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The layout comes from the caller and may have no tvName; in that case the row is left
        // unbound instead of failing in setText.
        if (holder.getViewOrNull<View>(R.id.tvName) != null) {
            holder.setText(R.id.tvName, item)
        }
    }

}
