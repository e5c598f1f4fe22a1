/*
 * Shows the third guide page. OK posts 3 and skip posts -1 on the Constants.HEALTHY_USE_GUIDE
 * LiveEventBus channel. Only skip writes the guide flag through CacheUtil, so leaving the page
 * through OK leaves that flag as it was.
 */
package com.landanex.home.fragment

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.constants.Constants
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CacheUtil
import com.landanex.home.R
import com.landanex.home.databinding.FragmentHealthyUseGuide3Binding
import kotlinx.android.synthetic.main.fragment_healthy_use_guide3.*

class HealthyUseGuide3Fragment: BaseFragment<BaseViewModel, FragmentHealthyUseGuide3Binding>() {

    companion object {
        fun getInstance(): HealthyUseGuide3Fragment {
            return HealthyUseGuide3Fragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_healthy_use_guide3
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // Clicks are wired here rather than in initView, which stays empty.
        setOnclickNoRepeat(*arrayOf(tvSkip,btnOk)){
            when (it.id) {
                R.id.tvSkip->{
                    setClickSkip()
                }
                R.id.btnOk->{
                    setClickOk()
                }
            }
        }
    }

    private fun setClickOk(){
        // No CacheUtil write comes before this post, unlike setClickSkip and the first page's OK.
        LiveEventBus.get<Int>(Constants.HEALTHY_USE_GUIDE).post(3)
    }

    private fun setClickSkip(){
        CacheUtil.setHealthyUseGuide(true)
        LiveEventBus.get<Int>(Constants.HEALTHY_USE_GUIDE).post(-1)
    }

}
