/*
 * A view holder that tries to attach a data binding to its item view, and leaves mBinding null
 * when binding throws.
 */
package com.landanex.user.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BindingHolder(view: View) : BaseViewHolder(view) {
    var mBinding: ViewDataBinding? = null

    init {
        try {
            mBinding = DataBindingUtil.bind(view)
        } catch (e: java.lang.Exception) {
        }
    }
}
