/*
 * Shows the second, in-progress step of posture detection: a benchmark photo and a tip line that
 * changes once measuring ends. newInstance stores the step bean in the arguments under "entity".
 * initIntent reads the bean back from there and, when it has a benchmark, loads that picture into
 * ivPhoto. A host then calls completeMeasurement with the outcome to swap the tip text.
 */
package com.landanex.device.massager.devices.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.device.R
import com.landanex.device.databinding.FragmentStep2MeasuringBinding
import com.landanex.device.massager.bean.Benchmark
import com.landanex.device.massager.bean.DetectionPostureStepBean

/**
 * 类描述：检测姿势的第二步检测中页面
 */
class StepMeasuring2Fragment  :BaseFragment<BaseViewModel, FragmentStep2MeasuringBinding>() {
    companion object {
        fun newInstance(
            mDetectionPostureStepBean: DetectionPostureStepBean,
        ): StepMeasuring2Fragment {
            val fragment =
                StepMeasuring2Fragment()
            val bundle = Bundle()
            bundle.putParcelable("entity",mDetectionPostureStepBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initIntent() {
        val data = arguments
        if (data != null) {
            // The key must match the one newInstance writes; a fragment built some other way has
            // no arguments and shows no benchmark.
            mDetectionPostureStepBean = data.getParcelable("entity")
                if (mDetectionPostureStepBean?.benchmark!=null){
                    setView(mDetectionPostureStepBean!!.benchmark!!)
                }

        }
    }

    /**
     * 获取默认基准图
     */
    private fun setView(benchmark:Benchmark){
        activity?.let{
            // requireView throws if the fragment's view does not exist yet, so this load only
            // works once the layout has been created.
            val imageView = requireView().findViewById<ImageView>(R.id.ivPhoto)
            ImageLoadUtils.loadImage(it,imageView, benchmark.pic,R.mipmap.bg_curriculum_video_placeholder)
        }
    }

    /**
     * 测量结果完成的处理
     */
    fun completeMeasurement(boolean: Boolean){
        // true picks the d_measure_14 tip and false picks d_measure_15; either way only the text
        // of tvTips changes.
        if(boolean){
            val tvTips = requireView().findViewById<TextView>(R.id.tvTips)
            tvTips?.text=getString(R.string.d_measure_14)
        }else{
            val tvTips = requireView().findViewById<TextView>(R.id.tvTips)
            tvTips?.text=getString(R.string.d_measure_15)
        }

    }


    private var mDetectionPostureStepBean: DetectionPostureStepBean? = null

    override fun layoutId(): Int {
        return R.layout.fragment_step2_measuring
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }
}
