/*
 * Lets the user set height and weight on two rulers and writes each value into the UserProfileBean
 * passed in as "entity". initRuler seeds both rulers from the previous profile in "beforeParams"
 * when it holds a height or a weight, and otherwise from defaults picked by sex. The value-change
 * listeners then keep the text views and the bean in step as the rulers move. The host must call
 * initRuler once the views exist, because nothing in this class calls it.
 */
package com.landanex.business.fragment

import android.os.Bundle
import com.landanex.business.R
import com.landanex.business.databinding.FragmentWeightHeightBinding
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.UserProfileBean
import kotlinx.android.synthetic.main.fragment_weight_height.*

class WeightOrHeightFragment : BaseFragment<BaseViewModel, FragmentWeightHeightBinding>() {
    companion object {
        const val TAG: String = "WeightOrHeightFragment"

        fun newInstance(
            requestParams: UserProfileBean, beforeParams: UserProfileBean
        ): WeightOrHeightFragment {
            val fragment = WeightOrHeightFragment()
            val args = Bundle()
            args.putParcelable("entity", requestParams)
            args.putParcelable("beforeParams", beforeParams)
            fragment.arguments = args
            return fragment
        }
    }


    private var requestParams: UserProfileBean? = null
    private var beforeParams: UserProfileBean? = null

    override fun initIntent() {
        arguments?.apply {
            requestParams = getParcelable<UserProfileBean>("entity")
            beforeParams = getParcelable<UserProfileBean>("beforeParams")
        }
    }

    override fun initListener() {
        // The value goes into the text view first and is then parsed back from it, so the bean
        // always holds exactly what is displayed.
        ruler_height.setOnValueChangeListener {
            tvHeight.text = it.toString()
            requestParams?.height = tvHeight.text.toString().toFloat()
        }
        ruler_weight.setOnValueChangeListener {
            tvWeight.text = it.toString()
            requestParams?.weight = tvWeight.text.toString().toFloat()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_weight_height

    override fun initView(savedInstanceState: Bundle?) {
    }

    // In both branches height runs from 50 to 250 and weight from 1 to 300, each in steps of 0.5.
    fun initRuler() {
        // Defaults apply only when both previous values are empty; if just one is empty, the else
        // branch still copies both previous values.
        if (beforeParams?.IsHeightEmpty() == true &&
            beforeParams?.IsWeightEmpty() == true
        ) {
            // Only sex 1 gets 170 and 70; sex 2 or an unset sex gets 160 and 50.
            if (requestParams?.sex == 1) {
                ruler_height.setValue(170F, 50F, 250F, 0.5F)
                ruler_weight.setValue(70F, 1F, 300F, 0.5F)
                tvHeight.text = "170.0"
                tvWeight.text = "70.0"
            } else {
                ruler_height.setValue(160F, 50F, 250F, 0.5F)
                ruler_weight.setValue(50F, 1F, 300F, 0.5F)
                tvHeight.text = "160.0"
                tvWeight.text = "50.0"
            }
            // Writes the defaults into the bean even if the user never moves a ruler.
            requestParams?.height = tvHeight.text.toString().toFloat()
            requestParams?.weight = tvWeight.text.toString().toFloat()
        } else {
            beforeParams?.let {
                ruler_height.setValue(it.height, 50F, 250F, 0.5F)
                ruler_weight.setValue(it.weight, 1F, 300F, 0.5F)
            }
            // The previous values are shown as their plain string form, e.g. a height of 172.5
            // shows as "172.5", and the bean is then set from that text.
            tvHeight.text = "${beforeParams?.height}"
            tvWeight.text = "${beforeParams?.weight}"
            requestParams?.height = tvHeight.text.toString().toFloat()
            requestParams?.weight = tvWeight.text.toString().toFloat()
        }
    }
}
