/*
 * Shows a full-screen advertisement (static image, GIF or video) from the AdvertisementBean passed
 * in the "entity" extra, then leaves for the main screen or the login splash. initView picks the
 * media view by resType and starts a countdown that LooperHandler drives one message per second,
 * updating tvTime and calling goMain when it runs out. A tap on tvTime or on an image that has a
 * toUrl leaves early. isEnterAdPage is the state shared by these paths, so only the first of them
 * navigates.
 */
package com.landanex.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.landanex.business.activity.WebActivity
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.FullScreenVideoView
import com.landanex.main.R
import com.landanex.main.bean.AdvertisementBean
import com.landanex.main.databinding.ActivityAdvertisementBinding
import com.landanex.main.network.enum_.AdvertisementType
import java.lang.ref.WeakReference

class AdvertisementActivity : BaseActivity<BaseViewModel, ActivityAdvertisementBinding>() {

    /**
     * Read from the intent under the "entity" key. When it is null, no media is loaded and no
     * countdown message is sent, so only a tap on tvTime leaves the page.
     */
    private var mAdvertisementBean by extraAct<AdvertisementBean>("entity")
    private val COUNTDOWN_TIME_CODE = 99999
    private val DELAY_MILLIS = 1000
    /**
     * Replaced by the bean's displayTime in startCountDown before the first message is sent.
     */
    private var MAX_COUNT = 3
    private lateinit var mHandler: LooperHandler
    /**
     * Set by goMain so that a countdown ending after a tap does not navigate a second time.
     */
    private var isEnterAdPage: Boolean = false


    /**
     * 已登录进入主页，否则进入登录页
     */
    private fun goMain() {
        isEnterAdPage = true
        if (UserInfoUtils.get().isLogin) {
            RouteUtil.toMain()
        } else {
            RouteUtil.toOneKeyLoginSplash()
        }
        finish()
    }

    /**
     * The first message is sent at once, not delayed, so the starting number appears immediately.
     */
    private fun startCountDown() {
        mAdvertisementBean?.let {
            MAX_COUNT = it.displayTime
            val message = Message.obtain()
            message.what = COUNTDOWN_TIME_CODE
            message.arg1 = MAX_COUNT
            mHandler.sendMessage(message)
        }
    }

    /**
     * Holds the activity weakly, so pending delayed messages do not keep a destroyed activity
     * reachable.
     */
    private class LooperHandler(activity: AdvertisementActivity) : Handler() {

        private val activityWeakReference: WeakReference<AdvertisementActivity> = WeakReference(activity)
        private var MIN_COUNT = 0

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityWeakReference.get()
            activity?.let {
                if (msg.what == it.COUNTDOWN_TIME_CODE) {
                    var count = msg.arg1
                    // The post-decrement shows the current value before lowering it. With
                    // displayTime 3, the label reads 3, 2, 1 and 0 one second apart, then count
                    // becomes -1 and goMain runs.
                    it.findViewById<TextView>(R.id.tvTime).text = ResourceUtils.getString(R.string.t_ad_1, count--)
                    if (count >= MIN_COUNT) {
                        val message = Message.obtain()
                        message.what = it.COUNTDOWN_TIME_CODE
                        message.arg1 = count
                        sendMessageDelayed(message, it.DELAY_MILLIS.toLong())
                    } else {
                        if (!it.isEnterAdPage) {
                            //避免在点击广告页的同时，进入主页面
                            it.goMain()
                        }
                    }
                }
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be created before startCountDown and before onDestroy, which both use this lateinit
        // handler.
        mHandler = LooperHandler(this)
        mAdvertisementBean?.let { entity ->
            //是否显示跳过按钮
            findViewById<TextView>(R.id.tvTime).visibility = if (entity.isSkippedFlag) View.VISIBLE else View.GONE


            //资源类型：静态图片、GIF动图、视频
            val resType = entity.resType
            // A resType that matches none of the three keys leaves both media views as the layout
            // defines them, but the countdown still starts.
            if (resType == AdvertisementType.IMAGE_TYPE.key) {//img
                //静图 赋值
                findViewById<ImageView>(R.id.ivAdvertisement).visibility = View.VISIBLE
                findViewById<FullScreenVideoView>(R.id.vdAdvertisement).visibility = View.GONE
                ImageLoadUtils.loadImage(this, findViewById<ImageView>(R.id.ivAdvertisement), entity.resUrl, R.drawable.layer_splash)
            } else if (resType == AdvertisementType.GIF_TYPE.key) {//img
                //GIF动图
                findViewById<ImageView>(R.id.ivAdvertisement).visibility = View.VISIBLE
                findViewById<FullScreenVideoView>(R.id.vdAdvertisement).visibility = View.GONE
                ImageLoadUtils.loadGifImage(this, findViewById<ImageView>(R.id.ivAdvertisement), entity.resUrl)
            } else if (resType == AdvertisementType.VIDEO_TYPE.key) {//video
                //视频 播放
                findViewById<ImageView>(R.id.ivAdvertisement).visibility = View.GONE
                findViewById<FullScreenVideoView>(R.id.vdAdvertisement).visibility = View.VISIBLE
                findViewById<FullScreenVideoView>(R.id.vdAdvertisement).setVideoPath(entity.resUrl)
                findViewById<FullScreenVideoView>(R.id.vdAdvertisement).start()
            }
        }
        startCountDown()
    }

    override fun layoutId(): Int {
        return R.layout.activity_advertisement
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending countdown message, so no tick runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun initListener() {
        // A tap on the image when the ad is a video can still reach this branch only if the image
        // view is visible, which it is only for image and GIF types.
        setOnclickNoRepeat(findViewById<TextView>(R.id.tvTime), findViewById<ImageView>(R.id.ivAdvertisement)) {
            when (it.id) {
                R.id.tvTime -> goMain()
                //只实现h5Url跳转
                R.id.ivAdvertisement -> {
                    mAdvertisementBean?.let { entity ->
                        //点击跳转
                        if (StringUtils.isNotEmpty(entity.toUrl)) {
                            // goMain runs first and finishes this activity, then the web page is
                            // started on top of the main or login screen; without a toUrl the tap
                            // does nothing.
                            goMain()
                            startActivity(
                                Intent(this@AdvertisementActivity, WebActivity::class.java).putExtras(Pair("h5Url", entity.toUrl), Pair("title", entity.title))
                            )
                        }
                    }
                }
            }
        }
    }

    override fun createObserver() {
    }
}
