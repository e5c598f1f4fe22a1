/*
 * Keeps device calendar events and MMKV-stored records for health plan reminders in step. Each
 * reminder has a JSON record under a key built from its id and type, listing its dates and the
 * calendar event ids created for them. A separate index key holds a list of every record key
 * written, which lets clearSchedule reach all records. Adding creates all events or none, while
 * deleting and clearing remove the events and blank the record.
 */
package com.landanex.common.utils

import com.landanex.common.bean.CalendarEventBean
import com.landanex.common.bean.HealthPlanRemindBean
import com.landanex.common.bean.HealthPlanRemindTimeBean
import java.io.IOException

/**
 * @Description:     健康管理 提醒 工具类
 */
object HealthPlanRemindUtil {

    private val TAG = HealthPlanRemindUtil::class.java.simpleName;
    /**
     * Filled with remindId then remindType, so id "a1" and type 2 give "health_plan_remind_a1_2".
     */
    private const val APP_LOCAL_REMIND = "health_plan_remind_%s_%s";
    /**
     * Holds a JSON HealthPlanRemindBean whose keyList collects record keys.
     */
    private const val APP_LOCAL_REMIND_ALL = "health_plan_remind_all";

    private fun getLocalHealthPlanRemind(remindId: String, remindType: Int): String {
        val key: String = String.format(APP_LOCAL_REMIND, remindId, remindType.toString())
        return MmkvUtil.getParam(key, "") as String
    }

    private fun getLocalHealthPlanRemindAll(): String {
        return MmkvUtil.getParam(APP_LOCAL_REMIND_ALL, "") as String
    }

    private fun setLocalHealthPlanRemind(remindId: String, remindType: Int, value: String) {
        val key: String = String.format(APP_LOCAL_REMIND, remindId, remindType.toString())
        // Every write, including the "" written when clearing, appends the key to the index before
        // the value is stored.
        setLocalHealthPlanRemindAll(key)
        return MmkvUtil.setParam(key, value)
    }

    private fun setLocalHealthPlanRemindAll(key: String) {
        val healthPlanRemindAll = getLocalHealthPlanRemindAll()
        if (StringUtils.isNotEmpty(healthPlanRemindAll)) {
            val healthPlanRemindBean = GsonUtils.fromJson(healthPlanRemindAll, HealthPlanRemindBean::class.java)
            // Appends without checking whether the key is already listed.
            healthPlanRemindBean.keyList.add(key)
            MmkvUtil.setParam(APP_LOCAL_REMIND_ALL, GsonUtils.toJson(healthPlanRemindBean))
        } else {
            val keyList = ArrayList<String>()
            keyList.add(key)
            MmkvUtil.setParam(APP_LOCAL_REMIND_ALL, GsonUtils.toJson(HealthPlanRemindBean(keyList = keyList)))
        }
    }

    @Throws(IOException::class)
    fun addSchedule(bean: HealthPlanRemindTimeBean) {
        val eventIdList = ArrayList<Long>()
        if (CollectionUtils.isNotEmpty(bean.remindDateList)) {
            for (item in bean.remindDateList) {
                val time = item.toLong()
                // Each event runs from the parsed time to 300000 later.
                val id = CalendarReminderUtils.get().addCalendarEvent(
                    CalendarEventBean(time, time + 1000 * 60 * 5, bean.context, "Acme健康提醒")
                )
                if (id > 0) {
                    eventIdList.add(id)
                } else {
                    // Stops at the first id that is not positive, so later dates are not tried.
                    break
                }
            }
            // The record is saved only when every date got an event. For example, with three dates
            // where the second fails, the list holds one id, 1 ≠ 3, so that event is deleted and
            // nothing is stored.
            if (eventIdList.size == bean.remindDateList.size) {
                setLocalHealthPlanRemind(bean.remindId, bean.remindType, GsonUtils.toJson(HealthPlanRemindBean(bean.remindId, bean.remindType, bean.remindDateList, eventIdList)))
            } else {
                for (id in eventIdList) {
                    CalendarReminderUtils.get().deleteCalendarEvent(id)
                }
            }
        }
    }

    fun clearSchedule() {
        val healthPlanRemindAll = getLocalHealthPlanRemindAll()
        if (StringUtils.isNotEmpty(healthPlanRemindAll)) {
            val healthPlanRemindBean = GsonUtils.fromJson(healthPlanRemindAll, HealthPlanRemindBean::class.java)
            // The loop walks this parsed copy, so index writes made by setLocalHealthPlanRemind
            // during the loop do not change it.
            for (item in healthPlanRemindBean.keyList) {
                val value = MmkvUtil.getParam(item, "") as String
                if (StringUtils.isNotEmpty(value)) {
                    val remindBean = GsonUtils.fromJson(value, HealthPlanRemindBean::class.java)
                    for (id in remindBean.eventIdList) {
                        CalendarReminderUtils.get().deleteCalendarEvent(id)
                    }
                    // The record is blanked rather than removed, and an empty value is skipped on
                    // later passes.
                    setLocalHealthPlanRemind(remindBean.remindId, remindBean.remindType, "")
                }
            }
        }
    }

    fun deleteSchedule(bean: HealthPlanRemindTimeBean) {
        val remindValue = getLocalHealthPlanRemind(bean.remindId, bean.remindType)
        if (StringUtils.isNotEmpty(remindValue)) {
            val healthPlanRemindBean = GsonUtils.fromJson(remindValue, HealthPlanRemindBean::class.java)
            if (ObjectUtils.isNotEmpty(healthPlanRemindBean)) {
                for (id in healthPlanRemindBean.eventIdList) {
                    CalendarReminderUtils.get().deleteCalendarEvent(id)
                }
                // Uses the caller's id and type, which build the same key that was read.
                setLocalHealthPlanRemind(bean.remindId, bean.remindType, "")
            }
        }
    }

    fun isExist(bean: HealthPlanRemindTimeBean): Boolean {
        val remindValue = getLocalHealthPlanRemind(bean.remindId, bean.remindType)
        if (StringUtils.isNotEmpty(remindValue)) {
            val healthPlanRemindBean = GsonUtils.fromJson(remindValue, HealthPlanRemindBean::class.java)
            if (ObjectUtils.isNotEmpty(healthPlanRemindBean) && healthPlanRemindBean.remindId == bean.remindId) {
                // An empty requested list gives true whenever a matching record exists.
                return healthPlanRemindBean.remindDateList.containsAll(bean.remindDateList)
            }
        }
        return false;
    }

    @Throws(IOException::class)
    fun updateSchedule(bean: HealthPlanRemindTimeBean) {
        // Deleting first removes the old events before addSchedule creates new ones and overwrites
        // the same key.
        deleteSchedule(bean)
        addSchedule(bean)
    }

}
