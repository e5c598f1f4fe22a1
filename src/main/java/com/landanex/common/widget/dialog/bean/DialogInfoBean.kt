/*
 * Holds the texts, colors, flags and click listeners a tip dialog is built from. The constructor
 * also takes a second set of plain parameters under other names (title, leftBtnText and so on).
 * The init block copies these onto the matching properties only when they carry a non-default
 * value, so callers can use either naming.
 */
package com.landanex.common.widget.dialog.bean

import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder

class DialogInfoBean(
        /**
         * title 标题描述文字,可选项
         */
        var titleStr: String = "",

        /**
         * content 弹窗显示的内容
         */
        var content: String = "",//弹窗显示的内容

        /**
         * tips 底部提示语
         */
        var tips: String = "",

        /**
         * tipsColor 提示语颜色
         */
        var tipsColor: Int = 0,

        /**
         * isCancelable 点空白处是否可以取消
         */
        var isCancelable: Boolean = false,

        /**
         * 是否可编辑
         */
        var isEtnShow: Boolean = false,

        /**
         * middleRes middle部分显示图片
         */
        var middleRes: Any = 0,

        /**
         * 是否显示图片
         */
        var isMiddleResShow: Boolean = false,

        /**
         * hintStr 编辑框提示语
         */
        var hintStr: String = "",

        /**
         * leftBtn
         */
        var leftBtnStr: String = "",
        var leftBtnColor: Int = 0,

        /**
         * rightBtn
         */
        var rightBtnStr: String = "",
        var rightBtnColor: Int = 0,

        /**
         * 内容对齐居中方式
         */
        var bodysGravity: Int = 0,

        /**
         * 标题对齐居中
         */
        var titleGravity: Int = 0,
        var mLeftClickListener: DefaultDialogTipViewHoder.IDialogClickListener? = null,
        var mRightClickListener: DefaultDialogTipViewHoder.IDialogClickListener? = null,
        /**
         * Other names some callers fill the same fields by: title, button texts and colors, the
         * outside-cancel flag and the content gravity.
         */
        title: String = "",
        leftBtnText: String = "",
        leftBtntxtColor: Int = 0,
        rightBtnText: String = "",
        rightBtntxtColor: Int = 0,
        isCanCancelOutSideShow: Boolean = false,
        gravity: Int? = null,
        /** 隐藏取消按钮 */
        var hideCancel: Boolean = false,
        var bNeedCompatHW: Boolean = false
) {
    init {
        // Empty strings and zero colors count as unset, so an alias never blanks a value given
        // through the primary property; when both are given, the alias wins.
        if (title.isNotEmpty()) titleStr = title
        if (leftBtnText.isNotEmpty()) leftBtnStr = leftBtnText
        if (leftBtntxtColor != 0) leftBtnColor = leftBtntxtColor
        if (rightBtnText.isNotEmpty()) rightBtnStr = rightBtnText
        if (rightBtntxtColor != 0) rightBtnColor = rightBtntxtColor
        // This flag can only turn isCancelable on, never off.
        if (isCanCancelOutSideShow) isCancelable = true
        // Because gravity is checked against null rather than 0, passing 0 does override
        // bodysGravity, unlike the zero-checked colors.
        if (gravity != null) bodysGravity = gravity
    }
}
