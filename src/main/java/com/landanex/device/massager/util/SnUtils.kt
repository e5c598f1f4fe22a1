/*
 * Shows the dialogs of the SN anti-fake check: entering the SN, where to find it, and the results
 * for authentic, fake and failed checks. Each dialog dismisses itself before it invokes the
 * caller's callback, so the callback can open the next dialog directly. Results come back as
 * integer codes or plain callbacks, never as return values. stringTransformAscii hex-encodes text
 * one character at a time.
 */
package com.landanex.device.massager.util

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.XEditText
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.UnderlineEditViewHolder
import com.landanex.device.R

object SnUtils {

    /**
     * Asks for the SN printed on the device. The answer is type 0 with the SN typed, type 1 to see
     * where the SN is, or type 2 when the user gives up.
     */
    fun showInputSnDialog(context: Activity, snResult: (cancel: Int, result: String) -> Unit) {
        // Both paths on the left listener report code 1 with the raw, untrimmed text. The right
        // listener's confirm reports 0 and its cancel reports 2. The trailing lambda ignores its
        // arguments.
        CustomDialogUtils.showUnderlineEditDialogView(
            context,
            title = ResourceUtils.getString(R.string.d_anti_fake_1),
            leftBtnStr = ResourceUtils.getString(R.string.d_anti_fake_2),
            leftListener = object : UnderlineEditViewHolder.IDialogClickListener {
                override fun onClickOk(text: String, dialog: IDialog) {
                    dialog.dismiss()
                    snResult(1, text)
                }

                override fun onClickCancel(text: String, editText: XEditText, dialog: IDialog) {
                    dialog.dismiss()
                    snResult(1, text)
                }
            },
            rightListener = object : UnderlineEditViewHolder.IDialogClickListener {
                override fun onClickOk(text: String, dialog: IDialog) {
                    // An empty SN cannot be checked, so the dialog stays open.
                    if (text.trim().isEmpty()) {
                        // The toast reuses the dialog title string as its prompt.
                        showToast(ResourceUtils.getString(R.string.d_anti_fake_1))
                        return
                    }
                    dialog.dismiss()
                    // Only a confirmed SN is trimmed, so "  AB12 " comes back as "AB12".
                    snResult(0, text.trim())
                }

                override fun onClickCancel(text: String, editText: XEditText, dialog: IDialog) {
                    dialog.dismiss()
                    // Cancelling reports the untrimmed text with code 2.
                    snResult(2, text)
                }
            }
        ) { _, _ -> }
    }

    fun showToast(str: String) {
        ToastUtils.showShort(str)
    }

    /** The device failed the check: the user can only acknowledge it. */
    fun showIsFake(context: Activity, clickOk: (cancel: Int) -> Unit) {
        // Unlike showIsAuthentic, this dialog is opened with isCancelable false. Its right button
        // dismisses it and reports 0.
        DialogUtils.showDialogTip(
            context,
            title = ResourceUtils.getString(R.string.c_dialog_1),
            content = ResourceUtils.getString(R.string.d_anti_fake_3),
            isCancelable = false,
            leftBtnStr = "",
            rightBtnStr = ResourceUtils.getString(R.string.d_anti_fake_7),
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(etContent: String, dialog: IDialog) {
                    dialog.dismiss()
                    clickOk(0)
                }
            }
        )
    }

    /** The device passed the check. */
    fun showIsAuthentic(
        context: Activity, clickOk: () -> Unit
    ) {
        // This dialog keeps the default cancelability, unlike the fake and failed-check dialogs.
        // clickOk runs only from the right button.
        DialogUtils.showDialogTip(
            context,
            title = ResourceUtils.getString(R.string.c_dialog_1),
            content = ResourceUtils.getString(R.string.d_anti_fake_4),
            leftBtnStr = "",
            rightBtnStr = ResourceUtils.getString(R.string.d_anti_fake_7),
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(etContent: String, dialog: IDialog) {
                    dialog.dismiss()
                    clickOk()
                }
            }
        )
    }

    /** The typed SN was not accepted; the answer lets the user type it again. */
    fun showCheckFail(
        context: Activity, clickOk: (dialog: IDialog, content: String) -> Unit
    ) {
        // The callback receives the already-dismissed dialog and the etContent text that the
        // dialog reports.
        DialogUtils.showDialogTip(
            context,
            title = ResourceUtils.getString(R.string.c_dialog_1),
            content = ResourceUtils.getString(R.string.d_anti_fake_5),
            isCancelable = false,
            leftBtnStr = "",
            rightBtnStr = ResourceUtils.getString(R.string.d_anti_fake_6),
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(etContent: String, dialog: IDialog) {
                    dialog.dismiss()
                    clickOk(dialog, etContent)
                }
            }
        )
    }

    /** Shows where the SN is printed (the picture of the anti-fake config, opened in the browser). */
    fun showWhereIsSn(
        context: Activity, url: String, onClick: (cancel: Int) -> Unit
    ) {
        // This method only passes the url as tips. Its right button dismisses the dialog and
        // reports 0.
        DialogUtils.showDialogTip(
            context,
            title = ResourceUtils.getString(R.string.d_anti_fake_2),
            content = ResourceUtils.getString(R.string.d_anti_fake_8),
            tips = url,
            leftBtnStr = "",
            rightBtnStr = ResourceUtils.getString(R.string.d_anti_fake_6),
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(etContent: String, dialog: IDialog) {
                    dialog.dismiss()
                    onClick(0)
                }
            }
        )
    }

    /**
     * Writes each UTF-16 code unit as lowercase hex with no padding, so "A1" becomes "4131". A tab
     * (9) becomes just "9", and codes of 256 or more take three or four digits.
     */
    fun stringTransformAscii(value: String): String {
        val sbu = StringBuffer()
        val chars: CharArray = value.toCharArray()
        // 将字符串转为 ascii
        for (c in chars) {
            sbu.append(Integer.toHexString(c.code))
        }
        return sbu.toString()
    }


}
