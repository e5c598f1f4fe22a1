package com.landanex.common.utils.wechat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import java.io.File

/**
 * 微信分享：hands the content to the installed WeChat app through a plain share Intent; without
 * WeChat nothing is shared.
 */
class WechatBaseUtils private constructor(private val context: Context) {

    companion object {
        const val WECHAT_PACKAGE = "com.tencent.mm"

        @Volatile
        private var instance: WechatBaseUtils? = null

        fun getInstance(context: Context): WechatBaseUtils {
            return instance ?: synchronized(this) {
                instance ?: WechatBaseUtils(context.applicationContext).also { instance = it }
            }
        }
    }

    fun isInstallWeChat(): Boolean = AppUtils.isAppInstalled(WECHAT_PACKAGE)

    /**
     * 分享网页：scene 1 = 好友, 2 = 朋友圈. False when WeChat is not installed.
     */
    fun shareWeb(scene: Int, webpageUrl: String?, title: String?, description: String?, thumb: Bitmap?): Boolean {
        if (!isInstallWeChat()) return false
        val text = listOfNotNull(title, description, webpageUrl).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .setPackage(WECHAT_PACKAGE)
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    /**
     * 分享图片（先存入缓存目录）. False when WeChat is not installed.
     */
    fun shareImage(bitmap: Bitmap): Boolean {
        if (!isInstallWeChat()) return false
        val imagePath = File(context.cacheDir, "wechat_share.png").absolutePath
        File(imagePath).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .setPackage(WECHAT_PACKAGE)
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "${context.packageName}.FileProvider", File(imagePath)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
        return true
    }
}
