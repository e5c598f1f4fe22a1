/*
 * Plays one health course video through the player SDK and reports when it is finished. The course
 * entity comes in through ARouter injection, and the needed permissions must be granted before
 * playback starts. Once they are, startVideoPlay asks the SDK for video info. Its callback starts
 * the player, and download callbacks drive the loading text. When playback ends, the play listener
 * detaches all SDK listeners. A completed play posts an event and reports the task through the
 * view model, and the observer then closes the screen; any other end closes it at once. Denied
 * permissions lead to a dialog that can open the app settings page, and the check is repeated on
 * return.
 */
package com.landanex.home.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.health.videoplaysdk.HealthVideoSdk
import com.landanex.teaching.network.ApiConstants
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.appContext
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.bean.JkyyVideoPlayParamBean
import com.landanex.common.constants.Constants
import com.landanex.common.ext.parseState
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.home.R
import com.landanex.home.databinding.ActivityJkyyVideoPlayBinding
import com.landanex.home.viewmodel.JkyyVideoPlayViewModel
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_jkyy_video_play.*
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 描述　:视频播放
 */
@Route(path = "/home/Main")
class JkyyVideoPlayActivity : BaseActivity<JkyyVideoPlayViewModel, ActivityJkyyVideoPlayBinding>(),
    CancelAdapt {

    private val TAG = JkyyVideoPlayActivity::class.java.simpleName

    //权限申请
    private val mPermissions =
        arrayOf(Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Request code for the settings screen; onActivityResult matches it to know it should recheck
     * the permissions.
     */
    private val OPEN_READ_EXTERNAL_STORAGE = 0x003

    /**
     * Set by ARouter.inject in initView from the "entity" extra, and stays null if the extra is
     * absent. Every read below goes through ?.let, so a null bean makes those steps do nothing.
     */
    @JvmField
    @Autowired(name = "entity")
    var videoPlayBean: JkyyVideoPlayParamBean? = null

    override fun layoutId(): Int = R.layout.activity_jkyy_video_play

    override fun initView(savedInstanceState: Bundle?) {
        // The player SDK is started here, where its use begins (its listeners are set right after).
        HealthVideoSdk.init(applicationContext, ApiConstants.CLIENT_ID, ApiConstants.CLIENT_SECRET, false)
        // Injection runs before the permission request, so the bean is set before a granted
        // callback can call startVideoPlay, which reads it.
        ARouter.getInstance().inject(this)
        setPermissions()
    }

    override fun createObserver() {
        // Success and error both finish the activity, so the screen closes once the completion
        // report returns, whatever its outcome.
        mViewModel.jkyyFinishTaskResult.observe(this) {
            parseState(it, {
                finish()
            }, { errMsg ->
                finish()
            })
        }

    }

    override fun initListener() {
        HealthVideoSdk.getInstance().setDownloadListener(object : HealthVideoSdk.DownloadListener {

            override fun downloadComplete() {
                llLoad.visibility = View.GONE
                video_play_view.visibility = View.VISIBLE
            }

            override fun downloadProgress(downloadProgress: Float) {
                // The float progress is rounded for display, e.g. 42.6 shows as "正在加载：43%".
                tvMsg.text = "正在加载：${downloadProgress.roundToInt()}%"
            }

            override fun downloadStart() {
                tvMsg.text = "正在加载..."
            }

            override fun downloadError(code: Int, message: String?) { tvMsg.text = message }
        })

        // The listeners are set on the instance from getInstance, so clearing all three on the
        // first callback stops any later SDK callbacks from acting on this screen again.
        HealthVideoSdk.getInstance().setVideoPlayListener { isComplete, currentTime, totalTime ->
            HealthVideoSdk.getInstance().setVideoPlayListener(null)
            HealthVideoSdk.getInstance().setDownloadListener(null)
            HealthVideoSdk.getInstance().setVideoInfoListener(null)
            if (isComplete) {
                //视频播放完成，上报
                videoPlayBean?.let {
                    //播放完成发送消息
                    LiveEventBus.get<Boolean>(Constants.PLAYER_COMPLETE).post(true)

                    mViewModel.jkyyFinishTask(
                        it.courseId,
                        it.courseSeq,
                        it.moduleId,
                        it.moduleType
                    )
                }
            } else {
                // Playback that ends without completing closes the screen with no report.
                finish()
            }
        }

        // Receives the result of requestVideoInfo from startVideoPlay, shows the player and starts
        // it from position 0.
        HealthVideoSdk.getInstance().setVideoInfoListener {
            llLoad.visibility = View.GONE
            video_play_view.visibility = View.VISIBLE
            video_play_view.startPlay(it, 0)
        }
    }


    /**
     * 权限设置
     */
    private fun setPermissions() {
        XXPermissions.with(this).permission(mPermissions).request(object : OnPermissionCallback {
            // Playback starts only when every requested permission is granted; a partial grant
            // does nothing in this callback.
            override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                //权限全部同意
                if (all) {
                    startVideoPlay()
                }
            }

            override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                super.onDenied(permissions, never)
                // When never is true the permission is permanently denied, so a different message
                // is shown, steering the user to the settings button.
                if (never) {
                    //从不再询问
                    showPermissionsDialog(getString(R.string.c_permiss_15))
                } else {
                    showPermissionsDialog(getString(R.string.c_permiss_14))
                }
            }
        })
    }

    /**
     * 权限请求弹窗
     */
    private fun showPermissionsDialog(msg: String) {
        DialogUtils.showDialogTip(
            this,
            null,
            msg,
            null,
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                // Cancel goes through onBackPressed, which passes the press to the player view if
                // it is visible and otherwise closes normally.
                override fun onClick(content: String, dialog: IDialog) {
                    //取消操作
                    onBackPressed()
                }
            },
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    //跳转设置
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data =
                        Uri.parse("package:" + AppUtils.getInstance(this@JkyyVideoPlayActivity).packageName)
                    // The user returns to onActivityResult under this request code, where the
                    // permissions are checked again.
                    startActivityForResult(intent, OPEN_READ_EXTERNAL_STORAGE)
                }
            })
    }

    /**
     * 开始播放视频
     */
    private fun startVideoPlay() {
        // Course kind and user id are set on the SDK before the video info request.
        videoPlayBean?.let {
            HealthVideoSdk.getInstance().setCourseKind(it.courseKind)
            HealthVideoSdk.getInstance().setUserId(it.userId)
            HealthVideoSdk.getInstance()
                .requestVideoInfo(appContext, it.moduleId, it.courseId, it.courseSeq)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OPEN_READ_EXTERNAL_STORAGE) {
            // If the permissions are still missing, the request runs again and may show the dialog
            // again, so the loop ends only with a grant or a cancel.
            if (XXPermissions.isGranted(this, mPermissions)) {
                //全部同意
                startVideoPlay()
            } else {
                setPermissions()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is routed through onBackPressed so that the player view handles it first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // While the player is visible, back goes to the player's own onBackClick instead of
        // closing the activity.
        if (video_play_view.visibility == View.VISIBLE) {
            video_play_view.onBackClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Clears the SDK listeners when the activity is destroyed without playback ending, so no
        // callback touches a destroyed activity.
        HealthVideoSdk.getInstance().setVideoPlayListener(null)
        HealthVideoSdk.getInstance().setDownloadListener(null)
        HealthVideoSdk.getInstance().setVideoInfoListener(null)
        super.onDestroy()
    }


}
