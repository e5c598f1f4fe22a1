/*
 * Shows a two-tip usage guide and reports when it is finished by posting -1 on the
 * HEALTHY_USE_GUIDE LiveEventBus channel. Each OK button hides one tip, and the post happens once
 * both tips are invisible. The skip link stores a flag through CacheUtil and posts -1 at once. All
 * views are looked up with requireView(), so listeners are bound only after the layout is
 * inflated.
 */
package com.landanex.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.constants.Constants
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CacheUtil
import com.landanex.common.widget.button.ButtonView
import com.landanex.home.R
import com.landanex.home.databinding.FragmentHealthyUseGuide4Binding

class HealthyUseGuide4Fragment :
    BaseFragment<BaseViewModel, FragmentHealthyUseGuide4Binding>() {


    companion object {
        fun getInstance(): HealthyUseGuide4Fragment {
            return HealthyUseGuide4Fragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_healthy_use_guide4
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    //点击执行动作
    private fun setClickOk(type: Int) {
        // Type 1 hides the first tip; any other value, including 2, hides the second.
        if (type == 1) {
            requireView().findViewById<LinearLayout>(R.id.llTip1).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.llTip2).visibility = View.INVISIBLE

        }
        // Both tips are checked after each tap, so whichever tip is hidden last triggers the post.
        if (requireView().findViewById<LinearLayout>(R.id.llTip1).visibility == View.INVISIBLE && requireView().findViewById<RelativeLayout>(R.id.llTip2).visibility == View.INVISIBLE) {
            LiveEventBus.get<Int>(Constants.HEALTHY_USE_GUIDE).post(-1)
        }
    }

    //不再提示
    private fun setClickSkip() {
        // Stores the flag first, then ends the guide without hiding either tip.
        CacheUtil.setHealthyUseGuide(true)
        LiveEventBus.get<Int>(Constants.HEALTHY_USE_GUIDE).post(-1)
    }


    override fun initListener() {
        setOnclickNoRepeat(
            requireView().findViewById<TextView>(R.id.tvSkip),
            requireView().findViewById<ButtonView>(R.id.btnOk1),
            requireView().findViewById<ButtonView>(R.id.btnOk2)
        ) {
            // Dispatches by id among the three views passed to setOnclickNoRepeat above.
            when (it.id) {
                R.id.tvSkip -> setClickSkip()
                R.id.btnOk1 -> setClickOk(1)
                R.id.btnOk2 -> setClickOk(2)
            }
        }
    }


}
