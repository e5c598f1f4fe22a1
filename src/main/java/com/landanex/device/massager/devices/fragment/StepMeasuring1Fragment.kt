/*
 * Shows the first measurement step. initIntent reads the bean from the arguments under entity and,
 * when it has a natural entry, loads that entry's picture into ivPhoto with a placeholder. The
 * host calls completeMeasurement to switch the tip text between two string resources.
 */
package com.landanex.device.massager.devices.fragment

import android.os.Bundle
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.device.R
import com.landanex.device.databinding.FragmentStep1MeasuringBinding
import com.landanex.device.massager.bean.DetectionPostureStepBean
import com.landanex.device.massager.bean.Natural
import kotlinx.android.synthetic.main.fragment_step1_measuring.*

/**
 * 测量第一步Fragment
 */
class StepMeasuring1Fragment:BaseFragment<BaseViewModel, FragmentStep1MeasuringBinding>(){
    //传递过来的数据bean
    private var mDetectionPostureStepBean: DetectionPostureStepBean?= null
    companion object {
        fun newInstance(mDetectionPostureStepBean: DetectionPostureStepBean): StepMeasuring1Fragment {
            val fragment = StepMeasuring1Fragment()
            val args = Bundle()
            args.putParcelable("entity", mDetectionPostureStepBean)
            fragment.arguments = args
            return fragment
        }
    }
    override fun layoutId(): Int {
        return R.layout.fragment_step1_measuring
    }

    override fun initIntent() {
        arguments?.apply {
            mDetectionPostureStepBean = getParcelable("entity")
            mDetectionPostureStepBean?.let {
                // When the bean or its natural entry is null, no image is loaded and the view
                // keeps its layout defaults.
                it.natural?.let{natural ->
                    setView(natural)
                }
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }
    /**
     * 回显数据
     */
    private fun setView(natural: Natural){
       // Skipped when no activity is attached, because the loader is given the activity as its
       // context.
       activity?.let {
           ImageLoadUtils.loadImage(it, ivPhoto, natural.pic, R.mipmap.bg_curriculum_video_placeholder)
       }
    }

    // The safe call on tvTips makes this do nothing when the view doesn't exist. true shows
    // d_measure_12 and false shows d_measure_10.
    fun completeMeasurement(stepOne:Boolean){
        if(stepOne){
            tvTips?.text = getString(R.string.d_measure_12)
        }else{
            tvTips?.text = getString(R.string.d_measure_10)
        }
    }
}
