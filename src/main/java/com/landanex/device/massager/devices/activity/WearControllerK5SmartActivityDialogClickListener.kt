/*
 * On each dialog click, passes the current value of the shared IntRef to the activity's
 * changePulseGears, read at click time rather than at construction.
 */
package com.landanex.device.massager.devices.activity

import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import kotlin.jvm.internal.Ref

class WearControllerK5SmartActivityDialogClickListener(private val activity: WearControllerK5SmartActivity, private val pulseGears: Ref.IntRef) :
    DefaultDialogTipViewHoder.IDialogClickListener {
    override fun onClick(content: String, dialog: IDialog) {
        activity.changePulseGears(pulseGears.element)
    }
}
