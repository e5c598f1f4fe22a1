/*
 * Fills a generic tip dialog from a DialogInfoBean: title, tip line, body text, an optional input
 * field or picture, and one or two buttons. Each part is shown or hidden depending on whether its
 * value is set. setView runs once, from the constructor, so later changes to the bean are not
 * reflected. Either button first dismisses the IDialog, then passes the input field's current text
 * and the dialog to the bean's matching listener. The field's text is passed even when the field
 * is hidden.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.landanex.common.R
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean

class DefaultDialogTipViewHoder(private val mDialogInfoBean: DialogInfoBean, private val dialog: IDialog, view: View) : View.OnClickListener {
    private var title: TextView = view.findViewById(R.id.title)
    private var leftbtn: TextView = view.findViewById(R.id.leftbtn)
    private var rightbtn: TextView = view.findViewById(R.id.rightbtn)

    private var bodys: TextView = view.findViewById(R.id.bodys)
    private var tips: TextView = view.findViewById(R.id.tv_tips)
    private var etContent: EditText = view.findViewById(R.id.et_content)

    private var lineView: View = view.findViewById(R.id.view_lien)
    private var ivPicture: ImageView = view.findViewById(R.id.iv_picture)

    init {
        initListener()
        setView(mDialogInfoBean)
    }

    private fun initListener() {
        leftbtn.setOnClickListener(this)
        rightbtn.setOnClickListener(this)
    }

    /**
     * 根据参数显示相应的view
     */
    private fun setView(bean: DialogInfoBean) {
        if (!TextUtils.isEmpty(bean.titleStr)) {
            title.visibility = View.VISIBLE
            title.text = bean.titleStr
        } else {
            title.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(bean.tips)) {
            tips.visibility = View.VISIBLE
            tips.text = bean.tips
        } else {
            tips.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(bean.content)) {
            bodys.visibility = View.VISIBLE
            bodys.text = bean.content
        } else {
            bodys.visibility = View.GONE
        }
        // Gravities are copied every time, unlike the colours below, which are applied only when
        // non-zero.
        title.gravity = bean.titleGravity
        bodys.gravity = bean.bodysGravity

        // A colour value of 0 means unset, so the layout's own text colour stays; any other value
        // is resolved through ResourceUtils.getColor.
        if (bean.leftBtnColor != 0) {
            leftbtn.setTextColor(ResourceUtils.getColor(bean.leftBtnColor))
        }
        if (bean.rightBtnColor != 0) {
            rightbtn.setTextColor(ResourceUtils.getColor(bean.rightBtnColor))
        }
        if(bean.tipsColor!=0){
            tips.setTextColor(ResourceUtils.getColor(bean.tipsColor))
        }
        //输入框
        if (bean.isEtnShow) {
            // In input mode the body is hidden even when content is non-empty, and content becomes
            // the EditText's initial text instead.
            bodys.visibility = View.GONE
            etContent.visibility = View.VISIBLE
            etContent.requestFocus()
            etContent.hint = bean.hintStr
            etContent.setText(bean.content)
            // Puts the cursor after the prefilled text so typing appends to it.
            etContent.setSelection(etContent.length())
        } else {
            etContent.visibility = View.GONE
        }
        //中间图片
        if (bean.isMiddleResShow) {
            // The picture wins over the input field. If both isEtnShow and isMiddleResShow are
            // true, only the picture is visible, even though the field already requested focus
            // above.
            etContent.visibility = View.GONE
            ivPicture.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(dialog.context, ivPicture, bean.middleRes)
        } else {
            // This recomputes the field's visibility from isEtnShow, matching the choice made in
            // the input block when no picture is shown.
            etContent.visibility = if (bean.isEtnShow) View.VISIBLE else View.GONE
            ivPicture.visibility = View.GONE
        }
        //左右按钮
        if (TextUtils.isEmpty(bean.leftBtnStr) && TextUtils.isEmpty(bean.rightBtnStr)) {
            lineView.visibility = View.GONE
            leftbtn.visibility = View.GONE
            rightbtn.visibility = View.GONE
        } else if (!TextUtils.isEmpty(bean.leftBtnStr) && !TextUtils.isEmpty(bean.rightBtnStr)) {
            //左右都有
            lineView.visibility = View.VISIBLE
            leftbtn.visibility = View.VISIBLE
            leftbtn.text = bean.leftBtnStr
            leftbtn.setBackgroundResource(R.drawable.alertdialog_left_selector)

            rightbtn.visibility = View.VISIBLE
            rightbtn.text = bean.rightBtnStr
            rightbtn.setBackgroundResource(R.drawable.alertdialog_right_selector)
        } else {
            //独立按钮
            lineView.visibility = View.GONE
            if (!TextUtils.isEmpty(bean.leftBtnStr)) {
                leftbtn.visibility = View.VISIBLE
                rightbtn.visibility = View.GONE
                leftbtn.setBackgroundResource(R.drawable.alertdialog_single_selector)
                leftbtn.text = bean.leftBtnStr
            } else {
                rightbtn.visibility = View.VISIBLE
                leftbtn.visibility = View.GONE
                rightbtn.setBackgroundResource(R.drawable.alertdialog_single_selector)
                rightbtn.text = bean.rightBtnStr
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftbtn -> {
                // The dialog is dismissed before the listener runs, so the IDialog handed to the
                // listener has already been dismissed.
                dialog.dismiss()
                if (mDialogInfoBean.mLeftClickListener != null) {
                    mDialogInfoBean.mLeftClickListener?.onClick(etContent.text.toString(), dialog)
                }
            }
            R.id.rightbtn -> {

                dialog.dismiss()
                if (mDialogInfoBean.mRightClickListener != null) {
                    mDialogInfoBean.mRightClickListener?.onClick(etContent.text.toString(), dialog)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 可以根据需要替换参数
     */
    fun interface IDialogClickListener {
        /**
         * etContent receives the input field's text at the moment of the tap, which may be the
         * layout's text when input mode is off.
         */
        fun onClick(etContent: String, dialog: IDialog)
    }
}
