/*
 * Declares a placeholder fragment on the shared top-bar base that inflates fragment_test with a
 * plain base view model; its view and listener setup hooks are left empty.
 */
package com.landanex.main.fragment

import android.os.Bundle
import com.landanex.common.base.fragment.TopBarBaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.main.R
import com.landanex.main.databinding.FragmentTestBinding

class TestFragment: TopBarBaseFragment<BaseViewModel, FragmentTestBinding>() {
    companion object{
        /**
         * Each call builds a new fragment without setting any arguments.
         */
        fun getInstance():TestFragment{
            return TestFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int = R.layout.fragment_test

    override fun initListener() {

    }
}
