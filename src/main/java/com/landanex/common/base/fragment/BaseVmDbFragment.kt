/*
 * Inflates the layoutId layout through data binding instead of plain inflation, keeps the binding
 * in mDatabind and returns its root as the fragment's view.
 */
package com.landanex.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.landanex.common.base.viewmodel.BaseViewModel

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmFragment<VM>() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mDatabind: DB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Bound LiveData follows the view's lifecycle, not the fragment's.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }
}
