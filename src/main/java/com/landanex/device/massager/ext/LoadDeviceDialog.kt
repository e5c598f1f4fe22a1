/*
 * Keeps one shared Bluetooth loading dialog in a file-level reference. Each show call first
 * dismisses any previous dialog, then creates and shows a new one. dismissBleLoadingDialog closes
 * the dialog if it is showing and clears the reference, so only one dialog is tracked at a time.
 */
package com.landanex.device.massager.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.landanex.device.massager.view.LoadDeviceDialog

/**
 * @Description 加载蓝牙的对话框
 */
private var loadingDialog: LoadDeviceDialog? = null
fun dismissBleLoadingDialog() {
    try {
        loadingDialog?.apply {
            if (isShowing){
                dismiss()
            }
        }
        loadingDialog = null
    }catch (e:java.lang.Exception){
        e.printStackTrace()
    }
}
fun AppCompatActivity.showBleLoadingDialog(message: String = "", cancelable:Boolean=false, cancelableOnTouchOutside:Boolean=true) {
    // A finishing activity gets no dialog. Exceptions from dismissing, creating or showing are
    // only printed, never rethrown.
    if (!isFinishing){
        try {
            dismissBleLoadingDialog()
            loadingDialog = LoadDeviceDialog(this, message,cancelable,cancelableOnTouchOutside)
            loadingDialog?.show()
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }
}

fun Fragment.showBleLoadingDialog(message: String = "") {
    // A fragment with no activity compares null to false, so it is skipped like a finishing one.
    if (activity?.isFinishing == false){
        try {
            dismissBleLoadingDialog()
            loadingDialog = LoadDeviceDialog(activity!!, message)
            loadingDialog?.show()
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }
}
