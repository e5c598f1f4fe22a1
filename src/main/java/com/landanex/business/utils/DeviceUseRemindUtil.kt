/*
 * Keeps the device-use reminder state in MMKV and turns reminder settings into system calendar
 * events. A JSON-serialized DeviceUseReminderBean records how many distinct days the prompt was
 * checked and whether the user clicked it, and isShowDeviceUseReminder updates that count before
 * reading it. Cloud reminder data is matched into a RemindEvent. addSchedule then builds a weekly
 * or daily recurrence from a comma-separated day list and replaces any old calendar event.
 * Calendar access goes through setPermissions, whose denial paths either show a settings dialog or
 * switch the sync flag off.
 */
package com.landanex.business.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.landanex.business.R
import com.landanex.business.bean.DeviceRemindEventBean
import com.landanex.business.bean.DeviceUseReminderBean
import com.landanex.business.bean.LocalDeviceUseRemindBean
import com.landanex.business.bean.RemindEvent
import com.landanex.common.bean.CalendarEventBean
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.CalendarReminderUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import java.io.IOException
import java.util.Calendar

object DeviceUseRemindUtil {

    // 本地保存的参数
    private const val APP_REMIND_INFO = "app_device_use_remind_info"

    /**
     * Raw string read and written only through localDeviceUsrRemind; nothing in this object parses
     * it.
     */
    private const val APP_LOCAL_REMIND = "app_local_device_use_remind"
    //最多显示天数
    private const val MAX_DAYS = 3

    private const val DEVICE_USE_REMIND_ALLOW_SYNC = "device_use_remind_allow_sync"

    val calendarPermiss = arrayOf(
        android.Manifest.permission.READ_CALENDAR,
        android.Manifest.permission.WRITE_CALENDAR
    )

    /**
     * Request code passed to startActivityForResult when the app's system settings page is opened.
     */
    val OPEN_CALENDAR = 3

    var localDeviceUsrRemind: String
        get() = MmkvUtil.getParam(APP_LOCAL_REMIND, "") as String
        set(value) {
            MmkvUtil.setParam(APP_LOCAL_REMIND, value)
        }

    /**
     * Defaults to true when never written. It is set to false when permission is refused on the
     * main path or when the dialog's left button is pressed.
     */
    var isDeviceUseRemindAllowSync: Boolean
        get() = MmkvUtil.getParam(DEVICE_USE_REMIND_ALLOW_SYNC, true) as Boolean
        set(value) {
            MmkvUtil.setParam(DEVICE_USE_REMIND_ALLOW_SYNC, value)
        }

    private fun getDeviceUseReminderBean(): DeviceUseReminderBean {
        // An empty or missing key yields a fresh bean, so callers always get an object they can
        // mutate and write back.
        val json = MmkvUtil.getParam(APP_REMIND_INFO, "") as String
        val syncBean: DeviceUseReminderBean =
            if (StringUtils.isNotEmpty(json)) {
                GsonUtils.fromJson<DeviceUseReminderBean>(
                    json, DeviceUseReminderBean::class.java
                )
            } else {
                DeviceUseReminderBean()
            }
        return syncBean
    }

    /**
     * Counts the distinct calendar days on which the prompt was checked. Once the count is above
     * MAX_DAYS it returns before writing, so the stored bean no longer changes.
     */
    private fun setDeviceUseRemindShowTime(currentDateTime: Long) {
        val syncBean: DeviceUseReminderBean = getDeviceUseReminderBean()

        if (syncBean.daysDisplayed > MAX_DAYS) {
            //最多显示3天
            return
        }

        // Compares at day level, so repeated calls on one date add nothing and the first call on a
        // new date adds one. E.g. count 3, last seen yesterday, becomes 4, and from then on the
        // guard above returns early.
        if (DateUtils.formatTime(syncBean.lastDisplayedTime, "yyyy/MM/dd") != DateUtils.formatTime(
                System.currentTimeMillis(),
                "yyyy/MM/dd"
            )
        ) {
            syncBean.daysDisplayed += 1
        }

        syncBean.lastDisplayedTime = currentDateTime
        MmkvUtil.setParam(APP_REMIND_INFO, GsonUtils.toJson(syncBean))
    }

    //是否显示弹窗
    fun isShowDeviceUseReminder(): Boolean {
        // Every call updates the stored day count and timestamp before the read below, so calling
        // it only to check still advances the counter.
        setDeviceUseRemindShowTime(System.currentTimeMillis())
        val syncBean = getDeviceUseReminderBean()

        // A count of 4 or a recorded click hides the prompt. The click hides it until
        // setDeviceUseRemindClick(false) is called.
        var show = syncBean.daysDisplayed <= MAX_DAYS && !syncBean.isUserClick

        return show
    }

    fun setDeviceUseRemindClick(isUserClick: Boolean) {
        val syncBean = getDeviceUseReminderBean()
        syncBean.isUserClick = isUserClick
        MmkvUtil.setParam(APP_REMIND_INFO, GsonUtils.toJson(syncBean))
    }

    /**
     * Returns null when the list or the user's own event is empty. Otherwise the first list entry
     * whose eventId matches supplies content and frequency, and remindTime comes from
     * mineRemindEvent.
     */
    fun getTransRemindBean(bean: DeviceRemindEventBean): RemindEvent? {
        if (!CollectionUtils.isNotEmpty(bean.remindEventList) || !ObjectUtils.isNotEmpty(
                bean.mineRemindEvent
            )
        ) {
            return null
        }
        bean.remindEventList!!.forEach {
            if (it.eventId == bean.mineRemindEvent!!.eventId) {
                //匹配到设备事件id,构建提醒事件
                val localDeviceUseRemindBean = RemindEvent(
                    it.content,
                    it.eventId,
                    it.frequency,
                    it.frequencyName,
                    bean.mineRemindEvent!!.remindTime,
                )
                return localDeviceUseRemindBean
            }
        }
        return null
    }

    /**
     * E.g. "1,3,5" gives "FREQ=WEEKLY;INTERVAL=1;BYDAY=MO,WE,FR". Only the exact ordered list
     * "1,2,3,4,5,6,7" becomes the daily rule. Unknown codes leave empty entries between the
     * commas.
     */
    private fun getCalendarEventRRule(frequency: String): String {
        //如果全部天，RRule为每天
        var weekArr: Array<String> = frequency.split(",").toTypedArray()

        var rRule: StringBuilder = java.lang.StringBuilder()
        weekArr.forEachIndexed { index, s ->
            if (index == 0) {
                rRule.append(getWeek(s))
            } else {
                rRule.append("," + getWeek(s))
            }
        }

        var str = "FREQ=WEEKLY;INTERVAL=1;BYDAY=$rRule"
        if (rRule.toString() == "MO,TU,WE,TH,FR,SA,SU") {
            str = "FREQ=DAILY;INTERVAL=1"
        }

        return str
    }

    private fun getWeek(frequency: String): String {
        return when (frequency) {
            "1" -> {
                "MO"
            }

            "2" -> {
                "TU"
            }

            "3" -> {
                "WE"
            }

            "4" -> {
                "TH"
            }

            "5" -> {
                "FR"
            }

            "6" -> {
                "SA"
            }

            "7" -> {
                "SU"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Maps the same 1–7 codes to java.util.Calendar day constants; any other code falls back to
     * Monday.
     */
    private fun ruleTransformWeekTime(frequency: String): Int {
        return when (frequency) {
            "1" -> {
                Calendar.MONDAY
            }

            "2" -> {
                Calendar.TUESDAY
            }

            "3" -> {
                Calendar.WEDNESDAY
            }

            "4" -> {
                Calendar.THURSDAY
            }

            "5" -> {
                Calendar.FRIDAY
            }

            "6" -> {
                Calendar.SATURDAY
            }

            "7" -> {
                Calendar.SUNDAY
            }

            else -> {
                Calendar.MONDAY
            }
        }
    }

    /**
     * nowReminderTime must be "HH:mm" because ":00" is appended before parsing with seconds. A
     * non-numeric oldEventId makes toLong throw. Returns the id of the newly added calendar event.
     */
    @Throws(IOException::class)
    fun addSchedule(
        oldEventId: String,
        nowReminderTime: String,
        nowContent: String,
        frequency: String
    ): Long {
        // 获取当前日期
        val calendar = Calendar.getInstance()
        // 设置一周的第一天为星期一
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 设置日期为频率中的第一天
        var weekArr: Array<String> = frequency.split(",").toTypedArray()
        val weekStr: String = weekArr[0]
        // With Monday as the first day, this moves to the first listed day within the current
        // week, which may be earlier than today. E.g. frequency "3,5" gives this week's Wednesday.
        calendar[Calendar.DAY_OF_WEEK] = ruleTransformWeekTime(weekStr)

        // 开始时间
        var sTime = DateUtils.parseLong(
            DateUtils.formatDate(
                calendar.time,
                "yyyy-MM-dd"
            ) + " " + nowReminderTime + ":00", "yyyy-MM-dd HH:mm:ss"
        )
        // Each occurrence lasts five minutes: a 09:30 reminder ends at 09:35.
        var latestRemindTime = sTime + 5 * 60 * 1000L

        //1.判断原事件有没有- 有就删除 -再新增
        if (StringUtils.isNotEmpty(oldEventId)) {
            // Deleting before adding keeps one calendar event per reminder, so the old event does
            // not remain beside the new one.
            val result = CalendarReminderUtils.get().isEventAlreadyExist(oldEventId.toLong())
            if (result > 0) {
                //已存在，先删除，再新建
                CalendarReminderUtils.get().deleteCalendarEvent(oldEventId.toLong())
            }
        }

        val eventId = CalendarReminderUtils.get().addCalendarEvent(
            CalendarEventBean(
                startTime = sTime,
                endTime = latestRemindTime,
                title = "ACME健康" + "-" + nowContent,
                description = "ACME健康提醒",
                rRule = getCalendarEventRRule(frequency),
            )
        )
        return eventId
    }

    /**
     * Frequency is not compared, so a change only in weekdays still reads as equal.
     */
    fun checkDeviceUsrRemindEquals(
        oldBean: LocalDeviceUseRemindBean,
        nowBean: RemindEvent
    ): Boolean {
        return oldBean.cloudEventId == nowBean.eventId && oldBean.remindTime == nowBean.remindTime &&
            oldBean.content == nowBean.content
    }

    /**
     * next runs only when every requested permission is granted. isMain selects the quiet path:
     * partial grants do nothing, and denials switch sync off without showing a dialog.
     */
    fun setPermissions(
        mContext: Context,
        isMain: Boolean,
        next: () -> Unit,
    ) {
        //日历权限
        XXPermissions.with(mContext)
            .permission(calendarPermiss)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        next()
                    } else {
                        if (!isMain) {
                            var strText: String =
                                ResourceUtils.getString(R.string.d_remind_26)
                            showPermissionsDialog(mContext, strText)
                        }
                    }
                }

                override fun onDenied(
                    permissions: List<String>,
                    never: Boolean,
                ) {
                    super.onDenied(
                        permissions,
                        never,
                    )
                    if (isMain) {
                        isDeviceUseRemindAllowSync = false
                        return
                    }
                    // Both branches load the same text, so the dialog is shown whether or not the
                    // denial is permanent.
                    var strText: String = ""
                    if (never) {
                        strText = ResourceUtils.getString(R.string.d_remind_26)
                    } else {
                        strText = ResourceUtils.getString(R.string.d_remind_26)
                    }
                    showPermissionsDialog(mContext, strText)
                }
            })
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button: left turns sync off, right
     * opens this app's system settings page. context must be an Activity because of the cast
     * below.
     */
    internal fun showPermissionsDialog(
        context: Context,
        message: String,
    ) {
        DialogUtils.showDialogTip(
            context,
            message,
            isCancelable = false,
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    isDeviceUseRemindAllowSync = false
                }

            },
            rightBtnStr = ResourceUtils.getString(R.string.d_remind_27),
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    //去设置页
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    // The result comes back to the Activity's onActivityResult with request code
                    // OPEN_CALENDAR.
                    intent.data =
                        Uri.parse("package:" + AppUtils.getInstance(context).getPackageName())
                    (context as Activity).startActivityForResult(intent, OPEN_CALENDAR)
                }
            },
        )
    }

    /**
     * A non-numeric eventId makes toLong throw. An event that does not exist is left alone without
     * error.
     */
    fun deleteSchedule(eventId: String) {
        // 判断事件是否存在，存在则删除
        val result = CalendarReminderUtils.get().isEventAlreadyExist(eventId.toLong())
        if (result > 0) {
            CalendarReminderUtils.get().deleteCalendarEvent(eventId.toLong())
        }
    }

}
