/*
 * After a two-second delay, closes the upgrade dialog, shows a toast with the recipe upgrade
 * outcome, then stops observing recipe upgrades.
 */
package com.landanex.device.massager.devices.activity

import com.landanex.device.massager.bean.ReportRecipeResultBean
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal suspend fun reportRecipeResultDelayed(
    activity: BaseControllerActivity<*, *>,
    bean: ReportRecipeResultBean
) {
    delay(TimeUnit.SECONDS.toMillis(2))
    activity.dismissUpgradeDialog()
    // Success shows a fixed string resource. Failure shows the bean's own msg text instead.
    if (bean.result) {
        activity.showToast(
            activity.getString(com.landanex.device.R.string.d_upgrade_19)
        )
    } else {
        activity.showToast("${bean.msg}")
    }

    // Unregistering comes last, so the observer stays attached through the delay.
    activity.unregisterRecipeUpgradeObserver()
}
