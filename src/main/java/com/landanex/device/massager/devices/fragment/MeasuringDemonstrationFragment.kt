/*
 * Plays one step's demonstration video on a loop. The bean arrives in the arguments under entity,
 * and its start field is the URL. Playback begins in initIntent and is set up again in every
 * onResume. The shared GSYVideoManager is paused in onPause and releases all videos in onDestroy.
 */
package com.landanex.device.massager.devices.fragment

import android.os.Bundle
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.device.R
import com.landanex.device.databinding.FragmentMeasuringDemonstrationBinding
import com.landanex.device.massager.bean.DetectionPostureStepBean
import kotlinx.android.synthetic.main.fragment_measuring_demonstration.*

class MeasuringDemonstrationFragment:BaseFragment<BaseViewModel, FragmentMeasuringDemonstrationBinding>(){
    //传递过来的数据bean
    private var mDetectionPostureStepBean: DetectionPostureStepBean?= null
    companion object {
        /**
         * The bean is stored as a Parcelable under entity, and initIntent reads it back with the
         * same key.
         */
        fun newInstance(mDetectionPostureStepBean: DetectionPostureStepBean): MeasuringDemonstrationFragment {
            val fragment = MeasuringDemonstrationFragment()
            val args = Bundle()
            args.putParcelable("entity", mDetectionPostureStepBean)
            fragment.arguments = args
            return fragment
        }
    }
    override fun layoutId(): Int {
        return R.layout.fragment_measuring_demonstration
    }

    override fun initIntent() {
        arguments?.apply {
            mDetectionPostureStepBean = getParcelable("entity")
            mDetectionPostureStepBean?.let {
                //设值演示动画
                startPlaying(it.start)
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

    override fun createObserver() {

    }

    /**
     * 循环播放视频
     */
    private fun startPlaying(url:String){
        // Returns without touching the player when no activity is attached.
        if (activity != null) {
            video_player.setUp(url, true, "")
            video_player.isLooping = true
            video_player.startPlayLogic()
        }
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
        // After GSYVideoManager.onResume, setUp and startPlayLogic are called again with the same
        // URL; nothing happens if the bean is null.
        mDetectionPostureStepBean?.let {
            //设值演示动画
            startPlaying(it.start)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the player's callbacks when the view is destroyed, before onDestroy releases the
        // videos.
        video_player.videoAllCallBack = null
    }
}
