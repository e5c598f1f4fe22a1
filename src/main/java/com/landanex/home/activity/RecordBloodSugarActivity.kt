/*
 * Lets the user record one blood sugar reading in mmol/L with its date, time, measurement period
 * and optional remark, and submit it through RecordMeasurementValueViewModel. On start the ruler,
 * the eight-entry period table and the current time are set up, and the current time picks a
 * default period. The date, time and period dialogs write into the on-screen text views and into
 * the shared requestParams. Saving first asks the view model whether a reading already exists for
 * that period and time. The observer then either saves directly or asks for confirmation, and on
 * success posts refresh events and closes the screen.
 */
package com.landanex.home.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.constants.Constants
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.SelectHourMinRollerBean
import com.landanex.common.widget.dialog.viewhoder.DateWheelViewHolder
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.SelectHourMinViewHolder
import com.landanex.home.R
import com.landanex.home.bean.BloodSugarPeriodBean
import com.landanex.home.bean.RecordBloodSugarParamsBean
import com.landanex.home.databinding.ActivityRecordBloodSugarBinding
import com.landanex.home.util.CustomDialogUtils
import com.landanex.home.viewholder.BloodSugarPeriodViewHolder
import com.landanex.home.viewmodel.RecordMeasurementValueViewModel
import kotlinx.android.synthetic.main.activity_record_blood_sugar.*

import java.util.Date

/**
 * 记录血糖
 *
 */
@Route(path = "/home/RecordBloodSugar")
class RecordBloodSugarActivity : TopBarBaseActivity<RecordMeasurementValueViewModel, ActivityRecordBloodSugarBinding>() {

    //提交的参数
    var requestParams = RecordBloodSugarParamsBean()

    //测量时间段集合
    private var periodList = mutableListOf<BloodSugarPeriodBean>()

    //当前选中的小时
    private var curHour = SelectHourMinRollerBean()

    //当前选中的分钟
    private var curMinute = SelectHourMinRollerBean()

    //是否是当前天数
    private var isToday = true

    //当前选中时间段下标
    private var curPeriodIndex = 0

    override fun layoutId(): Int {
        return R.layout.activity_record_blood_sugar
    }

    /**
     * The call order matters: initPeriodData must fill periodList before initTime, because
     * initTime picks the default period through getPeriodStr, which scans that list; with an empty
     * list every time would fall through to the fallback.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.r_xy_xt_10)
            )
        )

        //初始化血糖值和图的显示
        initRulerView()
        //初始化时间段集合数据
        initPeriodData()
        //当前时间
        initTime()
    }

    override fun createObserver() {
        // Last step of the save flow: fires after saveBloodSugarRecord, whether it was called
        // directly by the duplicate-check observer below or from the confirmation dialog.
        mViewModel.saveBloodSugarRecordResult.observe(this) {
            parseState(it, {
                //保存血糖记录成功
                showToast(R.string.c_operating_1)
                // Posts true on the REFRESH_HOME and REFRESH_H5_PAGE channels for whatever
                // observers listen, and only then closes this screen.
                LiveEventBus.get<Any>(Constants.REFRESH_HOME).post(true)
                LiveEventBus.get<Any>(Constants.REFRESH_H5_PAGE).post(true)
                finish()
            }, {
                showToast(it.errorMsg)
            })
        }

        // Answer to the duplicate check sent by clickSaveBloodSugar. A null or false result saves
        // at once; true shows bloodGlucoseDataExistsDialog, whose confirm button saves the same
        // requestParams.
        mViewModel.bloodSugarhasSugarResult.observe(this) {
            parseState(it, { hasData ->
                //校验血糖是否有重复的
                if (hasData != null && hasData) {
                    bloodGlucoseDataExistsDialog()
                } else {
                    mViewModel.saveBloodSugarRecord(requestParams)
                }
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    override fun initListener() {
        setOnclick(iv_edit) {
            if (it.id == R.id.iv_edit) {
                // The image's selected state doubles as the remarks-panel flag: each tap flips it,
                // and clickSaveBloodSugar reads the panel's visibility to decide whether to send
                // the remark.
                val isSelected = !iv_edit.isSelected
                showOrHintView(isSelected, iv_edit, llRemarks)
            }
        }
        setOnclickNoRepeat(
            llDate, llMeasurementTime, llPeriod, btConfirm
        ) {
            when (it.id) {
                //测量日期
                R.id.llDate -> {
                    clickMeasurementData()
                }
                //测量时间
                R.id.llMeasurementTime -> {
                    clickMeasurementTime()
                }
                //测量时间段
                R.id.llPeriod -> {
                    clickPeriod()
                }
                //保存血糖
                R.id.btConfirm -> {
                    clickSaveBloodSugar()
                }
            }
        }

        // Keeps tv_blood_sugar in step with the ruler; clickSaveBloodSugar reads the value from
        // this text, not from the ruler.
        ruler_blood_sugar.setOnValueChangeListener { curData ->
            tv_blood_sugar.text = curData.toString()
        }

        edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Character counter, e.g. 12 typed characters show "12/100".
                tvLimit.text = "${s.length}/100"
            }
        })
    }

    /**
     * 初始化血糖刻度尺（mmol/L）
     */
    private fun initRulerView() {
        tv_blood_sugar.text = "5.0"
        // The text is preset to 5.0, the same first value given to the ruler, because the listener
        // only updates the text after the ruler changes; a save without touching the ruler sends
        // "5.0".
        ruler_blood_sugar.setValue(5.0f, 1.0f, 33.0f, 0.1f)
    }

    /**
     * 初始显示当前时间
     */
    private fun initTime() {
        val hour = DateUtils.get24Hour()
        // Zero-pads to two digits, e.g. 9 becomes "09", so the time text always reads HH:mm, the
        // form getPeriodStr and the "yyyy/MM/dd HH:mm" parse at save time expect.
        val s = if (hour < 10) "0$hour" else "$hour"
        curHour = SelectHourMinRollerBean(s, DateUtils.get24Hour())
        val minute = DateUtils.getMinute()
        val mm = if (minute < 10) {
            "0$minute"
        } else "$minute"
        // The minute's label is also stored in hourStr, which is the field every later time string
        // reads.
        curMinute = SelectHourMinRollerBean(mm, DateUtils.getMinute())

        tvMeasurementData.text = DateUtils.getYear().toString() + "/" + DateUtils.getMonth() + "/" + DateUtils.getDay()
        tvMeasurementTime.text = "${curHour.hourStr}:${curMinute.hourStr}"
        // Besides the label, this sets requestParams.measureInterval and curPeriodIndex as side
        // effects.
        tvPeriod.text = getPeriodStr("${curHour.hourStr}:${curMinute.hourStr}")
    }

    /**
     * 通过输入的时间段取值范围拿到默认选中的时间段
     */
    private fun getPeriodStr(timeStr: String): String {
        // Drops the colon to compare times as integers: "09:15" becomes 915, which lies within
        // 831..1100, so type 2 and index 1 are chosen. A string that is not digits once the colon
        // is removed would make toInt throw NumberFormatException.
        val timeFormat = timeStr.replace(":", "").toInt()
        periodList.forEachIndexed { index, item ->
            if (timeFormat >= item.startTimeFormat && timeFormat <= item.endTimeFormat) {
                requestParams.measureInterval = item.type
                curPeriodIndex = index
                // Non-local return out of getPeriodStr from the inline forEachIndexed lambda, so
                // the fallback below runs only when no range matched.
                return item.name
            }
        }
        // For valid HH:mm times only 00:00 (value 0) gets here, since the ranges cover every valid
        // time from 00:01 up to 24:00 with both ends inclusive; the fallback uses type 7 at index
        // 6, the same pair as the entry that ends at 2400.
        requestParams.measureInterval = 7
        curPeriodIndex = 6
        return "睡前"
    }

    /**
     * 数据初始化时间段
     *
     * 空腹           6:00-8:30
     * 早餐后         8:31-11:00
     * 午餐前         11:01-13:00
     * 午餐后（包括1h至2h）13:01-17:00
     * 晚餐前         17:01-18:00
     * 晚餐后（包括1h至2h）18:01-21:00
     * 睡前           21:01-00:00
     * 凌晨           00:01-5:59
     */
    private fun initPeriodData() {
        // The order matters: curPeriodIndex, which is passed to the period dialog, indexes this
        // list, and the fallback index 6 in getPeriodStr relies on the seventh entry having type
        // 7. The last two numbers of each entry are the inclusive HHmm bounds getPeriodStr
        // compares against.
        periodList.clear()
        periodList.add(
            BloodSugarPeriodBean(
                "空腹", 1, "06:00-08:30", 600, 830
            )
        )
        periodList.add(
            BloodSugarPeriodBean(
                "早餐后", 2, "08:31-11:00", 831, 1100
            )
        )
        periodList.add(
            BloodSugarPeriodBean(
                "午餐前", 3, "11:01-13:00", 1101, 1300
            )
        )
        periodList.add(
            BloodSugarPeriodBean(
                "午餐后", 4, "（包括1h至2h）：13:01-17:00", 1301, 1700
            )
        )
        periodList.add(
            BloodSugarPeriodBean(
                "晚餐前", 5, "17:01-18:00", 1701, 1800
            )
        )
        periodList.add(
            BloodSugarPeriodBean(
                "晚餐后", 6, "（包括1h至2h）：18:01-21:00", 1801, 2100
            )
        )
        periodList.add(
            BloodSugarPeriodBean(
                "睡前", 7, "21:01-00:00", 2101, 2400
            )
        )
        periodList.add(
            BloodSugarPeriodBean(
                "凌晨", 8, "00:01-05:59", 1, 559
            )
        )
    }

    /**
     * 录入备注的显示和隐藏
     */
    private fun showOrHintView(isShow: Boolean = false, imageView: View, cardView: View) {
        imageView.isSelected = isShow
        cardView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 测量时间
     */
    private fun clickMeasurementTime() {
        // The current selection and isToday go to the time dialog; on confirm the period is
        // recomputed from the new time, replacing any period that was picked by hand.
        CustomDialogUtils.showSelectHourMinDialogView(
            getString(R.string.r_xy_xt_6),
            this,
            curHour,
            curMinute,
            isToday,
            object : SelectHourMinViewHolder.IDialogClickListener {
                override fun onPositiveButtonClick(selHour: SelectHourMinRollerBean, selMinute: SelectHourMinRollerBean) {
                    curHour = selHour
                    curMinute = selMinute
                    tvMeasurementTime.text = "${selHour.hourStr}:${selMinute.hourStr}"
                    tvPeriod.text = getPeriodStr("${curHour.hourStr}:${selMinute.hourStr}")
                }
            })
    }

    /**
     * 测量时间段
     */
    private fun clickPeriod() {
        CustomDialogUtils.showBloodSugarPeriodDialogView(
            "",
            curPeriodIndex,
            this,
            periodList,
            listener2 = object : BloodSugarPeriodViewHolder.IDialogClickListener {
                // Only the label and measureInterval change here; curPeriodIndex keeps the index
                // getPeriodStr last set, and the next time change overwrites this choice.
                override fun onClick(bean: BloodSugarPeriodBean, dialog: IDialog) {
                    tvPeriod.text = bean.name
                    requestParams.measureInterval = bean.type
                }
            })
    }

    /**
     * 测量日期
     */
    private fun clickMeasurementData() {
        // Today's date is passed as both selectDateStr and endDateStr, joined with "-" rather than
        // the "/" used on screen.
        val curDate = DateUtils.getYear()
            .toString() + "-" + DateUtils.getMonth() + "-" + DateUtils.getDay()

        CustomDialogUtils.showDateWheelDialogView(
            this,
            getString(R.string.r_xy_xt_14),
            selectDateStr = curDate,
            rightListener = object : DateWheelViewHolder.IDialogClickListener {
                override fun onClick(date: Date) {
                    tvMeasurementData.text = DateUtils.formatDate(date, "yyyy/MM/dd")
                    // Compares the picked date, formatted yyyy/MM/dd, with today's date in the
                    // same format; clickMeasurementTime passes the result on to the time dialog.
                    isToday = tvMeasurementData.text.toString() == (DateUtils.getDateNow("yyyy/MM/dd"))
                }
            },
            endDateStr = curDate,
            showYear = true,
            showMonth = true,
            showDay = true
        )
    }

    /**
     * 血糖保存
     */
    private fun clickSaveBloodSugar() {
        val data = tvMeasurementData.text.toString()
        val measureTime = tvMeasurementTime.text.toString()
        val period = tvPeriod.text.toString()
        // The three checks read the on-screen texts; each failure shows a prompt string followed
        // by the field's label and returns before any request is made.
        if (StringUtils.isEmpty(data)) {
            this.showToast(getString(R.string.c_operating_29) + getString(R.string.r_xy_xt_5))
            return
        } else if (StringUtils.isEmpty(measureTime)) {
            this.showToast(getString(R.string.c_operating_29) + getString(R.string.r_xy_xt_6))
            return
        } else if (StringUtils.isEmpty(period)) {
            this.showToast(getString(R.string.c_operating_29) + getString(R.string.r_xy_xt_11))
            return
        } else {
            // requestParams is filled in place and shared with the observers in createObserver and
            // with bloodGlucoseDataExistsDialog, which all send this same object.
            requestParams.userId = UserInfoUtils.get().getUserId()
            requestParams.sugarMmol = tv_blood_sugar.text.toString()
            // The remark text is sent only while the remarks panel is shown; a hidden panel clears
            // one kept from an earlier attempt.
            requestParams.remark = if (llRemarks.visibility == View.VISIBLE) edContent.text.toString() else ""
            val strTime = "${tvMeasurementData.text} ${tvMeasurementTime.text}"
            // Joins the on-screen date and HH:mm time, parses the result with "yyyy/MM/dd HH:mm"
            // into a number, and stores that number as a string.
            requestParams.measureTime = DateUtils.parseLong(strTime, "yyyy/MM/dd HH:mm").toString()
            // Does not save yet: the answer arrives in bloodSugarhasSugarResult, whose observer
            // decides between saving and the duplicate dialog.
            mViewModel.bloodSugarhasSugar(requestParams.measureInterval, requestParams.measureTime)
        }
    }


    /**
     * 血糖有数据每当前时间段提示弹框
     */
    fun bloodGlucoseDataExistsDialog() {
        val content = getString(R.string.r_xy_xt_15)
        DialogUtils.showDialogTip(
            this,
            content = content,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // Only the right button's listener saves, submitting the same requestParams
                    // that was used for the duplicate check.
                    mViewModel.saveBloodSugarRecord(requestParams)
                }
            },
        )
    }
}
