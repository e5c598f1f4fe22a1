/*
 * Opens the health video SDK's play screen for one course. It first registers empty play and
 * download listeners on the shared SDK instance, then sets the course kind and user id, and
 * finally launches the activity with the module, course and sequence ids.
 */
package com.landanex.common.utils

import android.content.Context
import com.health.videoplaysdk.HealthVideoSdk

object JkyyUtil {
    private val TAG = JkyyUtil::class.java.simpleName

    fun healthPlanVideoPlay(
        context: Context,
        userId: String,
        courseId: String,
        courseSeq: String,
        moduleId: String,
        courseKind: String
    ) {
        //1.设置视频监听实例
        HealthVideoSdk.getInstance().setVideoPlayListener { _, _, _ ->
        }

        //2.设置视频下载监听实例
        HealthVideoSdk.getInstance().setDownloadListener(object : HealthVideoSdk.DownloadListener {
            override fun downloadError(errCode: Int, errMsg: String?) {
            }

            override fun downloadStart() {
            }

            override fun downloadComplete() {
            }

            override fun downloadProgress(downloadRate: Float) {
            }
        })
        // Both values are set on the shared instance before startVideoPlayActivity is called.
        HealthVideoSdk.getInstance().setCourseKind(courseKind)
        HealthVideoSdk.getInstance().setUserId(userId)
        HealthVideoSdk.getInstance().startVideoPlayActivity(context, moduleId, courseId, courseSeq)
    }

}
