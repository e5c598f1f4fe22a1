package com.landanex.common.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import com.landanex.common.R

/**
 * Progress dialog with an optional message under the spinner.
 */
class LoadingDialog @JvmOverloads constructor(
    activity: Activity,
    message: String = "",
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
) : Dialog(activity) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvMessage = findViewById<TextView>(R.id.tv_loading_message)
        tvMessage.text = message
        tvMessage.visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }
}
