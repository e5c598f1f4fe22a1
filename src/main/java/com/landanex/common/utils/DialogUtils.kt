package com.landanex.common.utils

import android.content.Context
import android.view.Gravity
import com.landanex.common.R
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.SYDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.dialog.manager.DialogWrapper
import com.landanex.common.widget.dialog.manager.SYDialogsManager
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder.IDialogClickListener

/**
 * The "Orderly" overloads hand the dialog to SYDialogsManager through requestShow, while the "Tip"
 * overloads call show() on the builder directly. Both pairs build the same view from
 * DialogInfoBean.
 */
object DialogUtils {
    /**
     * 显示dialog提示对话框
     * @param isHintShown 是否显示措施
     * @param measure 处置措施
     */
    fun showDialogOrderlyTip(
        context: Context,
        title: String = ResourceUtils.getString(R.string.c_dialog_1),
        content: String = "",
        tips: String = "",
        textColor: Int = R.color.text_red,
        contentGravity: Int = Gravity.CENTER,
        tipsGravity: Int = Gravity.CENTER,
        isCancelable: Boolean = true,
        leftBtnColor: Int = R.color.color_42C8C8,
        leftBtnStr: String = ResourceUtils.getString(R.string.c_dialog_2),
        leftListener: IDialogClickListener? = null,
        measure: Any = 0,
        isHintShown: Boolean = false,
    ) {
        // isCancelable and false are passed by position into isCancelable and isBold, and ""
        // becomes rightBtnStr. The remaining arguments are named because the full overload puts
        // contentGravity and tipsGravity after the right-button parameters. rightListener and
        // dismissListener stay null, and hintStr keeps its default.
        showDialogOrderlyTip(
            context,
            title, content, tips, textColor,
            isCancelable, false,
            leftBtnColor, leftBtnStr, leftListener, "",
            contentGravity = contentGravity, tipsGravity = tipsGravity,
            measure = measure, isHintShown = isHintShown
        )
    }

    /**
     * 显示dialog提示对话框
     */
    fun showDialogTip(
        context: Context,
        title: String? = ResourceUtils.getString(R.string.c_dialog_1),
        content: String? = "",
        tips: String? = "",
        textColor: Int = R.color.text_red,
        contentGravity: Int = Gravity.CENTER,
        tipsGravity: Int = Gravity.CENTER,
        isCancelable: Boolean = true,
        leftBtnColor: Int = R.color.color_42C8C8,
        leftBtnStr: String? = ResourceUtils.getString(R.string.c_dialog_2),
        leftListener: IDialogClickListener? = null,
        measure: Any? = 0,
        isHintShown: Boolean = false,
    ) {
        showDialogTip(
            context,
            title, content, tips, textColor,
            isCancelable, false,
            leftBtnColor, leftBtnStr ?: ResourceUtils.getString(R.string.c_dialog_2), leftListener, "",
            contentGravity = contentGravity, tipsGravity = tipsGravity,
            measure = measure, isHintShown = isHintShown
        )
    }

    /**
     * 显示dialog提示对话框
     * @param title 标题
     * @param content 警告提示内容
     * @param tips 补充内容
     * @param textColor 内容文字颜色
     * @param isCancelable 是否可以被取消
     * @param leftBtnColor 左边按钮颜色
     * @param leftBtnStr 左边按钮名称
     * @param leftListener 左边监听
     * @param rightBtnStr 右边按钮名称
     * @param rightBtnColor 右边按钮颜色
     * @param contentGravity 内容文字布局重力位置
     * @param tipsGravity 补充内容文字布局重力位置
     * @param rightListener 右边按钮监听
     * @param dismissListener dialog dismiss 监听
     * @param hintStr hint文字
     * @param measure 处置措施
     * @param isHintShown 是否显示措施
     */
    fun showDialogOrderlyTip(
        context: Context,
        title: String = ResourceUtils.getString(R.string.c_dialog_1),
        content: String = "",
        tips: String = "",
        textColor: Int = R.color.text_red,
        isCancelable: Boolean = true,
        isBold: Boolean = false,
        leftBtnColor: Int = R.color.color_575E66,
        leftBtnStr: String = ResourceUtils.getString(R.string.c_dialog_3),
        leftListener: IDialogClickListener? = null,
        rightBtnStr: String = ResourceUtils.getString(R.string.c_dialog_2),
        rightBtnColor: Int = R.color.color_42C8C8,
        contentGravity: Int = Gravity.CENTER,
        tipsGravity: Int = Gravity.CENTER,
        rightListener: IDialogClickListener? = null,
        dismissListener: IDialog.OnDismissListener? = null,
        hintStr: String = ResourceUtils.getString(R.string.c_dialog_23),
        measure: Any = 0,
        isHintShown: Boolean = false
    ) {
        // The bean's arguments are positional, so this order must match DialogInfoBean's
        // constructor exactly. measure, isHintShown and hintStr come before the button fields
        // here, unlike this method's parameter order, so a swapped String or Int pair would still
        // compile. Default strings are read through ResourceUtils.getString on each call that
        // omits them.
        val dialogInfo = DialogInfoBean(
            title,
            content,
            tips,
            textColor,
            isCancelable,
            isBold,
            measure,
            isHintShown,
            hintStr,
            leftBtnStr,
            leftBtnColor,
            rightBtnStr,
            rightBtnColor,
            contentGravity,
            tipsGravity,
            leftListener,
            rightListener

        )
        //构建dialog
        val builder = SYDialog.Builder(context)
            .setDialogView(R.layout.layout_common_dialog)
            .setAnimStyle(R.style.AlertDialogStyle)
            .setScreenWidthP(0.75f)
            .setGravity(Gravity.CENTER)
            .setWindowBackgroundP(0.4f)
            .setCancelable(dialogInfo.isCancelable)
            .setCancelableOutSide(dialogInfo.isCancelable)
            .setOnDismissListener(dismissListener)
            .setBuildChildListener { dialog, childView, _ ->
                DefaultDialogTipViewHoder(dialogInfo, dialog, childView)
            }
        //添加到sy
        SYDialogsManager.getInstance().requestShow(DialogWrapper(builder))

    }

    /**
     * 显示dialog提示对话框
     * @param title 标题
     * @param content 警告提示内容
     * @param tips 补充内容
     * @param textColor 内容文字颜色
     * @param isCancelable 是否可以被取消
     * @param leftBtnColor 左边按钮颜色
     * @param leftBtnStr 左边按钮名称
     * @param leftListener 左边监听
     * @param rightBtnStr 右边按钮名称
     * @param rightBtnColor 右边按钮颜色
     * @param contentGravity 内容文字布局重力位置
     * @param tipsGravity 补充内容文字布局重力位置
     * @param rightListener 右边按钮监听
     * @param dismissListener dialog dismiss 监听
     * @param hintStr hint文字
     * @param measure 处置措施
     * @param isHintShown 是否显示措施
     */
    fun showDialogTip(
        context: Context,
        title: String? = ResourceUtils.getString(R.string.c_dialog_1),
        content: String? = "",
        tips: String? = "",
        textColor: Int = R.color.text_red,
        isCancelable: Boolean = true,
        isBold: Boolean = false,
        leftBtnColor: Int = R.color.color_575E66,
        leftBtnStr: String? = ResourceUtils.getString(R.string.c_dialog_3),
        leftListener: IDialogClickListener? = null,
        rightBtnStr: String? = ResourceUtils.getString(R.string.c_dialog_2),
        rightBtnColor: Int = R.color.color_42C8C8,
        contentGravity: Int = Gravity.CENTER,
        tipsGravity: Int = Gravity.CENTER,
        rightListener: IDialogClickListener? = null,
        dismissListener: IDialog.OnDismissListener? = null,
        hintStr: String? = ResourceUtils.getString(R.string.c_dialog_23),
        measure: Any? = 0,
        isHintShown: Boolean = false
    ) {
        // The same bean is captured by the setBuildChildListener lambda. DefaultDialogTipViewHoder
        // is created only when the child view is built, not when this method runs. isCancelable
        // drives both setCancelable and setCancelableOutSide, so one flag controls both ways of
        // closing.
        // A null text or measure (positional callers pass null for "not given") takes the default.
        val dialogInfo = DialogInfoBean(
            title ?: ResourceUtils.getString(R.string.c_dialog_1),
            content ?: "",
            tips ?: "",
            textColor,
            isCancelable,
            isBold,
            measure ?: 0,
            isHintShown,
            hintStr ?: ResourceUtils.getString(R.string.c_dialog_23),
            leftBtnStr ?: ResourceUtils.getString(R.string.c_dialog_3),
            leftBtnColor,
            rightBtnStr ?: ResourceUtils.getString(R.string.c_dialog_2),
            rightBtnColor,
            contentGravity,
            tipsGravity,
            leftListener,
            rightListener

        )
        //构建dialog
        val builder = SYDialog.Builder(context)
            .setDialogView(R.layout.layout_common_dialog)
            .setAnimStyle(R.style.AlertDialogStyle)
            .setScreenWidthP(0.75f)
            .setGravity(Gravity.CENTER)
            .setWindowBackgroundP(0.4f)
            .setCancelable(dialogInfo.isCancelable)
            .setCancelableOutSide(dialogInfo.isCancelable)
            .setOnDismissListener(dismissListener)
            .setBuildChildListener { dialog, childView, _ ->
                DefaultDialogTipViewHoder(dialogInfo, dialog, childView)
            }
        // This shows the dialog at once and does not go through SYDialogsManager, unlike
        // showDialogOrderlyTip.
        builder.show()

    }
}
