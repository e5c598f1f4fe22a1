/*
 * Builds CalendarBean lists for a health calendar, one entry per day of a given month or of the
 * current month up to today. Each entry is flagged as today or not. A separate function formats a
 * date a number of months back.
 */
package com.landanex.home.util

import com.landanex.common.utils.DateUtils
import com.landanex.home.bean.CalendarBean
import java.util.Calendar
import java.util.Date

object HealthyCalendarUtil {
    fun getCalendarList(year: Int, month: Int): MutableList<CalendarBean> {
        val calendarList = mutableListOf<CalendarBean>()
        val calendar = Calendar.getInstance()
        val lastDay = DateUtils.getMonthLastDay(year, month)
        for (day in 1..lastDay) {
            val date = "$year-$month-$day"
            calendar.setTime(DateUtils.parseDate(date, "yyyy-MM-dd"))
            val weekOfNum = calendar[Calendar.DAY_OF_WEEK]
            // Built the same unpadded way as date, so plain string equality marks today.
            val currentDate = "${DateUtils.getYear()}-${DateUtils.getMonth()}-${DateUtils.getDay()}"
            val dayOfWeekName = DateUtils.getWeekName(weekOfNum,false)
            // substring(2) drops the weekday name's first two characters. Today's index is day -
            // 1; for example, the 15th gives 14, its position in the list.
            calendarList.add(CalendarBean(day, dayOfWeekName, dayOfWeekName.substring(2), date, date == currentDate, if (date == currentDate) day - 1 else -1))
        }
        return calendarList
    }

    /**
     * 返回本月1日至今天的日历
     */
    fun getNowMonthCalendarList(): MutableList<CalendarBean> {
        val calendarList = mutableListOf<CalendarBean>()
        val calendar = Calendar.getInstance()
        // Runs from the 1st through today, so today ends the list.
        val lastDay = DateUtils.getDay()
        for (day in 1..lastDay) {
            val date = "${DateUtils.getYear()}-${DateUtils.getMonth()}-${day}"
            calendar.setTime(DateUtils.parseDate(date, "yyyy-MM-dd"))
            val weekOfNum = calendar[Calendar.DAY_OF_WEEK]
            val currentDate = "${DateUtils.getYear()}-${DateUtils.getMonth()}-${DateUtils.getDay()}"
            val dayOfWeekName = DateUtils.getWeekName(weekOfNum,false)
            calendarList.add(CalendarBean(day, dayOfWeekName, dayOfWeekName.substring(2), date, date == currentDate, if (date == currentDate) day - 1 else -1))
        }
        return calendarList
    }

    /**
     * 获取n个月前的日期
     * */
    fun getPastDate(past: Int): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(Date())
        // Calendar clamps the day when the target month is shorter; for example, May 31 minus 3
        // months gives the last day of February.
        calendar.add(Calendar.MONTH, -past)
        return DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd")
    }
}
