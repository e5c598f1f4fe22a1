/*
 * Shows a titled wheel picker over the frequency names of a list of RemindEvent items and returns
 * the chosen event when the right icon is tapped. The constructor finds the views, attaches click
 * listeners, fills the wheel and then sets the title, in that order. The wheel's selection
 * callback keeps currentIndex in step with the user, and onClick uses it to index back into mList,
 * so the reported position and event refer to the same entry. The left icon only dismisses the
 * dialog.
 */
package com.landanex.device.massager.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landanex.business.bean.RemindEvent
import com.landanex.common.R
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.pickerview.adapter.ArrayWheelAdapter
import com.landanex.common.widget.wheelview.view.WheelView

/**
 * fileName：DeviceRemindRuleViewHolder
 *
 * @description：提醒规则弹框
 */
class DeviceRemindRuleViewHolder(
    private val mDialogInfoBean: DialogInfoBean,
    private val dialog: IDialog,
    currentIndex: Int,
    private val mList: List<RemindEvent>,
    view: View
) : View.OnClickListener {

    private var title: TextView
    private val ivLeft: ImageView
    private val ivRight: ImageView
    private val wheelview: WheelView

    interface IDialogClickListener {
        fun onPositiveButtonClick(position: Int, event: RemindEvent, dialog: IDialog)
    }

    private lateinit var dialogClickListener: IDialogClickListener
    /**
     * Starts at the caller's index and is overwritten by each wheel selection. It has to be a
     * valid index into mList, because onClick reads mList[currentIndex] directly.
     */
    private var currentIndex: Int

    init {
        title = view.findViewById(R.id.tv_title)
        ivLeft = view.findViewById(R.id.iv_left)
        ivRight = view.findViewById(R.id.iv_right)
        wheelview = view.findViewById(R.id.wheelview)
        this.currentIndex = currentIndex
        initListener()
        initPicker()
        setView()
    }

    private fun initListener() {
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
    }


    /**
     * Wheel rows are built from frequencyName in list order, so row i matches mList[i]. For
     * example, with three events and currentIndex 1, the wheel opens on the second event's name.
     */
    private fun initPicker() {
        val list: ArrayList<String> = ArrayList<String>()
        list.clear()
        for (remindEvent in mList) {
            list.add(remindEvent.frequencyName)
        }
        wheelview.setAdapter(ArrayWheelAdapter(list))
        wheelview.setCyclic(false)
        wheelview.setTextSize(20f)
        wheelview.setCurrentItem(currentIndex)
        wheelview.setDividerType(WheelView.DividerType.ROUND_RECT)
        wheelview.setDividerRadius(12f, 12f, 12f, 12f)
        wheelview.setDividerColor(ResourceUtils.getColor(R.color.color_F4F6F7))
        wheelview.setLineSpacingMultiplier(2.0f)
        // Without this update, confirming would report the starting index instead of the row the
        // user scrolled to.
        wheelview.setOnItemSelectedListener { index ->
            currentIndex = index
        }
    }

    private fun setView() {
        // An empty title hides the header view instead of leaving a blank row.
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
                dialog.dismiss()
            }

            // Dismisses first but still passes the dialog to the callback, together with the index
            // and its matching event. The listener must have been set by then, since the lateinit
            // field is read unchecked.
            R.id.iv_right -> {
                dialog.dismiss()
                dialogClickListener.onPositiveButtonClick(
                    currentIndex,
                    mList[currentIndex],
                    dialog
                )
            }
        }
    }

    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }
}
