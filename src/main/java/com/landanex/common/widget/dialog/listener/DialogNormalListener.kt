package com.landanex.common.widget.dialog.listener

/**
 * Confirm callback of a dialog; data is what the dialog collected (e.g. the chosen items).
 */
interface DialogNormalListener {
    fun onConfirm(data: Any?)
}
