/*
 * Dialog click listener whose onClick ignores the content and dialog it receives and takes no
 * action.
 */
package com.landanex.device.massager.devices.activity

import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder

class BaseControllerActivityShowSpecialModeUpgradeBatteryLowDialogTipRightListener :
    DefaultDialogTipViewHoder.IDialogClickListener {

    override fun onClick(content: String, dialog: IDialog) {

    }

}
