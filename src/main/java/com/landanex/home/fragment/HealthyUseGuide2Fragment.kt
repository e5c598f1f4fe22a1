/*
 * Shows the second guide page, where each of two tips must be acknowledged before the page posts 2
 * on Constants.HEALTHY_USE_GUIDE. Each OK button hides its own tip, and the two tips' visibility
 * is the page's only state. Skip stores the flag and posts -1, while the OK path never touches
 * CacheUtil.
 */
package com.landanex.home.fragment

import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.constants.Constants
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CacheUtil
import com.landanex.home.R
import com.landanex.home.databinding.FragmentHealthyUseGuide2Binding
import kotlinx.android.synthetic.main.fragment_healthy_use_guide2.*

class HealthyUseGuide2Fragment: BaseFragment<BaseViewModel, FragmentHealthyUseGuide2Binding>() {

    companion object {
        fun getInstance(): HealthyUseGuide2Fragment {
            return HealthyUseGuide2Fragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_healthy_use_guide2
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        setOnclickNoRepeat(*arrayOf(tvSkip,btnOk1,btnOk2)){
            when (it.id) {
                R.id.tvSkip->{
                    setClickSkip()
                }
                R.id.btnOk1->{
                    setClickOk(1)
                }
                R.id.btnOk2->{
                    setClickOk(2)
                }
            }
        }
    }

    // Tag 1 hides llTip1, and any other value hides llTip2. INVISIBLE keeps the tip's layout
    // space, so the rest of the page does not shift.
    private fun setClickOk(tag:Int){
        if (tag == 1){
            llTip1.visibility = View.INVISIBLE
        }else{
            llTip2.visibility = View.INVISIBLE
        }
        // For example, btnOk1 hides llTip1 while llTip2 is still visible, so nothing is posted.
        // btnOk2 then hides llTip2, and 2 is posted. Any later OK tap with both tips hidden posts
        // 2 again.
        if (llTip1.visibility == View.INVISIBLE && llTip2.visibility == View.INVISIBLE){
            LiveEventBus.get<Int>(Constants.HEALTHY_USE_GUIDE).post(2)
        }
    }

    private fun setClickSkip(){
        CacheUtil.setHealthyUseGuide(true)
        LiveEventBus.get<Int>(Constants.HEALTHY_USE_GUIDE).post(-1)
    }
}
