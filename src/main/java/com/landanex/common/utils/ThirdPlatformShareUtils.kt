/*
 * Shares a web page to WeChat. It loads a thumbnail bitmap through Glide, using the content's
 * imgUrl or else the bundled share_logo. It then passes the bitmap with the content's URL, title
 * and description to WechatBaseUtils.shareWeb, with scene code 1 for a chat or 2 for moments. The
 * result of shareWeb is returned, or false for any other scene.
 */
package com.landanex.common.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.landanex.common.R
import com.landanex.common.base.appContext
import com.landanex.common.bean.ThirdPlatformShareBean
import com.landanex.common.utils.wechat.WechatBaseUtils

object ThirdPlatformShareUtils {
    const val WX_SESSION = 1 //微信好友
    const val WX_TIMELINE = 2 //微信朋友圈

    fun jumpToThirdPlatform(scene :Int,thirdShareBean:ThirdPlatformShareBean): Boolean {
        //通过获取一个Glide对象，来调用下载网络图片的方法，将网络图片通过bitmap来接收
        val bitmap: Bitmap = if (thirdShareBean.content?.imgUrl != null) {
            // submit().get() blocks until the image loads, so this method must run off the main
            // thread, where Glide refuses a blocking get. A failed load throws instead of
            // returning.
            Glide.with(appContext)
                .asBitmap()
                .load(thirdShareBean.content?.imgUrl)
                .submit()
                .get()
        } else {
            Glide.with(appContext)
                .asBitmap()
                .load(R.drawable.share_logo)
                .submit()
                .get()
        }
        return when (scene) {
            WX_SESSION -> {
                // The literal 1 passed here matches WX_SESSION, and the 2 in the next branch
                // matches WX_TIMELINE.
                WechatBaseUtils.getInstance(appContext)
                    .shareWeb(1, thirdShareBean.content?.webpageUrl, thirdShareBean.content?.title, thirdShareBean.content?.description,bitmap)
            }
            WX_TIMELINE -> {
                WechatBaseUtils.getInstance(appContext)
                    .shareWeb(2, thirdShareBean.content?.webpageUrl, thirdShareBean.content?.title, thirdShareBean.content?.description,bitmap)
            }
            else -> {
                // An unknown scene shows a toast and returns false, after the bitmap has already
                // been loaded.
                ToastUtils.showShort("跳转参数错误")
                false
            }
        }
    }
}
