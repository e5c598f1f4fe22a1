/*
 * Builds and shows the app's dialogs: a date and time wheel picker built with TimePickerBuilder,
 * and a set of SYDialog dialogs whose inflated layout is handed to a view holder that binds the
 * data and listeners. Each SYDialog method sets up a builder with a layout, animation, width
 * fraction, gravity, dim level and cancel flags, and attaches a BuildChildListener. The holder is
 * created inside buildChildView, once the dialog view exists. Most methods call show() directly,
 * while the hour/minute and underline-edit dialogs go to SYDialogsManager.requestShow inside a
 * DialogWrapper. The date picker keeps state on the instance, pvCustomTime and childView, which
 * stay set while it is open and are cleared on dismiss, and callers share one lazily created
 * instance through get().
 */
package com.landanex.common.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import com.landanex.common.R
import com.landanex.common.bean.MyFriends
import com.landanex.common.bean.RecommendDeviceInfo
import com.landanex.common.widget.XEditText
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.SYDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.dialog.bean.SelectHourMinRollerBean
import com.landanex.common.widget.dialog.listener.DialogNormalListener
import com.landanex.common.widget.dialog.manager.DialogWrapper
import com.landanex.common.widget.dialog.manager.SYDialogsManager
import com.landanex.common.widget.dialog.viewhoder.DateWheelViewHolder
import com.landanex.common.widget.dialog.viewhoder.DeviceListDialogViewHolder
import com.landanex.common.widget.dialog.viewhoder.ListDialogViewHolder
import com.landanex.common.widget.dialog.viewhoder.LoveMultiFriendsViewHolder
import com.landanex.common.widget.dialog.viewhoder.LoveRemindDialogViewHolder
import com.landanex.common.widget.dialog.viewhoder.OptionWheelViewHolder
import com.landanex.common.widget.dialog.viewhoder.SelectHourMinViewHolder
import com.landanex.common.widget.dialog.viewhoder.ShareMyFriendQrCodeViewHolder
import com.landanex.common.widget.dialog.viewhoder.ShareThirdPlatformViewHolder
import com.landanex.common.widget.dialog.bean.ShareThirdPlatformItemBean
import com.landanex.common.widget.dialog.viewhoder.UnderlineEditViewHolder
import com.landanex.common.widget.pickerview.builder.TimePickerBuilder
import com.landanex.common.widget.pickerview.listener.CustomListener
import com.landanex.common.widget.pickerview.listener.OnTimeSelectListener
import com.landanex.common.widget.pickerview.view.TimePickerView
import com.landanex.common.widget.wheelview.view.WheelView
import java.util.Calendar
import java.util.Date

/**
 * The class is open and its constructor is public, so besides the shared instance from get(), a
 * caller can create separate instances, each with its own date picker state.
 */
open class BaseCustomDialogUtils {
    /**
     * Root view of the custom date picker layout, stored by customLayout during build(); it is
     * passed to DateWheelViewHolder and to show(), and set back to null on dismiss.
     */
    private var childView: View?=null
    /**
     * Builder of the most recent date picker; it is replaced each time a new picker is built and
     * is not cleared on dismiss.
     */
    private var mTimePickerBuilder:TimePickerBuilder ?=null

    companion object {
        /**
         * The getter assigns a new instance on the first read and returns that same object on
         * every later read, so reading it never yields null.
         */
        private var instance: BaseCustomDialogUtils?=null
        get() {
            if (field == null) {
                field = BaseCustomDialogUtils()
            }
            return field
        }

        /**
         * The !! cannot throw here, because the getter of instance has just filled the field if it
         * was empty.
         */
        fun get(): BaseCustomDialogUtils = instance!!
    }

    /**
     * Date picker currently open; non-null from build() until its dismiss listener runs, and used
     * by showDateWheelDialogView as the guard against building a second picker.
     */
    private var pvCustomTime: TimePickerView?=null

    fun showDateWheelDialogView(
        mContext: Context,
        title: String = ResourceUtils.getString(R.string.c_dialog_1),
        leftBtnColor: Int = R.color.black,
        leftBtnStr: String = ResourceUtils.getString(R.string.c_dialog_3),
        leftListener: DateWheelViewHolder.IDialogClickListener? = null,
        rightBtnColor: Int = R.color.black,
        rightBtnStr: String = ResourceUtils.getString(R.string.c_dialog_2),
        rightListener: DateWheelViewHolder.IDialogClickListener? = null,
        startDateStr: String = "",//yyyy-MM-dd
        endDateStr: String = "",
        selectDateStr: String="",
        showLabel: Boolean = false,
        centerLabel: Boolean = false,
        cancelableOutSide: Boolean = true,
        showYear: Boolean = false,
        showMonth: Boolean = false,
        showDay: Boolean = false,
        showHours: Boolean = false,
        showMinutes: Boolean = false,
        showSeconds: Boolean = false,
    ) {
        // When a picker is still open, every argument of this call is ignored and the existing
        // picker is shown again with its earlier range, selection and listeners.
        if (pvCustomTime == null) {//避免重复弹出
            val bean = DialogInfoBean(
                title,
                leftBtntxtColor = leftBtnColor,
                leftBtnText = leftBtnStr,
                rightBtnText = rightBtnStr,
                rightBtntxtColor = rightBtnColor,
                isCanCancelOutSideShow = cancelableOutSide
            )

            //控制时间范围
            val startDate = Calendar.getInstance()
            // Empty start string gives 1 January 1920; otherwise the yyyy-MM-dd string is
            // reformatted three times to pull out year, month and day, with the month lowered by
            // one because Calendar months count from 0, so "2001-03-15" sets 2001, 2, 15.
            // Calendar.set(year, month, day) keeps the current time of day in the other fields.
            if (StringUtils.isEmpty(startDateStr)) {
                startDate.set(1920, 0, 1)
            } else {
                startDate.set(DateUtils.parseToString(
                    startDateStr,
                    "yyyy-MM-dd",
                    "yyyy"
                ).toInt(), DateUtils.parseToString(startDateStr, "yyyy-MM-dd", "MM")
                    .toInt() - 1, DateUtils.parseToString(
                    startDateStr,
                    "yyyy-MM-dd",
                    "dd"
                ).toInt())
            }
            // End of the range defaults to today's date; a given string is parsed the same way as
            // the start, so "2024-12-31" sets month index 11.
            val endDate = Calendar.getInstance()
            if (StringUtils.isEmpty(endDateStr)) {
                endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                    .get(Calendar.MONTH), Calendar.getInstance()
                    .get(Calendar.DAY_OF_MONTH))
            } else {
                endDate.set(DateUtils.parseToString(
                    endDateStr,
                    "yyyy-MM-dd",
                    "yyyy"
                ).toInt(), DateUtils.parseToString(
                    endDateStr,
                    "yyyy-MM-dd",
                    "MM"
                ).toInt() - 1, DateUtils.parseToString(
                    endDateStr,
                    "yyyy-MM-dd",
                    "dd"
                ).toInt())
            }
            // Initially selected date defaults to today; a given string follows the same year,
            // month minus one, day parsing.
            val selectedDate = Calendar.getInstance()
            if (StringUtils.isEmpty(selectDateStr)) {
                selectedDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                    .get(Calendar.MONTH), Calendar.getInstance()
                    .get(Calendar.DAY_OF_MONTH))
            } else {
                selectedDate.set(DateUtils.parseToString(
                    selectDateStr,
                    "yyyy-MM-dd",
                    "yyyy"
                ).toInt(), DateUtils.parseToString(
                    selectDateStr,
                    "yyyy-MM-dd",
                    "MM"
                ).toInt() - 1, DateUtils.parseToString(
                    selectDateStr,
                    "yyyy-MM-dd",
                    "dd"
                ).toInt())
            }


            // Made after build() below; it tells onTimeSelect which button returned the date.
            var dateWheelViewHolder: DateWheelViewHolder? = null
            //时间选择监听
            mTimePickerBuilder =
                TimePickerBuilder(
                    mContext,
                    object : OnTimeSelectListener {
                        // Only the listener of the tapped button receives the selected date.
                        override fun onTimeSelect(
                            date: Date,
                            v: View
                        ) {
                            // If the holder is still null or its flag is not true, the date goes
                            // to the right listener, so the right button is the fallback case.
                            if (dateWheelViewHolder?.isLeftClicked == true) {
                                leftListener?.onClick(date)
                            } else {
                                rightListener?.onClick(date)
                            }
                        }
                    }
                ).setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.dialog_date_wheel, object : CustomListener {
                        // Storing the inflated layout is required, since the holder created right
                        // after build() reads childView with !!.
                        override fun customLayout(v: View) {
                            childView = v
                        }
                    })
                    .setContentTextSize(20)
                    .setOutSideCancelable(cancelableOutSide) //点击外部dismiss
                    .setType(
                        booleanArrayOf(
                            showYear,
                            showMonth,
                            showDay,
                            showHours,
                            showMinutes,
                            showSeconds
                        )
                    )
                    .setDividerType(WheelView.DividerType.ROUND_RECT)// 设置分割线的类型
                    .setDividerColor(ResourceUtils.getColor(R.color.color_F4F6F7))

            // Gives the first visible wheel divider radii 12,0,12,0 and the last one 0,12,0,12 so
            // the selection band looks like a single rounded bar. Branches are checked in order,
            // so all six wheels hit the first; year, month and day alone round year and day; year
            // and month round year and month. Hours, minutes and seconds without the date round
            // hours and minutes, and any other mix, such as day alone, gets no radius call.
            when {
                showYear && showMonth && showDay && showHours && showMinutes && showSeconds -> {
                    mTimePickerBuilder?.setYearDividerRadius(
                        12F, 0F, 12F, 0F
                    )
                    mTimePickerBuilder?.setSecondsDividerRadius(
                        0F, 12F, 0F, 12F
                    )
                }
                showYear && showMonth && showDay -> {
                    mTimePickerBuilder?.setYearDividerRadius(
                        12F, 0F, 12F, 0F
                    )
                    mTimePickerBuilder?.setDayDividerRadius(
                        0F, 12F, 0F, 12F
                    )
                }
                showYear && showMonth -> {
                    mTimePickerBuilder?.setYearDividerRadius(
                        12F, 0F, 12F, 0F
                    )
                    mTimePickerBuilder?.setMonthDividerRadius(
                        0F, 12F, 0F, 12F
                    )
                }
                showHours && showMinutes -> {
                    mTimePickerBuilder?.setHoursDividerRadius(
                        12F, 0F, 12F, 0F
                    )
                    mTimePickerBuilder?.setMinutesDividerRadius(
                        0F, 12F, 0F, 12F
                    )
                }
            }


            // Six labels follow the same order as the setType flags: year, month, day, hour,
            // minute, second; blank strings hide them.
            if (showLabel) {
                mTimePickerBuilder?.setLabel("年", "月", "日", "时", "分", "秒")
            } else {
                mTimePickerBuilder?.setLabel("", "", "", "", "", "")
            }
            mTimePickerBuilder?.isCenterLabel(centerLabel) //是否只显示中间选中项的label文字，false则需要设置setLabel属性才显示


            // The next line depends on build() having called customLayout, because childView must
            // be non-null when the holder is created.
            pvCustomTime = mTimePickerBuilder?.build()
            // The holder wires both buttons to the built picker through childView. It is kept only
            // by onTimeSelect above and by the listeners it registers.
            dateWheelViewHolder = DateWheelViewHolder(bean,pvCustomTime,childView!!).apply { setIDialogClickListener(leftListener, rightListener) }
        }

        // The listener is set again on every call, including repeat shows; clearing both fields on
        // dismiss lets the next call build a fresh picker with its new arguments.
        pvCustomTime?.setOnDismissListener {
            pvCustomTime = null
            childView=null
        }
        // The stored layout view is passed along when showing, and this runs for both a newly
        // built and a reused picker.
        pvCustomTime?.show(childView)

    }

    /**
     *列表对话框
     */
    fun showListDialogView(
        context: Context,
        dataList: MutableList<String>,
        cancelableOutSide: Boolean = true,
        dialogItemClickListener: ListDialogViewHolder.IDialogItemClickListener,
        dismissOnClick: Boolean = true,
        cancelListener: ListDialogViewHolder.IDialogItemCancelClickListener? = null,
        cancelable: Boolean = true
    ) {
        // Bottom sheet at full screen width with a 0.4 dim level; cancelable and cancelableOutSide
        // are set separately.
        val builder = SYDialog.Builder(context)
        builder.setDialogView(R.layout.dialog_list)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(cancelable)
            .setCancelableOutSide(cancelableOutSide)
            .setBuildChildListener(object : SYDialog.BuildChildListener{
                override fun buildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    // dismissOnClick is inverted before it reaches the holder, so the default true
                    // passes false; cancelListener may be null.
                    ListDialogViewHolder(context,dialog, dataList, view, !dismissOnClick).apply {
                        setIDialogClickListener(dialogItemClickListener)
                        setIDialogCancelClickListener(cancelListener)
                    }
                }
            })
            .show()
    }

    fun showLoveRemindDialogView(
        context: Context,
        tvTitle:String,
        tvContent:String,
        tvTime:String,
        cancelableOutSide: Boolean,
        listener:LoveRemindDialogViewHolder.IDialogListener
    ) {
        // Centered dialog at 70% of the screen width; cancelableOutSide also goes to the holder,
        // which receives the three text values unchanged.
        val builder = SYDialog.Builder(context)
        builder.setDialogView(R.layout.dialog_love_remind)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(0.7f)
            .setGravity(Gravity.CENTER)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(cancelableOutSide)
            .setBuildChildListener(object : SYDialog.BuildChildListener{
                override fun buildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    LoveRemindDialogViewHolder(context,dialog,tvTitle,tvContent,tvTime, view,cancelableOutSide).setIDialogClickListener(listener)
                }
            })
            .show()
    }

    /**
     * 三方平台分享对话框（底部）
     */
    fun showShareDialogView(
        context: Context,
        dataList: List<ShareThirdPlatformItemBean?>,
        cancelableOutSide: Boolean,
        dialogItemClickListener: ShareThirdPlatformViewHolder.IDialogItemClickListener
    ) {
        // Full-width bottom sheet for the share targets, with the same dim and animation as the
        // other bottom dialogs.
        val builder = SYDialog.Builder(context)
        builder.setDialogView(R.layout.dialog_share_third_platform)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(cancelableOutSide)
            .setBuildChildListener(object : SYDialog.BuildChildListener{
                override fun buildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    // Null entries are dropped before binding, so a list of [a, null, b] reaches
                    // the holder as [a, b].
                    ShareThirdPlatformViewHolder(context, dialog, dataList.filterNotNull(), view, cancelableOutSide)
                        .setIDialogClickListener(dialogItemClickListener)
                }
            })
            .show()
    }

    /**
     * 我的好友二维码对话框（保存或分享）
     */
    fun showMyFriendQrCodeDialogView(
        context: Context,
        codeString: String,
        timeString: String,
        isCancelableOutSide: Boolean,
        listener: ShareMyFriendQrCodeViewHolder.IDialogOnShareListener
    ) {
        // Centered dialog at 85% of the screen width; the outside-cancel flag is also passed to
        // the holder.
        val builder = SYDialog.Builder(context)
        builder.setDialogView(R.layout.dialog_share_my_friend_qr_code)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(0.85f)
            .setGravity(Gravity.CENTER)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(isCancelableOutSide)
            .setBuildChildListener(object : SYDialog.BuildChildListener{
                override fun buildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    ShareMyFriendQrCodeViewHolder(context, dialog, codeString, timeString, view, isCancelableOutSide)
                        .setIDialogClickListener(listener)
                }
            })
            .show()
    }

    fun showMultiplyLoveFriendsDialog(
        context: Context,
        dataList: MutableList<MyFriends>,
        cancelableOutSide: Boolean,
        dialogItemClickListener: DialogNormalListener
    ) {
        // Full-width bottom sheet; the caller's mutable friend list is passed to the holder as the
        // same object.
        val builder = SYDialog.Builder(context)
        builder.setDialogView(R.layout.dialog_love_multi_friends)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(cancelableOutSide)
            .setBuildChildListener(object : SYDialog.BuildChildListener{
                override fun buildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    LoveMultiFriendsViewHolder(context, dialog, dataList, view).setIDialogClickListener(dialogItemClickListener)
                }
            })
            .show()
    }

    /**
     *滚动列表对话框
     */
    fun showOptionWheelDialogView(
        mContext: Context,
        title: String = ResourceUtils.getString(R.string.c_dialog_1),
        leftBtnColor: Int = R.color.black,
        leftBtnStr: String = ResourceUtils.getString(R.string.c_dialog_3),
        leftListener: OptionWheelViewHolder.IDialogClickListener? = null,
        rightBtnColor: Int = R.color.black,
        rightBtnStr: String = ResourceUtils.getString(R.string.c_dialog_2),
        rightListener: OptionWheelViewHolder.IDialogClickListener? = null,
        cancelableOutSide: Boolean = true,
        selectedIndex: Int = 0,
        mList: MutableList<String> = mutableListOf(),
        label: String = "",
    ) {
        // Button texts, colors and the outside-cancel flag are packed into one DialogInfoBean that
        // the wheel holder reads.
        val bean = DialogInfoBean(
            title,
            leftBtntxtColor = leftBtnColor,
            leftBtnText = leftBtnStr,
            rightBtnText = rightBtnStr,
            rightBtntxtColor = rightBtnColor,
            isCanCancelOutSideShow = cancelableOutSide
        )

        // cancelableOutSide drives both setCancelable and setCancelableOutSide here, so one flag
        // controls both ways of closing the dialog.
        val builder = SYDialog.Builder(mContext)
        builder.setDialogView(R.layout.dialog_option_wheel)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(cancelableOutSide)
            .setCancelableOutSide(cancelableOutSide)
            .setBuildChildListener(object : SYDialog.BuildChildListener {
                override fun buildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    // Defaults of selectedIndex 0 and an empty list are handed to the holder as
                    // they are; how it treats an empty list is up to the holder.
                    OptionWheelViewHolder(
                        bean,
                        dialog,
                        selectedIndex,
                        mList,
                        label,
                        view
                    ).setIDialogClickListener(
                        leftListener,
                        rightListener
                    )
                }
            })
            .show()
    }

    /**
     * 推荐设备列表
     */
    fun showRecommendDeviceListDialogView(
        context: Context,
        dataList: MutableList<RecommendDeviceInfo>,
        title: String,
        buttonText: String,
        bottomBtnClickListener: DeviceListDialogViewHolder.OnBottomBtnClickListener,
        dialogItemClickListener: DeviceListDialogViewHolder.IDialogItemClickListener,
        cancelableOutSide: Boolean = true,
        dismissOnClick: Boolean = true,
        isMultiSelect: Boolean = false
    ) {
        // Full-width bottom sheet for the device list, with title and button text drawn by the
        // holder rather than set on the builder.
        val builder = SYDialog.Builder(context)
        builder.setDialogView(R.layout.dialog_list_device)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(cancelableOutSide)
            .setBuildChildListener(object : SYDialog.BuildChildListener {
                override fun buildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    // As in the list dialog, dismissOnClick is inverted before it is passed, and
                    // isMultiSelect goes through unchanged.
                    DeviceListDialogViewHolder(
                        context,
                        dialog,
                        dataList,
                        view,
                        title,
                        buttonText,
                        !dismissOnClick,
                        isMultiSelect
                    ).apply {
                        // Both listeners are registered on the same holder: one for the bottom
                        // button and one for item taps.
                        setOnBottomBtnClickListener(bottomBtnClickListener)
                        setIDialogClickListener(dialogItemClickListener)
                    }
                }
            })
            .show()
    }

    /**
     * 显示时分选择弹窗
     */
    fun showSelectHourMinDialogView(
        title: String = ResourceUtils.getString(R.string.c_dialog_1),
        mContext: Context,
        curHour: SelectHourMinRollerBean,
        curMinute: SelectHourMinRollerBean,
        isCircular: Boolean = false,
        dialogClickListener: SelectHourMinViewHolder.IDialogClickListener
    ) {
        // Only the title is set, so every other DialogInfoBean field keeps its default.
        val bean = DialogInfoBean(
            title
        )

        // The builder is fully set up here but not shown; showing is left to the manager call at
        // the end of this method.
        val builder = SYDialog.Builder(mContext)
        builder.setDialogView(R.layout.dialog_select_hour_min)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(true)
            .setBuildChildListener(object : SYDialog.BuildChildListener {
                override fun buildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    SelectHourMinViewHolder(
                        bean,
                        dialog,
                        view,
                        curHour,
                        curMinute,
                        isCircular
                    ).setIDialogClickListener(dialogClickListener)
                }
            })
        // Unlike the dialogs above, this one is wrapped in a DialogWrapper and passed to
        // SYDialogsManager.requestShow instead of calling show() on the builder.
        SYDialogsManager.getInstance().requestShow(DialogWrapper(builder))
    }

    /**
     * 下划线EditText编辑弹窗
     */
    fun showUnderlineEditDialogView(
        mContext: Context,
        title: String = ResourceUtils.getString(R.string.c_dialog_1),
        leftBtnColor: Int = R.color.color_575E66,
        leftBtnStr: String = ResourceUtils.getString(R.string.c_dialog_3),
        leftListener: UnderlineEditViewHolder.IDialogClickListener? = null,
        rightBtnColor: Int = R.color.color_42C8C8,
        rightBtnStr: String = ResourceUtils.getString(R.string.c_dialog_2),
        rightListener: UnderlineEditViewHolder.IDialogClickListener? = null,
        cancelable: Boolean = false,
        label: String = "",
        content: String = "",
        buildChildView: (dialog: IDialog, edit: XEditText) -> Unit
    ) {
        // Unlike the wheel dialogs, the bean also carries content as the initial body text, and
        // cancelable fills the outside-cancel field.
        val bean = DialogInfoBean(
            title,
            content,
            leftBtntxtColor = leftBtnColor,
            leftBtnText = leftBtnStr,
            rightBtnText = rightBtnStr,
            rightBtntxtColor = rightBtnColor,
            isCanCancelOutSideShow = cancelable
        )

        val builder = SYDialog.Builder(mContext)
        // Centered dialog at 75% of the screen width with AlertDialogStyle animation; cancelable
        // controls both closing flags and defaults to false.
        builder.setDialogView(R.layout.dialog_underline_edit)
            .setAnimStyle(R.style.AlertDialogStyle)
            .setScreenWidthP(0.75f)
            .setGravity(Gravity.CENTER)
            .setWindowBackgroundP(0.4f)
            .setCancelable(cancelable)
            .setCancelableOutSide(cancelable)
            .setBuildChildListener(object : SYDialog.BuildChildListener {
                override fun buildChildView(dialog: IDialog, view: View, layoutRes: Int) {
                    // The caller's buildChildView lambda is handed to the holder together with the
                    // label, and the holder supplies the dialog and the XEditText it receives.
                    UnderlineEditViewHolder(
                        bean,
                        label,
                        dialog,
                        view,
                        buildChildView
                    ).setIDialogClickListener(
                        leftListener,
                        rightListener
                    )
                }
            })
        // As with the hour/minute dialog, showing goes through SYDialogsManager.requestShow with
        // the builder wrapped in a DialogWrapper.
        SYDialogsManager.getInstance().requestShow(DialogWrapper(builder))
    }
}
