/*
 * Binds the header of a date-wheel picker and turns taps on its two icons into dismissing the
 * TimePickerView and asking it to return its selected data. The title is applied once, from the
 * DialogInfoBean, in the constructor. The listeners arrive later through setIDialogClickListener
 * and must be set before a tap for returnData to run. isLeftClicked records which icon triggered
 * returnData, so code that receives the returned data can tell the two sides apart.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.landanex.common.R
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.pickerview.view.TimePickerView

import java.util.Date

class DateWheelViewHolder(private val mDialogInfoBean: DialogInfoBean, private val pvCustomTime: TimePickerView?, view: View) : View.OnClickListener {
    private var title: TextView = view.findViewById(R.id.tv_title)

    private val ivLeft: ImageView = view.findViewById(R.id.iv_left)
    private val ivRight: ImageView = view.findViewById(R.id.iv_right)
    private var mLeftClickListener: IDialogClickListener? = null
    private var mRightClickListener: IDialogClickListener? = null
    /**
     * Whether the last tap that returned the date was on the left icon.
     */
    var isLeftClicked = false
        private set

    init {
        initListener()
        setView()
    }

    private fun initListener() {
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
    }

    private fun setView() {
        // A null or empty title hides the TextView with GONE, so it takes no space instead of
        // showing a blank row.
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
                // The picker is dismissed on every tap, even when no listener is registered;
                // returnData runs only when the matching listener was set.
                pvCustomTime?.dismiss()
                if (mLeftClickListener != null) {
                    // This is set before returnData, so whatever handles the returned date already
                    // sees which icon was tapped.
                    isLeftClicked = true
                    pvCustomTime?.returnData()
                }
            }
            R.id.iv_right -> {
                pvCustomTime?.dismiss()
                if (mRightClickListener != null) {
                    isLeftClicked = false
                    pvCustomTime?.returnData()
                }
            }
            else -> {
            }
        }
    }

    fun setIDialogClickListener(mLeftClickListener: IDialogClickListener?, mRightClickListener: IDialogClickListener?) {
        this.mLeftClickListener = mLeftClickListener
        this.mRightClickListener = mRightClickListener
    }

    /**
     * 可以根据需要替换参数
     */
    interface IDialogClickListener {
        fun onClick(date: Date)
    }
}
