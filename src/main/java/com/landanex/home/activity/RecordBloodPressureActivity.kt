/*
 * Lets the user record a blood pressure reading by hand. Three rulers write systolic, diastolic
 * and heart rate values into text views, and two dialogs fill in the measurement date and time.
 * The confirm button reads those views into a RecordBloodPressureParamsBean and passes it to the
 * view model. createObserver watches the save result: on success it posts refresh events and
 * closes the page, and on failure it shows the error. isToday, curHour and curMinute carry state
 * between the date dialog, the time dialog and the displayed time.
 */
package com.landanex.home.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.constants.Constants
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.bean.SelectHourMinRollerBean
import com.landanex.common.widget.dialog.viewhoder.DateWheelViewHolder
import com.landanex.common.widget.dialog.viewhoder.SelectHourMinViewHolder
import com.landanex.home.R
import com.landanex.home.bean.RecordBloodPressureParamsBean
import com.landanex.home.databinding.ActivityRecordBloodPressureBinding
import com.landanex.home.util.CustomDialogUtils
import com.landanex.home.viewmodel.RecordMeasurementValueViewModel
import kotlinx.android.synthetic.main.activity_record_blood_pressure.*
import java.util.Date
import kotlin.math.roundToInt

/**
 * 血压手动添加测量值页面
 */
@Route(path = "/home/RecordBloodPressure")
class RecordBloodPressureActivity : TopBarBaseActivity<RecordMeasurementValueViewModel, ActivityRecordBloodPressureBinding>() {

    //时间数据属性
    private var isToday:Boolean = true//用来判断当前时间是否是今天
    /**
     * Holds the last confirmed hour and minute. initTime seeds them with the current time, and
     * each confirm in the time dialog replaces them. They are passed back into the dialog as its
     * starting selection, and the displayed time is built from the hourStr of both beans.
     */
    private var curHour = SelectHourMinRollerBean()
    private var curMinute = SelectHourMinRollerBean()

    //请求保存血压测量值实体
    private var requestParams = RecordBloodPressureParamsBean()


    /*
    * 点击测量日期
    * */
    private fun clickMeasurementData() {
        // This string is built from DateUtils parts with "-" separators. It is passed both as the
        // dialog's initial date and as its endDateStr.
        var time = DateUtils.getYear().toString()+"-"+DateUtils.getMonth()+"-"+DateUtils.getDay()
        CustomDialogUtils.showDateWheelDialogView(this,getString(R.string.r_xy_xt_14),selectDateStr = time, rightListener = object :
            DateWheelViewHolder.IDialogClickListener {
            override fun onClick(selDate: Date) {
                // Uses the yyyy/MM/dd pattern, which clickSaveBloodPressure later parses back
                // together with the time.
                tvMeasurementData.setText(DateUtils.formatDate(selDate, "yyyy/MM/dd"))

                //另一种判断当前是否是今天的方式，使用到测量日期文本展示的值进行判断
                isToday = tvMeasurementData.getText().toString() == DateUtils.getDateNow("yyyy/MM/dd")
            }
        }, endDateStr = time, showYear = true, showMonth = true, showDay = true)
    }
    /*
    * 点击测量时间
    * */
    private fun clickMeasurementTime() {
        // isToday tells the dialog whether the chosen date is today. curHour and curMinute
        // preselect the previous choice.
        CustomDialogUtils.showSelectHourMinDialogView(getString(R.string.r_xy_xt_6),this, curHour, curMinute,isToday, object : SelectHourMinViewHolder.IDialogClickListener{
            override fun onPositiveButtonClick(selHour: SelectHourMinRollerBean, selMinute: SelectHourMinRollerBean) {
                curHour = selHour
                curMinute = selMinute

                // Writes HH:mm text, for example "09:05", which is later joined to the date before
                // parsing.
                tvMeasurementTime.setText(curHour.hourStr+":"+curMinute.hourStr)
            }
        })
    }

    /*
    * 记录血压测量数据
    * */
    private fun clickSaveBloodPressure() {
        // Both texts must be non-empty, otherwise a toast is shown and nothing is saved.
        var measureData = tvMeasurementData.getText().toString()//测量日期
        var measureTime = tvMeasurementTime.getText().toString()//测量时间
        //判断测量日期是否有选择
        if (StringUtils.isEmpty(measureData)) {
            showToast(getString(R.string.c_operating_29)+getString(R.string.r_xy_xt_5))
            return
        }

        //判断测量时间是否有选择
        if (StringUtils.isEmpty(measureTime)) {
            showToast(getString(R.string.c_operating_29)+getString(R.string.r_xy_xt_6))
            return
        }

        //请求参数赋值
        requestParams = RecordBloodPressureParamsBean()
        // Systolic and diastolic values are always sent, as the rounded integer text written by
        // the rulers.
        requestParams.sbp = tv_systolic_blood_pressure.getText().toString()
        requestParams.dbp = tv_diastolic_blood_pressure.getText().toString()
        // Heart rate and remark are sent only while their rows are shown. requestParams is rebuilt
        // on each attempt, so no value from an earlier attempt stays in it.
        if (rl_heart_rate.visibility == View.VISIBLE) {
            requestParams.heartRate = tv_heart_rate.getText().toString()
        }
        if (llRemarks.visibility == View.VISIBLE) {
            requestParams.remark = edContent.getText().toString()
        }
        // Reuses measureData for the combined "date time" text. The pattern below must match the
        // yyyy/MM/dd and HH:mm texts written earlier.
        measureData = tvMeasurementData.getText().toString()+" "+tvMeasurementTime.getText().toString()
        val format = "yyyy/MM/dd HH:mm"

        // Stores, as a string, the Long that DateUtils.parseLong returns for the combined text and
        // pattern.
        requestParams.measureTime = DateUtils.parseLong(measureData,format).toString()

        mViewModel.saveBloodPressureRecord(requestParams)
    }

    override fun createObserver() {
        mViewModel.saveBloodPressureRecordResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                showToast(R.string.c_operating_1)
                //记录成功后，刷新首页和h5页面
                LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
                LiveEventBus.get<Boolean>(Constants.REFRESH_H5_PAGE).post(true)

                // Closes the page only after both refresh events have been posted.
                finish()
            }, {
                // On failure the page stays open with its values kept, so the user can try again.
                showToast(it.errorMsg)
            })
        })
    }

    override fun initListener() {
        // Each icon toggles its selected state. Through showOrHintView this also sets the
        // visibility of its row, and that visibility decides whether the value is sent on save.
        setOnclick(iv_add_heart_rate,iv_edit) {
            //心率是否显示
            if (it.id == R.id.iv_add_heart_rate) {
                val isSelected = !iv_add_heart_rate.isSelected
                showOrHintView(isSelected,iv_add_heart_rate,rl_heart_rate)
            }
            //备注是否显示
            else if (it.id == R.id.iv_edit) {
                val isSelected = !iv_edit.isSelected
                showOrHintView(isSelected,iv_edit,llRemarks)
            }
        }

        // The date, time and confirm actions go through setOnclickNoRepeat, not setOnclick.
        setOnclickNoRepeat(llDate,llMeasurementTime,btConfirm) {
            if (it.id == R.id.llDate) {
                clickMeasurementData()
            }

            else if (it.id == R.id.llMeasurementTime) {
                clickMeasurementTime()
            }

            else if (it.id == R.id.btConfirm) {
                clickSaveBloodPressure()
            }
        }

        //收缩压刻度尺位置滑动监听
        ruler_systolic_blood_pressure.setOnValueChangeListener { targetValue ->
            tv_systolic_blood_pressure.setText(targetValue.roundToInt().toString())
        }
        //舒张压刻度尺位置滑动监听
        ruler_diastolic_blood_pressure.setOnValueChangeListener { targetValue ->
            tv_diastolic_blood_pressure.setText(targetValue.roundToInt().toString())
        }
        //心率刻度尺位置滑动监听
        ruler_heart_rate.setOnValueChangeListener { targetValue ->
            tv_heart_rate.setText(targetValue.roundToInt().toString())
        }

        // Only afterTextChanged does any work. It shows the current length against 100, so 12
        // characters display as "12/100".
        edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                tvLimit.setText(""+s.length+"/100")
            }
        })
    }

    /**
     * 显示隐藏View，同时改变图标图片。
     */
    private fun showOrHintView(isSelected:Boolean = false,imageView: View,hintView: View) {

        // Keeps the icon's selected state and the row's visibility in step. GONE also removes the
        // row's space from the layout.
        imageView.isSelected = isSelected
        hintView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化titleBar格式
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.r_xy_xt_1),
            )
        )

        // Sets the ruler defaults first, then the current date and time, so every field the save
        // step checks has a value on entry.
        initRulerView()

        initTime()
    }

    override fun layoutId(): Int {
        return R.layout.activity_record_blood_pressure
    }

    private fun initRulerView() {

        // These default texts match the first argument of each setValue call below, so the text
        // and the ruler agree before any slide.
        tv_systolic_blood_pressure.setText("128")
        tv_diastolic_blood_pressure.setText("88")
        tv_heart_rate.setText("60")

        ruler_systolic_blood_pressure.setValue(128f,60f,250f,1f)

        ruler_diastolic_blood_pressure.setValue(88f,30f,180f,1f)

        ruler_heart_rate.setValue(60f,30f,140f,1f)
    }

    private fun initTime() {
        // Pads single digits with a zero, so hour 9 becomes "09" and 14 stays "14". The numeric
        // value is kept in the bean alongside the text.
        val strHour = if (DateUtils.get24Hour() < 10) "0${DateUtils.get24Hour()}" else DateUtils.get24Hour().toString()
        curHour = SelectHourMinRollerBean(strHour,DateUtils.get24Hour())

        val strMin = if (DateUtils.getMinute() < 10) "0${DateUtils.getMinute()}" else DateUtils.getMinute().toString()
        curMinute = SelectHourMinRollerBean(strMin,DateUtils.getMinute())


        // Writes the current date with "/" separators from DateUtils parts, so the date check in
        // clickSaveBloodPressure passes without opening the dialog.
        tvMeasurementData.setText(DateUtils.getYear().toString()+"/"+DateUtils.getMonth()+"/"+DateUtils.getDay())
        tvMeasurementTime.setText(curHour.hourStr+":"+curMinute.hourStr)
    }
}
