/*
 * Configures a wheel picker over timeList with a unit label and wires a cancel button and a
 * confirm button, all during construction. The wheel's selection callback updates currentItem. The
 * confirm button dismisses the dialog and passes currentItem and its string from timeList to the
 * listener, while cancel only dismisses. The listener is lateinit and read without a check, so it
 * must be registered before confirm can be tapped.
 */
package com.landanex.device.massager.viewHolder

import android.view.View
import android.widget.Button
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.pickerview.adapter.ArrayWheelAdapter
import com.landanex.common.widget.wheelview.view.WheelView
import com.landanex.device.R

/**
 * fileName：MassageWorkingHoursViewHolderT5
 *
 * @description：设置工作时间dialog
 */
class MassageWorkingHoursViewHolderT5(
    private val dialog: IDialog,
    currentItem: Int,
    private val timeList: List<String>,
    view: View
) :
    View.OnClickListener {
    interface IDialogClickListener {
        fun onPositiveButtonClick(currentItem: Int, content: String)
    }

    private val wpTime: WheelView
    private val btnCancel: Button
    private val btnDefine: Button
    /**
     * Starts at the caller's index and then follows the wheel. It must be a valid index into
     * timeList, since confirm reads timeList[currentItem].
     */
    private var currentItem: Int
    private lateinit var dialogClickListener: IDialogClickListener

    init {
        wpTime = view.findViewById(R.id.wpTime)
        btnCancel = view.findViewById(R.id.leftbtn)
        btnDefine = view.findViewById(R.id.rightbtn)
        this.currentItem = currentItem
        setView()
    }

    private fun initTimePicker() {
        wpTime.setAdapter(ArrayWheelAdapter<String>(timeList))
        wpTime.setLabel(ResourceUtils.getString(R.string.d_controller_37)) //设置选择的单位
        wpTime.isOptions = true
        wpTime.setCyclic(false) //设置是否循环滚动
        wpTime.alphaGradient = true
        wpTime.setTextSize(24f)
        wpTime.setCurrentItem(currentItem) //初始化时显示的数据
        wpTime.fixNum = false
        wpTime.setDividerType(WheelView.DividerType.ROUND_RECT)
        wpTime.setContentExtraOffset(80f)
        wpTime.setDividerColor(ResourceUtils.getColor(R.color.wheel_gray_color))
        // Only scroll selections change currentItem. If the user confirms without scrolling, the
        // caller's starting index is returned; for example, starting at 2 and confirming gives 2
        // and timeList[2].
        wpTime.setOnItemSelectedListener { index ->
            currentItem = index
        }
    }

    private fun setView() {
        initTimePicker()
        btnCancel.setOnClickListener(this)
        btnDefine.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftbtn -> {
                dialog.dismiss()
            }

            // Dismisses before notifying, so the listener runs with the dialog already closed and
            // never receives the dialog itself.
            R.id.rightbtn -> {
                dialog.dismiss()
                dialogClickListener.onPositiveButtonClick(currentItem, timeList[currentItem])
            }
        }
    }

    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }
}
