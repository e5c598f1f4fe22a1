/*
 * Shows a bottom-anchored, full-width picker dialog for choosing a blood sugar measurement period.
 * The title is wrapped in a DialogInfoBean, SYDialog inflates a wheel layout, and the build-child
 * callback hands the inflated view to a BloodSugarPeriodViewHolder, which fills it from the list
 * and forwards clicks.
 */
package com.landanex.home.util

import android.content.Context
import android.view.Gravity
import android.view.View
import com.landanex.common.R
import com.landanex.common.utils.BaseCustomDialogUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.SYDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.home.bean.BloodSugarPeriodBean
import com.landanex.home.viewholder.BloodSugarPeriodViewHolder

object CustomDialogUtils : BaseCustomDialogUtils() {

    /**
     * 选择血糖测量时段
     */
    fun showBloodSugarPeriodDialogView(title: String = ResourceUtils.getString(R.string.c_dialog_1),
                                       position: Int = 0,
                                       context: Context,
                                       dataList: MutableList<BloodSugarPeriodBean>,
                                       listener: BloodSugarPeriodViewHolder.IDialogClickListener? = null,
                                       listener2: BloodSugarPeriodViewHolder.IDialogClickListener? = null) {
        // The title defaults to a shared string resource. The position, dataList and both
        // listeners, which may be null, pass unchanged to the view holder.
        val dialogInfoBean = DialogInfoBean(title)
        // The holder is created inside the build-child callback, which receives the dialog and its
        // view; the callback's Int argument is ignored. A back press or an outside touch can
        // dismiss the dialog.
        SYDialog.Builder(context)
                .setDialogView(R.layout.dialog_option_wheel)
                .setAnimStyle(R.style.picker_view_slide_anim)
                .setScreenWidthP(1.0f)//width宽度占屏幕比例
                .setGravity(Gravity.BOTTOM)
                .setWindowBackgroundP(0.4f)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setBuildChildListener { dialog: IDialog, view: View, _: Int ->
                    BloodSugarPeriodViewHolder(dialogInfoBean, dialog, position, dataList, view)
                            .setIDialogClickListener(listener, listener2)
                }.show()
    }

}
