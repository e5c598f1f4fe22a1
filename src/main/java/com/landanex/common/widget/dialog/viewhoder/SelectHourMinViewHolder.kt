/*
 * Binds a dialog for picking an hour and a minute on two non-cyclic wheels, and reports the pick
 * to a listener when the right icon is tapped. Construction fills in the title and builds both
 * wheels. Each hour change rebuilds both lists through initTime, so the minute range follows the
 * chosen hour. curHour and curMinute hold the live selection: the wheel listeners update them, and
 * initTime clamps them when isToday limits the choice to times up to now. setIDialogClickListener
 * must be called before the right icon is tapped, because the listener is lateinit.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.landanex.common.R
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.dialog.bean.SelectHourMinRollerBean
import com.landanex.common.widget.pickerview.adapter.ArrayWheelAdapter
import com.landanex.common.widget.wheelview.view.WheelView

/**
 * 描述:选择时分
 */
class SelectHourMinViewHolder(
    private val mDialogInfoBean: DialogInfoBean,
    private val dialog: IDialog,
    view: View,
    private var curHour: SelectHourMinRollerBean,
    private var curMinute: SelectHourMinRollerBean,
    private val isToday: Boolean
) : View.OnClickListener {

    interface IDialogClickListener {
        fun onPositiveButtonClick(hour: SelectHourMinRollerBean, minute: SelectHourMinRollerBean)
    }

    /**
     * Set only through setIDialogClickListener; tapping the right icon before then reads it
     * uninitialized and throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogClickListener: IDialogClickListener

    private var title: TextView = view.findViewById(R.id.tv_title)

    private val ivLeft: ImageView = view.findViewById(R.id.iv_left)
    private val ivRight: ImageView = view.findViewById(R.id.iv_right)

    private var hourList = mutableListOf<SelectHourMinRollerBean>()
    /**
     * Holds the minute entries; as with hours, each minute's value is stored in the bean's hour
     * field.
     */
    private var secondList = mutableListOf<SelectHourMinRollerBean>()

    private val hourWheelView: WheelView = view.findViewById(R.id.hourWheelView)
    private val secondWheelView: WheelView = view.findViewById(R.id.secondWheelView)
    init {
        setView()
    }

    /**
     * Rebuilds both lists starting at 0, so each entry's index equals its value and a matched
     * value can serve directly as the wheel position; a value with no match leaves position 0.
     */
    private fun initTime(){
        hourList.clear()
        secondList.clear()
        var selectHour = 0
        var selectMinute = 0
        //今天
        if (isToday){
            // When isToday, hours stop at the current hour, and only for that hour do minutes stop
            // at the current minute.
            val hour24 = DateUtils.get24Hour()
            val minute = DateUtils.getMinute()
            for (i in 0 .. hour24) {
                hourList.add(SelectHourMinRollerBean(if (i < 10) "0$i" else "$i",i))
                if(curHour.hour == i){
                    selectHour = i
                }
            }
            // A later hour than now matches none and the wheel falls back to 00; take the wheel's
            // hour into curHour so the confirmed value matches the wheel.
            curHour = hourList[selectHour]
            // Example: at 14:35 with curHour 14 and curMinute 50, minutes run 00..35, 50 is not
            // found, so selectMinute becomes 35 and curMinute is rewritten to 35.
            if (curHour.hour == hour24) {
                for (i in 0 .. minute) {
                    secondList.add(SelectHourMinRollerBean(if (i < 10) "0$i" else "$i",i))
                    if(curMinute.hour == i){
                        selectMinute = i
                    }
                }
                // Zero covers both no match and a matched 00; either way the wheel and curMinute
                // move to the current minute. This writes into the existing curMinute object
                // instead of replacing it.
                if(selectMinute == 0){
                    selectMinute = minute
                    curMinute.hour = selectMinute
                    curMinute.hourStr = if (selectMinute < 10) "0$selectMinute" else "$selectMinute"
                }
            } else {
                for (i in 0 .. 59) {
                    secondList.add(SelectHourMinRollerBean(if (i < 10) "0$i" else "$i",i))
                    if(curMinute.hour == i){
                        selectMinute = i
                    }
                }
            }
        } else {
            for (i in 0 .. 23) {
                hourList.add(SelectHourMinRollerBean(if (i < 10) "0$i" else "$i",i))
                if(curHour.hour == i){
                    selectHour = i
                }
            }
            for (i in 0 .. 59) {
                secondList.add(SelectHourMinRollerBean(if (i < 10) "0$i" else "$i",i))
                if(curMinute.hour == i){
                    selectMinute = i
                }
            }
        }
        // The hour wheel takes the default corner radii and the minute wheel takes the same radii
        // in the opposite order.
        setWheelview(hourWheelView,selectHour,hourList)
        setWheelview(secondWheelView,selectMinute,secondList,false)
    }

    private fun setView() {
        if (!StringUtils.isEmpty(mDialogInfoBean.titleStr)) {
            title.visibility = View.VISIBLE
            title.text = mDialogInfoBean.titleStr
        } else {
            title.visibility = View.GONE
        }
        initTime()
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
        // Picking an hour rebuilds both wheels, so moving onto the current hour trims the minutes
        // and may pull curMinute back to now.
        hourWheelView.setOnItemSelectedListener {
            curHour = hourList[it]
            initTime()
        }
        secondWheelView.setOnItemSelectedListener {
            curMinute = secondList[it]
        }
    }

    /**
     * Replaces the adapter with the labels from list and moves the wheel to position, which
     * callers treat as both index and value.
     */
    private fun setWheelview(view: WheelView, position: Int, list: MutableList<SelectHourMinRollerBean>, isRadius : Boolean = true){
        view.adapter = ArrayWheelAdapter(list.map { it.hourStr })
        view.setCyclic(false)//是否循环滚动
        view.setTextSize(20F)
        view.setCurrentItem(position)
        view.setDividerType(WheelView.DividerType.ROUND_RECT)

        if(isRadius){
            view.setDividerRadius(12F,0F,12F,0F)
        } else {
            view.setDividerRadius(0F,12F,0F,12F)
        }
        view.setDividerColor(ResourceUtils.getColor(R.color.color_F4F6F7))
        view.setLineSpacingMultiplier(2F)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left -> {
                dialog.dismiss()
            }
            // Dismisses before reporting, and passes the beans as they stand after the latest
            // wheel change or clamp.
            R.id.iv_right -> {
                dialog.dismiss()
                dialogClickListener.onPositiveButtonClick(curHour,curMinute)
            }
        }
    }

    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }


}
