/*
 * Keeps one shared set of watch function settings (measure reminders, warnings, drink and
 * sedentary reminders, sport and sleep targets, medication alarms) and edits the medication alarm
 * and sleep target lists from incoming JSON. Each edit method parses the JSON into a bean with
 * GsonUtils, changes the list inside medicationReminderData or sleepTargetData in place, sets num
 * to the new list size and returns that same held object. Those fields must be set before any edit
 * call, and edits build on each other across calls because the lists are shared.
 */
package com.landanex.device.module.conversiondata.dataConversion.utils

import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.AlarmClockBean
import com.landanex.device.module.conversiondata.dataConversion.bean.AlarmClockParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.DrinkWaterReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SedentaryReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepTargetBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepTargetParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportTargetBean

class WearS7WatchFunctionDataUtil {

    companion object {
        /**
         * Created on the first get() call; later calls return the same object.
         */
        private var instance: WearS7WatchFunctionDataUtil? = null

        /**
         * 单例 用来处理手表业务 数据
         */
        fun get(): WearS7WatchFunctionDataUtil {
            if (instance == null)
                instance = WearS7WatchFunctionDataUtil()
            return instance!!
        }
    }

    //心率测量提醒
    var heartRateMeasureReminderData: CommBusinessDataParse<HeartRateMeasureReminderBean>? = null

    //血压测量提醒
    var pressureMeasureReminderData: CommBusinessDataParse<PressureMeasureReminderBean>? = null

    //血氧测量提醒
    var bloodOxygenMeasureReminderData: CommBusinessDataParse<BloodOxygenMeasureReminderBean>? = null

    //心率异常预警
    var heartRateEarlyWarningData: CommBusinessDataParse<HeartRateEarlyWarningBean>? = null

    //血氧报警预警
    var bloodOxygenEarlyWarningData: CommBusinessDataParse<BloodOxygenEarlyWarningBean>? = null

    //喝水提醒
    var drinkWaterReminderData: CommBusinessDataParse<DrinkWaterReminderBean>? = null

    //久坐提醒
    var sedentaryReminderData: CommBusinessDataParse<SedentaryReminderBean>? = null

    //运动目标
    var movingTargetGoalsData: CommBusinessDataParse<SportTargetBean>? = null

    //服药提醒
    var medicationReminderData: CommBusinessDataParse<AlarmClockParamBean>? = null

    //睡眠目标
    var sleepTargetData: CommBusinessDataParse<SleepTargetParamBean>? = null

    /**
     * 删除闹钟
     */
    fun deleteMedicationReminder(dataJson: String): AlarmClockParamBean? {
        val paramBean: AlarmClockBean = GsonUtils.fromJson(dataJson, AlarmClockBean::class.java)
        // Throws if medicationReminderData is null; the list is changed in place, so the held data
        // changes too.
        val alarmClockParamBean: AlarmClockParamBean? = medicationReminderData!!.data
        // On an empty list the loop is skipped and num becomes 0; if data is null, the !! below
        // throws instead.
        if (CollectionUtils.isNotEmpty(alarmClockParamBean?.list)) {
            val list: MutableIterator<AlarmClockBean> = alarmClockParamBean!!.list.iterator()
            while (list.hasNext()) {
                val next: AlarmClockBean = list.next()
                // Ids are compared as strings; if none matches, the list is unchanged but num is
                // still recomputed.
                if (next.id == paramBean.id) {
                    // 只删除第一个匹配的闹钟
                    list.remove()
                    break
                }
            }
        }
        // Keeps num equal to the list size, e.g. three alarms with one removed gives num 2.
        alarmClockParamBean!!.num = alarmClockParamBean.list.size
        return alarmClockParamBean
    }


    /**
     * 获取闹钟
     * 配置服药提醒  类型传参  4
     * id 已存在则替换，否则在最后一个 id 的基础上加 1 追加
     */
    fun getMedicationReminderParam(dataJson: String): AlarmClockParamBean? {
        var paramBean = GsonUtils.fromJson(dataJson, AlarmClockBean::class.java)
        //服药提醒 4
        paramBean.type = 4
        var alarmClockParamBean: AlarmClockParamBean? = medicationReminderData!!.data
        if (CollectionUtils.isNotEmpty(alarmClockParamBean?.list)) {
            // With an id, a matching entry is replaced at its index; otherwise the alarm is
            // appended with a new id.
            if (StringUtils.isNotEmpty(paramBean.id)) {
                for (i in 0 until alarmClockParamBean!!.list.size) {
                    val item = alarmClockParamBean.list[i]
                    if (item.id == paramBean.id) {
                        alarmClockParamBean.list[i] = paramBean
                        break
                    }
                    // This check comes after the id test, so the last entry is compared before
                    // anything is appended.
                    if (i == alarmClockParamBean!!.list.size - 1) {
                        // New id is the last entry's id plus one, e.g. ids "0","1","2" with
                        // incoming id "7" gives "3"; toInt throws if that last id is not numeric.
                        paramBean.id = (alarmClockParamBean!!.list[alarmClockParamBean!!.list.size - 1].id.toInt() + 1).toString()
                        alarmClockParamBean!!.list.add(paramBean)
                        break
                    }
                }
            } else {
                // Without an id the alarm is always appended, e.g. last id "5" gives "6".
                paramBean.id = (alarmClockParamBean!!.list[alarmClockParamBean!!.list.size - 1].id.toInt() + 1).toString()
                alarmClockParamBean!!.list.add(paramBean)
            }
        } else {
            // Empty list: the first alarm gets id "0" (the size); if data is null this line
            // throws.
            paramBean.id = alarmClockParamBean!!.list.size.toString()
            alarmClockParamBean!!.list.add(paramBean)
        }
        // num follows the list size after a replace (unchanged) or an append (one more).
        alarmClockParamBean!!.num = alarmClockParamBean.list.size
        return alarmClockParamBean
    }

    /**
     * 配置睡眠目标
     */
    fun getSleepTargetParam(dataJson: String): SleepTargetParamBean? {
        // Follows the same replace-or-append rules as getMedicationReminderParam, but without
        // forcing a type.
        var paramBean = GsonUtils.fromJson(dataJson, SleepTargetBean::class.java)
        // Throws if sleepTargetData is null; the returned object is the held one, edited in place.
        var sleepTargetBean: SleepTargetParamBean? = sleepTargetData!!.data
        if (CollectionUtils.isNotEmpty(sleepTargetBean?.list)) {
            // A matching id replaces that target; an unmatched id is replaced by the last id plus
            // one, e.g. last "4" gives "5".
            if (StringUtils.isNotEmpty(paramBean.id)) {
                for (i in 0 until sleepTargetBean!!.list.size) {
                    var item = sleepTargetBean.list[i]
                    if (item.id == paramBean.id) {
                        sleepTargetBean.list[i] = paramBean
                        break
                    }
                    if (i == sleepTargetBean!!.list.size - 1) {
                        paramBean.id = (sleepTargetBean!!.list[sleepTargetBean!!.list.size - 1].id.toInt() + 1).toString()
                        sleepTargetBean!!.list.add(paramBean)
                        break
                    }
                }
            } else {
                // No id: appended after the last target with its id plus one.
                paramBean.id = (sleepTargetBean!!.list[sleepTargetBean!!.list.size - 1].id.toInt() + 1).toString()
                sleepTargetBean!!.list.add(paramBean)
            }
        } else {
            // Empty list gives id "0"; null data throws here.
            paramBean.id = sleepTargetBean!!.list.size.toString()
            sleepTargetBean!!.list.add(paramBean)
        }
        // num is reset to the list size before returning.
        sleepTargetBean!!.num = sleepTargetBean.list.size
        return sleepTargetBean
    }

}
