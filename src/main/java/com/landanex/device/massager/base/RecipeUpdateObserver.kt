/*
 * Works as a function over any event and forwards recipe upgrade events to the matching view model
 * callback, passing the device mac with each; inputs of other types are ignored.
 */
package com.landanex.device.massager.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.landanex.device.massager.devices.cooperation.event.RecipeUpdateEvent

// 仅在页面处于RESUMED状态时分发配方升级回调
internal class RecipeUpdateObserver(val owner: LifecycleOwner, val model: BaseBluetoothViewModel) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // Events that arrive while the page is not RESUMED are dropped, not queued, so a page
        // returning to RESUMED misses them.
        if (it is RecipeUpdateEvent && owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // callbackType picks the callback: 0 failure with code and message, 1 start with its
            // success flag, 2 finish, 3 progress with max; other values do nothing.
            when (it.callbackType) {
                0 -> model.onRecipeUpgradeFail(it.code, it.message, it.mac)
                1 -> model.onRecipeUpgradeStated(it.isSuccess, it.mac)
                2 -> model.onRecipeUpgradeFinish(it.mac)
                3 -> model.onRecipeUpgrading(it.progress, it.max, it.mac)
            }
        }
    }
}
