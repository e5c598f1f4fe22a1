/*
 * Shows a list of background items where each string picks one of two layouts, and only the video
 * layout gets any binding. The init block registers a type delegate that maps each string to a
 * type, and maps each type to a layout. convert then wires a video from the app's raw resources to
 * the video view. It also sets up listeners that toggle a cover image over that view. Items of the
 * normal type have nothing bound here, so their layout shows only its static content.
 */
package com.landanex.device.massager.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.widget.FullScreenVideoView
import com.landanex.device.R

class EquipmentBgAdapter(data: MutableList<String>) :
    BaseDelegateMultiAdapter<String, BaseViewHolder>(data) {

    /**
     * Both type constants are keys in the delegate's type-to-layout table, so they must stay
     * distinct.
     */
    private val NORMAL_MODE = 1//正常模式
    private val WYB_MODE = 2//王一博模式 展示视频
    override fun convert(holder: BaseViewHolder, item: String) {
        if (holder.itemViewType == WYB_MODE) {
            val iv_cover = holder.getView<ImageView>(R.id.iv_cover)
            val startVideo = holder.getView<FullScreenVideoView>(R.id.fv_animation)
            // The android.resource URI is built from the app package and a raw resource id, so the
            // video is read from the installed package rather than from a file or the network.
            val uri =
                Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + R.raw.wyb_mode)
            // 使用MediaController控制播放
            val mediaController = MediaController(context)
            // A controller is attached but hidden, so no on-screen playback bar ever appears over
            // the video.
            mediaController.visibility = View.GONE
            startVideo?.setMediaController(mediaController)
            startVideo?.setVideoURI(uri)
            // The cover is hidden while the video plays and shown again on pause, so it covers the
            // video surface whenever playback is not running.
            startVideo.setPlayPauseListener(object : FullScreenVideoView.PlayPauseListener {
                override fun onPlay() {
                    iv_cover?.visibility = View.GONE
                }

                override fun onPause() {
                    iv_cover?.visibility = View.VISIBLE
                }
            })
            // Completion shows the cover again, since the play/pause listener alone does not
            // report the end of the video.
            startVideo?.setOnCompletionListener {
                iv_cover?.visibility = View.VISIBLE
            }
        }
    }

    init {
        // Any string other than the two keys falls back to NORMAL_MODE, so an empty or unknown
        // item still gets the normal layout.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<String>() {
            override fun getItemType(data: List<String>, position: Int): Int {
                val item = data[position]
                return when {
                    item == "normal_mode" -> NORMAL_MODE
                    item == "WangYiBo" -> WYB_MODE
                    else -> NORMAL_MODE
                }
            }
        })
        // Every type that getItemType can return needs a layout registered here, before rows are
        // bound.
        getMultiTypeDelegate() //itemViewType，布局id
            ?.addItemType(NORMAL_MODE, R.layout.view_wear_equipment_function_bg_g7)
            ?.addItemType(WYB_MODE, R.layout.view_wear_equipment_function_bg_wyb)
    }
}
