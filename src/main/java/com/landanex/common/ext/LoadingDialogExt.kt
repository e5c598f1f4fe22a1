/*
 * Shows and hides a loading dialog from any activity or fragment through one file-level reference,
 * so at most one dialog is tracked at a time. Each show call first runs dismissLoadingExt, then
 * builds and shows a new dialog. Exceptions are printed, not rethrown.
 */
package com.landanex.common.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.landanex.common.R
import com.landanex.common.widget.dialog.LoadingDialog

/**加载dialog*/
private var loadingDialog: LoadingDialog? = null

/**
 * 在任何AppCompatActivity中显示加载对话框的扩展函数
 * @param message 要显示的消息文本，默认为R.string.c_data_1
 * @param cancelable 对话框是否可取消，默认为false
 * @param canceledOnTouchOutside 点击外部是否可取消，默认为true
 */
fun AppCompatActivity.showLoadingExt(
    message: String = getString(R.string.c_data_1),
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = true
) {
    // Nothing is shown once the activity is finishing.
    if (!this.isFinishing) {
        try {
            dismissLoadingExt()
            loadingDialog =
                LoadingDialog(this, message, cancelable, canceledOnTouchOutside)
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 在任何Fragment中显示加载对话框的扩展函数
 * 使用Fragment所属的Activity作为对话框的宿主
 * @param message 要显示的消息文本，默认为R.string.c_data_1
 */
fun Fragment.showLoadingExt(message: String = getString(R.string.c_data_1)) {
    val activity = activity
    if (activity != null && !activity.isFinishing) {
        try {
            dismissLoadingExt()
            // Only the message is passed, so the cancel behaviour is whatever LoadingDialog's
            // two-argument constructor uses.
            loadingDialog = activity.let { LoadingDialog(it, message) }
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 关闭加载对话框的扩展函数
 * 关闭当前正在显示的加载对话框并释放引用
 */
fun dismissLoadingExt() {
    try {
        loadingDialog?.let{
            if(it.isShowing){
                loadingDialog!!.dismiss()
            }
        }
        // The reference is cleared even when the dialog was not showing, so a later show always
        // creates a fresh one.
        loadingDialog = null
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
