package com.landanex.common.widget.dialog.bean

import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder

/**
 * Mutable settings for a tip dialog. Strings default to empty, numbers to 0 and flags to false.
 * middleRes is typed Any, so it can hold more than an Int. Both click listeners default to null,
 * meaning no callback unless one is set.
 */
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
        var mRightClickListener: DefaultDialogTipViewHoder.IDialogClickListener? = null
)
