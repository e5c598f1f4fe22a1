/*
 * Presents a titled wheel picker over a caller-supplied list of strings, with an optional label,
 * and reports the selected index and string through separate left and right callbacks.
 * Construction finds the views, sets the title and label colour, fills the wheel and finally
 * attaches the click listeners. currentIndex is shared by the wheel's selection callback, which
 * updates it, and by onClick, which reads it to look up the string in timeList. Each icon
 * dismisses the dialog first and then notifies its own listener if one is registered, so both
 * listeners are optional.
 */
package com.landanex.device.massager.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.pickerview.adapter.ArrayWheelAdapter
import com.landanex.common.widget.wheelview.view.WheelView
import com.landanex.device.R

/**
 * fileName：MassageWorkingHoursViewHolder
 *
 * @description：设置工作时间dialog
 */
class MassageWorkingHoursViewHolder(
    private val mDialogInfoBean: DialogInfoBean,
    private val dialog: IDialog,
    currentIndex: Int,
    private val labelStr: String,
    private val labelColor: Int,
    mList: List<String>,
    view: View
) : View.OnClickListener {
    interface IDialogClickListener {
        fun onClick(index: Int, content: String, dialog: IDialog)
    }

    private var title: TextView
    private var tvLabel: TextView
    private val wheelview: WheelView
    private val ivLeft: ImageView
    private val ivRight: ImageView
    private val timeList: List<String>
    /**
     * Holds the wheel position. It must stay within timeList's bounds because onClick indexes
     * timeList with it; for example, a five-item list allows 0 to 4.
     */
    private var currentIndex: Int
    /**
     * Nullable, so a side with no listener just closes the dialog when tapped.
     */
    private var mLeftClickListener: IDialogClickListener? = null
    private var mRightClickListener: IDialogClickListener? = null

    init {
        title = view.findViewById(R.id.tv_title)
        wheelview = view.findViewById(R.id.wpTime)
        tvLabel = view.findViewById(R.id.tv_label)
        ivLeft = view.findViewById(R.id.iv_left)
        ivRight = view.findViewById(R.id.iv_right)
        timeList = mList
        this.currentIndex = currentIndex
        setView()
        initTimePicker()
        initListener()
    }

    private fun initListener() {
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
    }

    private fun initTimePicker() {
        // This is the only place the label is made visible, and nothing here hides it. When
        // labelStr is empty, its visibility is whatever the layout gives it.
        if (StringUtils.isNotEmpty(labelStr)) {
            tvLabel.text = labelStr
            tvLabel.visibility = View.VISIBLE
        }
        wheelview.setAdapter(ArrayWheelAdapter(timeList))
        wheelview.setCyclic(false)
        wheelview.setTextSize(20f)
        wheelview.setCurrentItem(currentIndex)
        wheelview.setDividerType(WheelView.DividerType.ROUND_RECT)
        wheelview.setDividerRadius(12f, 12f, 12f, 12f)
        wheelview.setDividerColor(ResourceUtils.getColor(R.color.color_F4F6F7))
        wheelview.setLineSpacingMultiplier(2.0f)
        wheelview.setOnItemSelectedListener { index ->
            currentIndex = index
        }
    }

    private fun setView() {
        if (!StringUtils.isEmpty(mDialogInfoBean.titleStr)) {
            title.visibility = View.VISIBLE
            title.text = mDialogInfoBean.titleStr
        } else {
            title.visibility = View.GONE
        }
        // labelColor is a colour resource id resolved through ResourceUtils, not a raw colour
        // value. It is applied even if the label stays hidden.
        tvLabel.setTextColor(ResourceUtils.getColor(labelColor))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                dialog.dismiss()
                // Both branches pass the same currentIndex and timeList entry; only the listener
                // that receives them differs.
                if (mLeftClickListener != null) {
                    mLeftClickListener!!.onClick(currentIndex, timeList[currentIndex], dialog)
                }
            }

            R.id.iv_right -> {
                dialog.dismiss()
                if (mRightClickListener != null) {
                    mRightClickListener!!.onClick(currentIndex, timeList[currentIndex], dialog)
                }
            }
        }
    }

    /**
     * Either argument may be null to leave that side without a callback. Each call replaces both
     * listeners, including with null.
     */
    fun setIDialogClickListener(
        mLeftClickListener: IDialogClickListener?,
        mRightClickListener: IDialogClickListener?
    ) {
        this.mLeftClickListener = mLeftClickListener
        this.mRightClickListener = mRightClickListener
    }
}
