/*
 * Shows the first healthy-use guide page and turns its two buttons into an Int posted on the
 * Constants.HEALTHY_USE_GUIDE LiveEventBus channel. Both paths store the guide flag as true in
 * CacheUtil before posting. OK posts 1 and skip posts -1.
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
import com.landanex.home.databinding.FragmentHealthyUseGuide1Binding
import kotlinx.android.synthetic.main.fragment_healthy_use_guide1.*

class HealthyUseGuide1Fragment: BaseFragment<BaseViewModel, FragmentHealthyUseGuide1Binding>() {

    companion object {
        fun getInstance(): HealthyUseGuide1Fragment {
            return HealthyUseGuide1Fragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_healthy_use_guide1
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // The spread passes both synthetic views as varargs, and the when picks the action by the
        // tapped view's id.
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
        // Storing the flag here ends the guide after page one, unlike the OK buttons on the second
        // and third pages, which post without storing it.
        CacheUtil.setHealthyUseGuide(true)
        LiveEventBus.get<Int>(Constants.HEALTHY_USE_GUIDE).post(1)
    }

    private fun setClickSkip(){
        CacheUtil.setHealthyUseGuide(true)
        LiveEventBus.get<Int>(Constants.HEALTHY_USE_GUIDE).post(-1)
    }

}
