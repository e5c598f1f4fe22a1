package com.landanex.device.massager.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BindingHolder(view: View) : BaseViewHolder(view) {

    var mBinding: ViewDataBinding? = null

    init {
        try {
            // bind throws when the view's layout is not a data binding layout, hence the catch.
            mBinding = DataBindingUtil.bind(view)
        } catch (e: Exception) {
            // The view has no data binding layout; mBinding stays null
        }
    }

}
