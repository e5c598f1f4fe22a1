/*
 * Plays one video, given by URL through ARouter extras, full screen, optionally starting in
 * landscape, and reports how long it was watched. initView injects the extras, then sets up the
 * player only when playerUrl is non-null. A progress listener keeps the latest formatted watch
 * time. Completion marks the video done, posts PLAYER_COMPLETE and reports it. Leaving early
 * through back reports the partial time instead. Lifecycle methods forward pause, resume and
 * release to GSYVideoManager.
 */
package com.landanex.teaching.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.constants.Constants
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.StringUtils
import com.landanex.teaching.R
import com.landanex.teaching.databinding.ActivityTeachingPlayerBinding
import com.landanex.teaching.viewmodel.request.RequestTeachingViewModel
import kotlinx.android.synthetic.main.activity_teaching_player.*
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

@Route(path = "/teaching/TeachingPlayer")
class TeachingPlayerActivity : BaseActivity<RequestTeachingViewModel, ActivityTeachingPlayerBinding>(){

    /**
     * Created at start for landscape or when a URL is set up; otherwise it stays null, which
     * onDestroy checks.
     */
    private var orientationUtils: OrientationUtils? = null

    @JvmField
    @Autowired(name = "playerUrl")
    var playerUrl: String? = null

    @JvmField
    @Autowired(name = "title")
    var titleStr: String = ""

    /**
     * Defaults to 1; only the value 0 rotates the screen at start.
     */
    @JvmField
    @Autowired(name = "PLAY_VIDEO_ORIENTATION")
    var orientation: Int = 1


    /**
     * 播放时长
     */
    private var playDuration: String? = null
    /**
     * 观看时长
     */
    private var watchDuration: String? = null

    /**
    是否播放完成标志
     */
    private var isPlayComplete: Boolean = false

    private var totalDuration: String = ""

    override fun layoutId() = R.layout.activity_teaching_player

    /**
     * FLAG_HIDE_BAR hides both the status bar and the navigation bar for full-screen playback.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentNavigationBar().hideBar(
            BarHide.FLAG_HIDE_BAR).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before playerUrl, titleStr and orientation are read; until then they hold their
        // defaults.
        ARouter.getInstance().inject(this)

        //设置横屏
        if (orientation == 0){
            orientationUtils = OrientationUtils(this, video_player)
            // resolveByClick toggles orientation as the fullscreen button would, so playback
            // begins in landscape.
            orientationUtils!!.resolveByClick()
        }

        //设置播放参数
        val mSourceUrl: String? = playerUrl
        // With no URL nothing is set up or played, and orientationUtils is set only by the rotation
        // above; onDestroy guards against null.
        if (null != mSourceUrl) {
            video_player.setUp(mSourceUrl, true, titleStr)
            video_player.titleTextView.visibility = View.VISIBLE
            video_player.backButton.visibility = View.VISIBLE

            // Reuses the landscape instance when there is one, so a single OrientationUtils serves
            // both the button and the release.
            orientationUtils = orientationUtils ?: OrientationUtils(this, video_player)
            video_player.fullscreenButton.setOnClickListener {
                orientationUtils!!.resolveByClick()
            }
            //是否可以滑动调整
            video_player.setIsTouchWiget(true)
            //设置返回按钮
            video_player.backButton.setOnClickListener {
                onBackPressed()
            }
            //开始自动播放播放
            video_player.startPlayLogic()

            // Called repeatedly during playback; each call overwrites both values, so the last
            // ones before completion or back are what gets reported. The position has 100 ms added
            // before formatting; e.g. 59,950 ms is formatted from 60,050 ms.
            video_player.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                playDuration = DateUtils.millisToFitTimeSpan(duration.toLong(),4)
                //已观看的时长
                watchDuration = (DateUtils.millisToFitTimeSpan(currentPosition.toLong()+100,4)).toString()
                // When the formatted text is empty, a zero-seconds label is stored so a report
                // still carries a value.
                if (StringUtils.isEmpty(watchDuration)){
                    watchDuration = "0秒"
                }
            }
            video_player.setVideoAllCallBack(object : GSYSampleCallBack(){
                // Setting isPlayComplete stops onBackPressed from sending a second, partial
                // report. The completion report is sent only if the progress listener has set
                // watchDuration at least once.
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    //播放完成
                    isPlayComplete = true
                    LiveEventBus.get<Boolean>(Constants.PLAYER_COMPLETE).post(true)
                    watchDuration?.let {
                        DataAcquisitionUtil.getInstance().courseContentBrowsingEvent(
                            ifFinish = isPlayComplete.toString(),
                            watchingDuration = it)
                    }
                }
            })

        }
    }

    override fun createObserver() {

    }

    override fun initListener() {

    }

    /**
     * The callback is cleared before leaving, so a completion event can no longer fire during
     * exit. A partial report, without ifFinish, is sent only when playback did not finish and a
     * watch time exists.
     */
    override fun onBackPressed() {
        //清空回调
        video_player.setVideoAllCallBack(null)
        if (!isPlayComplete){
            watchDuration?.let {
                DataAcquisitionUtil.getInstance().courseContentBrowsingEvent(
                    watchingDuration = it
                )
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player here; orientationUtils is released when one was made.
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }

    override fun onPause() {
        super.onPause()

        // Pauses the shared manager when the activity leaves the foreground; onResume resumes it.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}
