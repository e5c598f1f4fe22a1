/*
 * Lets the user pick one string from a non-cyclic wheel and hands the choice to one of two
 * callbacks. initPicker loads mList into the wheel and starts it at currentIndex. It also keeps
 * currentIndex in step with every selection, and the left and right icons read that index back.
 * The title row appears only when the bean carries a non-empty title.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landanex.common.R
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.pickerview.adapter.ArrayWheelAdapter
import com.landanex.common.widget.wheelview.view.WheelView

class OptionWheelViewHolder(
    private val mDialogInfoBean: DialogInfoBean,
    private val dialog: IDialog,
    private var currentIndex: Int,
    private val mList: List<String>,
    private val label: String,
    view: View
) : View.OnClickListener {
    private var title: TextView = view.findViewById(R.id.tv_title)
    private val ivLeft: ImageView = view.findViewById(R.id.iv_left)
    private val ivRight: ImageView = view.findViewById(R.id.iv_right)
    private val wheelview: WheelView = view.findViewById(R.id.wheelview)


    /*外部回调监听*/
    private var mLeftClickListener: IDialogClickListener? = null
    private var mRightClickListener: IDialogClickListener? = null

    init {
        initListener()
        initPicker()
        setView()
    }

    private fun initListener() {
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
    }

    private fun initPicker() {
        wheelview.setAdapter(ArrayWheelAdapter(mList))
        wheelview.setLabel(label)
        wheelview.setCyclic(false)
        wheelview.setTextSize(20f)
        wheelview.setCurrentItem(currentIndex)
        wheelview.setDividerType(WheelView.DividerType.ROUND_RECT)
        wheelview.setDividerRadius(12f, 12f, 12f, 12f)
        wheelview.setDividerColor(ResourceUtils.getColor(R.color.color_F4F6F7))
        wheelview.setLineSpacingMultiplier(2f)
        // With mList = ["A", "B", "C"] and a scroll to the third entry, currentIndex becomes 2, so
        // a right tap reports (2, "C", dialog).
        wheelview.setOnItemSelectedListener { index: Int ->
            currentIndex = index
        }
    }

    /**
     * 设置展示view
     */
    private fun setView() {
        // An empty title hides the view with GONE, which also removes the space the view would
        // take in the layout.
        if (!StringUtils.isEmpty(mDialogInfoBean.titleStr)) {
            title.visibility = View.VISIBLE
            title.text = mDialogInfoBean.titleStr
        } else {
            title.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                // Both buttons dismiss first and then call their listener, passing the same
                // dialog. A null listener leaves only the dismiss.
                dialog.dismiss()
                mLeftClickListener?.onClick(currentIndex, mList[currentIndex], dialog)
            }

            R.id.iv_right -> {
                dialog.dismiss()
                mRightClickListener?.onClick(currentIndex, mList[currentIndex], dialog)
            }

            else -> {}
        }
    }


    fun setIDialogClickListener(
        mLeftClickListener: IDialogClickListener?, mRightClickListener: IDialogClickListener?
    ) {
        this.mLeftClickListener = mLeftClickListener
        this.mRightClickListener = mRightClickListener
    }

    interface IDialogClickListener {
        fun onClick(index: Int, item: String, dialog: IDialog)
    }

}
