/*
 * Counts activities that are between start and stop, adding one on each start and removing one on
 * each stop. The count reaching 1 is logged as the app coming to the foreground, and reaching 0 as
 * it going to the background; the other callbacks do nothing.
 */
package com.landanex.business.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.landanex.common.utils.CommonLogUtil

/**
 *
 * 页面离开回调
 *
 */
class ActivityPageLeaveCallbacks : Application.ActivityLifecycleCallbacks {
    private var mActivityStartedCount = 0
    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Moving between two activities starts the new one before stopping the old, so the count
        // goes 1→2→1 and nothing is logged.
        mActivityStartedCount += 1
        // 如果 =1：app从后台->前台
        if (mActivityStartedCount == 1) {
            CommonLogUtil.d("应用从后台->前台")

        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        mActivityStartedCount -= 1
        // 如果 =0：app从前台->后台
        if (mActivityStartedCount == 0) {
            CommonLogUtil.d("应用从前台->后台")

        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
