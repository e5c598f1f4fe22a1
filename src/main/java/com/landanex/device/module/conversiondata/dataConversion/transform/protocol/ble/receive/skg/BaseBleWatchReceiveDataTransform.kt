/*
 * Turns JSON request strings into BLE command frames for a watch. Each method either builds a
 * parameterless query or control message, or parses the JSON with GsonUtils into a bean, narrows
 * its fields to the Byte, UByte, Short or UShort slots of a message class, and returns that
 * message's build() bytes. None of the methods shown reads or writes fields of this class, so each
 * call stands alone and the caller chooses the order. setWatchDialOrder and deleteDial instead
 * return a list of packets sized from the caller's MTU. Where a field is an Int, toByte and
 * toUByte keep only its low 8 bits, so 300 arrives as 44 rather than failing.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg

import com.blankj.utilcode.util.TimeUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.AlarmClockParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BindRequestParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodPressureMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CurrentWatchDialBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceDateInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DrinkWaterReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.EcgSingleLeadMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.GetDeviceLogParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HourlyWeather
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByCall
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByMessage
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByMusic
import com.landanex.device.module.conversiondata.dataConversion.bean.PersonalInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.RequestHealthRecordsParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.RequestSetBindParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SedentaryReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepTargetParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportTargetBean
import com.landanex.device.module.conversiondata.dataConversion.bean.WatchDialOrderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.WeatherInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.ApplicationNoticeToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.BindDevice
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.BindRequest
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.CallNoticeToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.CancelBindDevice
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.DeleteWatchDialOrderToWatchMultiMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.FindDeviceToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetAlarmDrinkWaterFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetAlarmSedentaryFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBatteryInfoFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBindStateMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBloodOxygenAlarmFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBloodOxygenDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBloodPressureDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetDateTimeFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetDeviceLogMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetDeviceMacFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetDeviceParamsInfoFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetDialInfoFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetEcgDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetHeartRateAlarmFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetHeartRateDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetMedicationAlarmFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetPersonInfoFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetPressureDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetSleepTargetFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetSportTargetFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetUnitFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetVersionInfoFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetWearingMethodFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.RestartToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.RestoreFactoryToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetAlarmDrinkWaterToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetAlarmSedentaryToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetBloodOxygenAlarmToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetBloodOxygenDetectToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetBloodPressureDetectToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetCurrentWatchDialToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetDateTimeToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetEcgDetectToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetHeartRateAlarmToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetHeartRateDetectToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetMedicationAlarmToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetMusicInfoToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetPersonInfoToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetPressureDetectToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetSleepTargetToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetSportTargetToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetWatchDialOrderToWatchMultiMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SetWeatherNoticeToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.ShutDownToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.StopFindPhoneToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.StopFindWatchToWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SyncHealthDataFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.UnBindDevice
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.WeatherBriefInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.WeatherHourlyInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.WeatherInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.HealthDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.WeatherType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.base.BaseBleReceiveDataTransform

/**
 * 目前采用转换思路：
 * step1：纯外部传入的参数类：按照外部模块定好的buleBeam转换成脑溪中协议字段类型
 * step2：根据协议规则传输出各个命令字
 * */
class BaseBleWatchReceiveDataTransform : BaseBleReceiveDataTransform() {
    /**
     * Builds a fixed battery query. The nullable result of build() is passed straight back, so a
     * null from the message class reaches the caller unchanged.
     */
    fun getBatteryInfo(data: String): ByteArray? {
        return GetBatteryInfoFromWatch().build()
    }

    /**
     * Builds a fixed request for the watch's MAC, passing the message class's build() result back
     * unchanged.
     */
    fun getDeviceMac(data: String): ByteArray? {
        return GetDeviceMacFromWatch().build()
    }

    /**
     * Builds a fixed version-info query; the frame depends only on GetVersionInfoFromWatch.
     */
    fun getVersionInfo(data: String): ByteArray? {
        return GetVersionInfoFromWatch().build()
    }

    /**
     * Builds the command that starts locating the watch; stopFindWatch sends the matching stop
     * frame.
     */
    fun findWatch(data: String): ByteArray? {
        return FindDeviceToWatch().build()
    }

    /**
     * Builds a restart command with no parameters.
     */
    fun restartWatch(data: String): ByteArray? {
        return RestartToWatch().build()
    }

    /**
     * Stop counterpart of findWatch, built from StopFindWatchToWatch.
     */
    fun stopFindWatch(data: String): ByteArray? {
        return StopFindWatchToWatch().build()
    }

    /**
     * Builds the stop-find-phone frame from StopFindPhoneToWatch; this class builds no frame that
     * starts that search.
     */
    fun stopFindPhone(data: String): ByteArray? {
        return StopFindPhoneToWatch().build()
    }

    /**
     * Builds a shutdown command with no parameters.
     */
    fun shutDownWatch(data: String): ByteArray? {
        return ShutDownToWatch().build()
    }

    /**
     * Builds the restore-factory command; like the other control frames it carries no fields from
     * the request.
     */
    fun factoryReset(data: String): ByteArray? {
        return RestoreFactoryToWatch().build()
    }

    /**
     * The caller supplies only date and zone in DeviceDateInfoBean; all eight values passed to
     * SetDateTimeToWatch come from those two fields.
     */
    fun setDate(data: String): ByteArray? {
        val deviceDateInfoBean = GsonUtils.fromJson(data, DeviceDateInfoBean::class.java)
        // The date string goes through TimeUtils.millis2Date separately for every field before the DateUtils
        // getter. week is DateUtils.getWeek minus one, so 1 becomes 0 and 7 becomes 6. year is
        // sent as a Short and the other parts as single bytes. zone must fit a signed byte
        // (-128..127).
        return SetDateTimeToWatch(
            DateUtils.getYear(TimeUtils.millis2Date(deviceDateInfoBean.date)).toShort(),
            DateUtils.getMonth(TimeUtils.millis2Date(deviceDateInfoBean.date)).toByte(),
            DateUtils.getDay(TimeUtils.millis2Date(deviceDateInfoBean.date)).toByte(),
            DateUtils.get24Hour(TimeUtils.millis2Date(deviceDateInfoBean.date)).toByte(),
            DateUtils.getMinute(TimeUtils.millis2Date(deviceDateInfoBean.date)).toByte(),
            DateUtils.getSecond(TimeUtils.millis2Date(deviceDateInfoBean.date)).toByte(),
            (DateUtils.getWeek(TimeUtils.millis2Date(deviceDateInfoBean.date)) - 1).toByte(),
            deviceDateInfoBean.zone.toByte()
        ).build()
    }

    /**
     * Builds the query that reads the watch's date and time back; its frame carries no fields from
     * the request.
     */
    fun getDateInfo(data: String): ByteArray? {
        return GetDateTimeFromWatch().build()
    }

    /**
     * The seven values go to SetBloodOxygenDetectToWatch by position in this order: switch,
     * interval, time-window switch, start hour and minute, end hour and minute. Swapping two
     * arguments still compiles but sends wrong values. If interval is an Int, 60 goes out as 60
     * and 256 wraps to 0.
     */
    fun setBloodOxygenMeasureReminder(data: String): ByteArray? {
        val bloodOxygenMeasureReminderBean = GsonUtils.fromJson(data, BloodOxygenMeasureReminderBean::class.java)
        return SetBloodOxygenDetectToWatch(
            bloodOxygenMeasureReminderBean.isOpen.toUByte(),
            bloodOxygenMeasureReminderBean.interval.toUByte(),
            bloodOxygenMeasureReminderBean.timeControlSwitch.toUByte(),
            bloodOxygenMeasureReminderBean.startHour.toUByte(),
            bloodOxygenMeasureReminderBean.startMinute.toUByte(),
            bloodOxygenMeasureReminderBean.endHour.toUByte(),
            bloodOxygenMeasureReminderBean.endMinute.toUByte()
        ).build()
    }

    /**
     * Uses two fixed times, early morning and before sleep, instead of a start-end window. The
     * repeat string first goes through ByteUtils.stringWeekToBytes, and toUByte then keeps only
     * the low 8 bits of that result. The interval comes last, after the repeat byte.
     */
    fun setBloodPressureMeasureReminder(data: String): ByteArray? {
        val bloodPressureMeasureReminderBean = GsonUtils.fromJson(data, BloodPressureMeasureReminderBean::class.java)
        return SetBloodPressureDetectToWatch(
            bloodPressureMeasureReminderBean.isOpen.toUByte(),
            bloodPressureMeasureReminderBean.earlyMorningHour.toUByte(),
            bloodPressureMeasureReminderBean.earlyMorningMinute.toUByte(),
            bloodPressureMeasureReminderBean.beforeSleepHour.toUByte(),
            bloodPressureMeasureReminderBean.beforeSleepMinute.toUByte(),
            ByteUtils.stringWeekToBytes(bloodPressureMeasureReminderBean.repeate).toUByte(),
            bloodPressureMeasureReminderBean.interval.toUByte()
        ).build()
    }

    /**
     * Carries one hour and minute plus repeat and interval. The repeat value follows the same
     * stringWeekToBytes then toUByte path as setBloodPressureMeasureReminder.
     */
    fun setEcgSingleLeadMeasureReminder(data: String): ByteArray? {
        val ecgSingleLeadMeasureReminderBean = GsonUtils.fromJson(data, EcgSingleLeadMeasureReminderBean::class.java)
        return SetEcgDetectToWatch(
            ecgSingleLeadMeasureReminderBean.isOpen.toUByte(),
            ecgSingleLeadMeasureReminderBean.hour.toUByte(),
            ecgSingleLeadMeasureReminderBean.minute.toUByte(),
            ByteUtils.stringWeekToBytes(ecgSingleLeadMeasureReminderBean.repeate).toUByte(),
            ecgSingleLeadMeasureReminderBean.interval.toUByte()
        ).build()
    }

    /**
     * Same seven-slot layout as the blood oxygen reminder, but the window switch comes from
     * isOpenTimePeriod rather than timeControlSwitch.
     */
    fun setPressureMeasureReminder(data: String): ByteArray? {
        val pressureMeasureReminderBean = GsonUtils.fromJson(data, PressureMeasureReminderBean::class.java)
        return SetPressureDetectToWatch(
            pressureMeasureReminderBean.isOpen.toUByte(),
            pressureMeasureReminderBean.interval.toUByte(),
            pressureMeasureReminderBean.isOpenTimePeriod.toUByte(),
            pressureMeasureReminderBean.startHour.toUByte(),
            pressureMeasureReminderBean.startMinute.toUByte(),
            pressureMeasureReminderBean.endHour.toUByte(),
            pressureMeasureReminderBean.endMinute.toUByte()
        ).build()
    }

    /**
     * Same slot order as setBloodOxygenMeasureReminder: switch, interval, window switch, then the
     * start and end of the window.
     */
    fun setHeartRateMeasureReminder(data: String): ByteArray? {
        val heartRateMeasureReminderBean = GsonUtils.fromJson(data, HeartRateMeasureReminderBean::class.java)
        return SetHeartRateDetectToWatch(
            heartRateMeasureReminderBean.isOpen.toUByte(),
            heartRateMeasureReminderBean.interval.toUByte(),
            heartRateMeasureReminderBean.timeControlSwitch.toUByte(),
            heartRateMeasureReminderBean.startHour.toUByte(),
            heartRateMeasureReminderBean.startMinute.toUByte(),
            heartRateMeasureReminderBean.endHour.toUByte(),
            heartRateMeasureReminderBean.endMinute.toUByte()
        ).build()
    }

    /**
     * Twelve positional values: switch, repeat byte, interval, active window, a do-not-disturb
     * switch, then the noon window. Unlike the measurement reminders, repeat comes second and
     * interval third, so the order must match SetAlarmSedentaryToWatch exactly.
     */
    fun setSedentaryReminder(data: String): ByteArray? {
        val sedentaryReminderBean = GsonUtils.fromJson(data, SedentaryReminderBean::class.java)
        return SetAlarmSedentaryToWatch(
            sedentaryReminderBean.isOpen.toUByte(),
            ByteUtils.stringWeekToBytes(sedentaryReminderBean.repeate).toUByte(),
            sedentaryReminderBean.interval.toUByte(),
            sedentaryReminderBean.startHour.toUByte(),
            sedentaryReminderBean.startMinute.toUByte(),
            sedentaryReminderBean.endHour.toUByte(),
            sedentaryReminderBean.endMinute.toUByte(),
            sedentaryReminderBean.isDisturb.toUByte(),
            sedentaryReminderBean.noonStartHour.toUByte(),
            sedentaryReminderBean.noonStartMinute.toUByte(),
            sedentaryReminderBean.noonEndHour.toUByte(),
            sedentaryReminderBean.noonEndMinute.toUByte()
        ).build()
    }

    /**
     * Builds the query that reads the heart-rate alarm settings written by
     * setHeartRateEarlyWarning.
     */
    fun getHeartRateEarlyWarning(data: String): ByteArray? {
        return GetHeartRateAlarmFromWatch().build()
    }

    /**
     * High and low thresholds each travel with their own switch byte, in the order high switch,
     * high, low switch, low. The thresholds are sent as given, narrowed to UByte.
     */
    fun setHeartRateEarlyWarning(data: String): ByteArray? {
        val heartRateEarlyWarningBean = GsonUtils.fromJson(data, HeartRateEarlyWarningBean::class.java)
        return SetHeartRateAlarmToWatch(
            heartRateEarlyWarningBean.isHighReminder.toUByte(),
            heartRateEarlyWarningBean.high.toUByte(),
            heartRateEarlyWarningBean.isLowReminder.toUByte(),
            heartRateEarlyWarningBean.low.toUByte()
        ).build()
    }

    /**
     * Builds the read query for the blood oxygen alarm written by setBloodOxygenEarlyWarning.
     */
    fun getBloodOxygenEarlyWarning(data: String): ByteArray? {
        return GetBloodOxygenAlarmFromWatch().build()
    }

    /**
     * Only a low threshold and its switch are sent; there is no high limit for blood oxygen in
     * this frame.
     */
    fun setBloodOxygenEarlyWarning(data: String): ByteArray? {
        val bloodOxygenEarlyWarningBean = GsonUtils.fromJson(data, BloodOxygenEarlyWarningBean::class.java)
        return SetBloodOxygenAlarmToWatch(
            bloodOxygenEarlyWarningBean.isLowReminder.toUByte(),
            bloodOxygenEarlyWarningBean.low.toUByte(),
        ).build()
    }

    /**
     * Builds the query that reads back the settings written by setHeartRateMeasureReminder.
     */
    fun getHeartRateMeasureReminder(data: String): ByteArray? {
        return GetHeartRateDetectFromWatch().build()
    }

    /**
     * Builds the query that reads back the settings written by setBloodOxygenMeasureReminder.
     */
    fun getBloodOxygenMeasureReminder(data: String): ByteArray? {
        return GetBloodOxygenDetectFromWatch().build()
    }

    /**
     * Builds the query that reads back the settings written by setBloodPressureMeasureReminder.
     */
    fun getBloodPressureMeasureReminder(data: String): ByteArray? {
        return GetBloodPressureDetectFromWatch().build()
    }

    /**
     * Builds the query that reads back the ECG reminder written by
     * setEcgSingleLeadMeasureReminder.
     */
    fun getEcgSingleLeadMeasureReminder(data: String): ByteArray? {
        return GetEcgDetectFromWatch().build()
    }

    /**
     * Builds the query that reads back the settings written by setPressureMeasureReminder.
     */
    fun getPressureMeasureReminder(data: String): ByteArray? {
        return GetPressureDetectFromWatch().build()
    }

    /**
     * Same twelve-slot layout and order as setSedentaryReminder, built from DrinkWaterReminderBean
     * instead.
     */
    fun setDrinkWaterReminder(data: String): ByteArray? {
        val drinkWaterReminderBean = GsonUtils.fromJson(data, DrinkWaterReminderBean::class.java)
        return SetAlarmDrinkWaterToWatch(
            drinkWaterReminderBean.isOpen.toUByte(),
            ByteUtils.stringWeekToBytes(drinkWaterReminderBean.repeate).toUByte(),
            drinkWaterReminderBean.interval.toUByte(),
            drinkWaterReminderBean.startHour.toUByte(),
            drinkWaterReminderBean.startMinute.toUByte(),
            drinkWaterReminderBean.endHour.toUByte(),
            drinkWaterReminderBean.endMinute.toUByte(),
            drinkWaterReminderBean.isDisturb.toUByte(),
            drinkWaterReminderBean.noonStartHour.toUByte(),
            drinkWaterReminderBean.noonStartMinute.toUByte(),
            drinkWaterReminderBean.noonEndHour.toUByte(),
            drinkWaterReminderBean.noonEndMinute.toUByte()
        ).build()
    }

    /**
     * Builds the query that reads back the drink-water reminder.
     */
    fun getDrinkWaterReminder(data: String): ByteArray? {
        return GetAlarmDrinkWaterFromWatch().build()
    }

    /**
     * Parses an AlarmClockParamBean and hands its list as a whole to SetMedicationAlarmToWatch.
     * Element encoding and any limit on list length are left to that message class.
     */
    fun setMedicationReminder(data: String): ByteArray? {
        val alarmClockParamBean = GsonUtils.fromJson(data, AlarmClockParamBean::class.java)
        return SetMedicationAlarmToWatch(alarmClockParamBean.list).build()
    }

    /**
     * Builds the query that reads back the medication reminders.
     */
    fun getMedicationReminder(data: String): ByteArray? {
        return GetMedicationAlarmFromWatch().build()
    }

    /**
     * Builds the unbind command with no parameters.
     */
    fun setUnBind(data: String): ByteArray? {
        return UnBindDevice().build()
    }

    /**
     * Builds the cancel-bind command with no parameters; it is a separate frame from setUnBind.
     */
    fun setCancelBind(data: String): ByteArray? {
        return CancelBindDevice().build()
    }

    /**
     * Builds the query for the current bind state.
     */
    fun getBindState(data: String): ByteArray? {
        return GetBindStateMessage().build()
    }

    /**
     * phoneType is narrowed to a single Byte and phoneInfo is passed unchanged to BindRequest.
     */
    fun getBindRequest(data: String): ByteArray? {
        val bindRequestParamBean = GsonUtils.fromJson(data, BindRequestParamBean::class.java)
        return BindRequest(
            bindRequestParamBean.phoneType.toByte(), bindRequestParamBean.phoneInfo
        ).build()
    }

    /**
     * Passes the six bind fields unchanged and by position: url, port, bloodPressureRes, egcRes,
     * userId, watchRes. Because they go in by position, reordering them would send values in the
     * wrong slots.
     */
    fun setBind(data: String): ByteArray? {
        val requestSetBindParamBean = GsonUtils.fromJson(data, RequestSetBindParamBean::class.java)
        return BindDevice(
            requestSetBindParamBean.url,
            requestSetBindParamBean.port,
            requestSetBindParamBean.bloodPressureRes,
            requestSetBindParamBean.egcRes,
            requestSetBindParamBean.userId,
            requestSetBindParamBean.watchRes
        ).build()
    }

    /**
     * Builds the query for the watch's unit settings.
     */
    fun getUnitInfo(data: String): ByteArray? {
        return GetUnitFromWatch().build()
    }

    /**
     * module is passed through unchanged, while level is narrowed to a Byte.
     */
    fun getDeviceLog(data: String): ByteArray? {
        val getDeviceLogParamBean = GsonUtils.fromJson(data, GetDeviceLogParamBean::class.java)
        return GetDeviceLogMessage(getDeviceLogParamBean.module, getDeviceLogParamBean.level.toByte()).build()
    }

    /**
     * Works in four steps. It bounds nowAqi, builds today's WeatherInfo, collects the hourly
     * entries and the forecast days, then packs everything into SetWeatherNoticeToWatch. list must
     * hold at least one day, because list[0] is read in both branches for today's values.
     */
    fun setWeather(data: String): ByteArray? {
        // Declared var, but only the bean's nowAqi field is changed below; the reference itself is
        // never reassigned.
        var weatherSource = GsonUtils.fromJson(data, WeatherInfoBean::class.java)
        // aqi 限制在 0~255 之间
        try {
            // Keeps nowAqi inside 0..255 so that the later String.toUByte call can succeed. For
            // example, "300" is replaced by "255", "-5" by "0", and "80" stays "80".
            if (weatherSource.nowAqi.toInt() > 255) {
                weatherSource.nowAqi = "255"
            }
            if(weatherSource.nowAqi.toInt() <0){
                weatherSource.nowAqi = "0"
            }
        }catch (e : Exception){
            // A nowAqi that is not an integer makes toInt throw NumberFormatException. The trace
            // is printed and the string is left unchanged, so the nowAqi.toUByte call further down
            // throws for that same value.
            e.printStackTrace()
        }
        // Today's weather comes from nowInfo when it is present and from the first day of list
        // otherwise. tempMax, tempMin and uvIndex come from list[0] in both cases.
        val todayWeather = when (weatherSource.nowInfo != null) {
            true -> {
                // Icon, current temperature and humidity come from nowInfo. AQI goes through
                // toUByte and then toByte, so 255 is sent as the byte -1 with bit pattern 0xFF.
                // The last three arguments are fixed at 0.
                WeatherInfo(
                    WeatherType.getEnum(weatherSource.nowInfo!!.icon.toInt()),
                    weatherSource.nowInfo!!.temp.toByte(),
                    weatherSource.list[0].tempMax.toByte(),
                    weatherSource.list[0].tempMin.toByte(),
                    weatherSource.nowInfo!!.humidity.toByte(),
                    weatherSource.list[0].uvIndex.toByte(),
                    weatherSource.nowAqi.toUByte().toByte(),
                    weatherSource.nowWindSpeed.toByte(),
                    0,
                    0,
                    0
                )
            }

            else -> {
                // Without nowInfo, the icon comes from list[0].iconDay, the temperature from the
                // bean's own temp, and humidity from list[0]. AQI, wind speed and the three
                // trailing zeros are handled the same way as in the other branch.
                WeatherInfo(
                    WeatherType.getEnum(weatherSource.list[0].iconDay.toInt()),
                    weatherSource.temp.toByte(),
                    weatherSource.list[0].tempMax.toByte(),
                    weatherSource.list[0].tempMin.toByte(),
                    weatherSource.list[0].humidity.toByte(),
                    weatherSource.list[0].uvIndex.toByte(),
                    weatherSource.nowAqi.toUByte().toByte(),
                    weatherSource.nowWindSpeed.toByte(),
                    0,
                    0,
                    0
                )
            }
        }


        // Hourly entries keep the order of the source list, each with only an icon and a
        // temperature.
        val hourlyWeatherList = ArrayList<WeatherHourlyInfo>()
        // Each element is cast to HourlyWeather; an element of any other type throws
        // ClassCastException and aborts the whole frame.
        weatherSource.hourly.forEach { o: Any -> o as HourlyWeather
            hourlyWeatherList.add(
                WeatherHourlyInfo(
                    WeatherType.getEnum(o.icon.toInt()),
                    temperature = o.temp.toByte()
                )
            )
        }
        // 第一天为当天天气，预报从第二天开始
        val forecastWeatherList = ArrayList<WeatherBriefInfo>()
        // Index 0 is today and is already in todayWeather, so it is skipped. A seven-day list
        // gives six WeatherBriefInfo entries, and a one-day list gives none.
        weatherSource.list.forEachIndexed { index, o ->
            when (index != 0) {
                true -> {
                    forecastWeatherList.add(
                        WeatherBriefInfo(
                            WeatherType.getEnum(o.iconDay.toInt()),
                            o.tempMax.toByte(),
                            o.tempMin.toByte()
                        )
                    )
                }
                else -> {}
            }
        }
        // time is converted with toInt and version with toByte. cityName and count are passed
        // unchanged, along with the three pieces built above.
        return SetWeatherNoticeToWatch(
            weatherSource.cityName,
            weatherSource.time.toInt(),
            weatherSource.count,
            todayWeather,
            hourlyWeatherList,
            forecastWeatherList,
            weatherSource.version.toByte()
        ).build()
    }

    /**
     * Passes the dial id from CurrentWatchDialBean unchanged to SetCurrentWatchDialToWatch.
     */
    fun setDial(data: String): ByteArray? {
        val currentWatchDialBean = GsonUtils.fromJson(data, CurrentWatchDialBean::class.java)
        return SetCurrentWatchDialToWatch(currentWatchDialBean.id).build()
    }

    /**
     * Returns several packets instead of one frame, because the dial order may not fit in a single
     * MTU-sized write.
     */
    fun setWatchDialOrder(data: String, mtu: Int): MutableList<ByteArray>? {
        val watchDialOrderBean = GsonUtils.fromJson(data, WatchDialOrderBean::class.java)
        // The payload has to be built with buildParamData first, because buildMessageList splits
        // that result.
        val setWatchDialOrderToWatchMultiMessage = SetWatchDialOrderToWatchMultiMessage(watchDialOrderBean.dataList)
        // 按 mtu 分包
        val perLen = mtu - 8 - 3

        // perLen is the MTU less 11 bytes; for an MTU of 247 each chunk carries 236 payload bytes.
        // An MTU of 11 gives 0, and anything smaller gives a negative length.
        return setWatchDialOrderToWatchMultiMessage.buildMessageList(setWatchDialOrderToWatchMultiMessage.buildParamData(), perLen, mtu)
    }

    fun getDials(data: String): ByteArray? {
        return GetDialInfoFromWatch().build()
    }

    /**
     * Same flow as setWatchDialOrder with a different message class. The chunk length (mtu - 8) -
     * 3 matches perLen there, so 247 again gives 236.
     */
    fun deleteDial(data: String, mtu: Int): MutableList<ByteArray>? {
        val watchDialOrderBean = GsonUtils.fromJson(data, WatchDialOrderBean::class.java)
        val deleteWatchDialOrderToWatchMultiMessage = DeleteWatchDialOrderToWatchMultiMessage(watchDialOrderBean.dataList)
        // 按 mtu 分包
        return deleteWatchDialOrderToWatchMultiMessage.buildMessageList(deleteWatchDialOrderToWatchMultiMessage.buildParamData(), (mtu - 8) - 3, mtu)
    }


    /**
     * birthYear goes into an unsigned 16-bit slot (0..65535), so 1990 fits; height, weight,
     * gender, birth month and birth day each get one unsigned byte. If height is an Int, 256 would
     * wrap to 0.
     */
    fun setPersonInfo(data: String): ByteArray? {
        val personalInfoBean = GsonUtils.fromJson(data, PersonalInfoBean::class.java)
        return SetPersonInfoToWatch(
            personalInfoBean.height.toUByte(),
            personalInfoBean.weight.toUByte(),
            personalInfoBean.gender.toUByte(),
            personalInfoBean.birthYear.toUShort(),
            personalInfoBean.birthMonth.toUByte(),
            personalInfoBean.birthDay.toUByte()
        ).build()
    }

    /**
     * Builds the query that reads back the personal info written by setPersonInfo.
     */
    fun getPersonInfo(data: String): ByteArray? {
        return GetPersonInfoFromWatch().build()
    }

    /**
     * step and calories are passed without conversion, and the third slot is fixed at 0.
     * standingTarget becomes a Byte and duration a Short; if duration is an Int, 40000 becomes
     * -25536.
     */
    fun setMovingTarget(data: String): ByteArray? {
        val sportTargetBean = GsonUtils.fromJson(data, SportTargetBean::class.java)
        return SetSportTargetToWatch(
            sportTargetBean.step,
            sportTargetBean.calories,
            0,
            sportTargetBean.standingTarget.toByte(),
            sportTargetBean.duration.toShort()
        ).build()
    }

    /**
     * Builds the query for the sport targets written by setMovingTarget.
     */
    fun getMovingTarget(data: String): ByteArray? {
        return GetSportTargetFromWatch().build()
    }

    /**
     * Passes the bean's list unchanged to SetSleepTargetToWatch, which handles its encoding.
     */
    fun setSleepTarget(data: String): ByteArray? {
        val sleepTargetParamBean = GsonUtils.fromJson(data, SleepTargetParamBean::class.java)
        return SetSleepTargetToWatch(sleepTargetParamBean.list).build()
    }

    /**
     * Builds the query for the sleep targets.
     */
    fun getSleepTarget(data: String): ByteArray? {
        return GetSleepTargetFromWatch().build()
    }

    /**
     * Builds the query for the watch's device parameters.
     */
    fun getDeviceParamsInfo(data: String): ByteArray? {
        return GetDeviceParamsInfoFromWatch().build()
    }

    /**
     * Forwards type, msgTime, appName, title and content unchanged, in that order; any truncation
     * or encoding happens inside ApplicationNoticeToWatch.
     */
    fun setNotificationByMessage(data: String): ByteArray? {
        val notificationByMessage = GsonUtils.fromJson(data, NotificationByMessage::class.java)
        return ApplicationNoticeToWatch(notificationByMessage.type,
            notificationByMessage.msgTime,
            notificationByMessage.appName,
            notificationByMessage.title,
            notificationByMessage.content
        ).build()
    }

    /**
     * Forwards the call state, number, contact name and operator name unchanged; the number comes
     * before the name.
     */
    fun setNotificationByCall(data: String): ByteArray? {
        val notificationByCall = GsonUtils.fromJson(data, NotificationByCall::class.java)
        return CallNoticeToWatch(notificationByCall.state, notificationByCall.contactsNumber,
            notificationByCall.contactsName, notificationByCall.operatorName).build()
    }

    /**
     * Volumes are narrowed to Byte and times to Short, while musicPlayType, songName and artist
     * pass through unchanged. If totalTime is an Int, 40000 would be sent as -25536.
     */
    fun setNotificationByMusic(data: String): ByteArray? {
        val notificationByMusic = GsonUtils.fromJson(data, NotificationByMusic::class.java)
        return SetMusicInfoToWatch(
            notificationByMusic.musicPlayType,
            notificationByMusic.totalVolume.toByte(),
            notificationByMusic.currentVolume.toByte(),
            notificationByMusic.totalTime.toShort(),
            notificationByMusic.currentTime.toShort(),
            notificationByMusic.songName,
            notificationByMusic.artist
        ).build()
    }

    /**
     * Builds the query that reads back the sedentary reminder.
     */
    fun getSedentaryReminder(data: String): ByteArray? {
        return GetAlarmSedentaryFromWatch().build()
    }

    /**
     * Builds the query for how the watch is worn.
     */
    fun getWearingMethod(data: String): ByteArray? {
        return GetWearingMethodFromWatch().build()
    }

    /**
     * Reads isToday from a RequestHealthRecordsParamBean and asks for heart-rate records.
     */
    fun getHeartRateHealthRecords(data: String): ByteArray? {
        val requestHealthRecordsParamBean = GsonUtils.fromJson(data, RequestHealthRecordsParamBean::class.java)
        // isToday true gives mIsHistory false, and isToday false gives true. The first
        // argument is always true here.
        return SyncHealthDataFromWatch(true, mIsHistory = !requestHealthRecordsParamBean.isToday, HealthDataType.HEART_RATE_DATA).build()
    }

    /**
     * Same request as getHeartRateHealthRecords; only the HealthDataType differs, here
     * BLOOD_OXYGEN_DATA.
     */
    fun getBloodOxygenHealthRecords(data: String): ByteArray? {
        val requestHealthRecordsParamBean = GsonUtils.fromJson(data, RequestHealthRecordsParamBean::class.java)
        return SyncHealthDataFromWatch(true, mIsHistory = !requestHealthRecordsParamBean.isToday, HealthDataType.BLOOD_OXYGEN_DATA).build()
    }

    /**
     * Same request shape as the other health-record methods, with PRESSURE_DATA as the type.
     */
    fun getPressureHealthRecords(data: String): ByteArray? {
        val requestHealthRecordsParamBean = GsonUtils.fromJson(data, RequestHealthRecordsParamBean::class.java)
        return SyncHealthDataFromWatch(true, mIsHistory = !requestHealthRecordsParamBean.isToday, HealthDataType.PRESSURE_DATA).build()
    }

    /**
     * Same request shape, with SPORT_DATA as the type.
     */
    fun getMovingHealthRecords(data: String): ByteArray? {
        val requestHealthRecordsParamBean = GsonUtils.fromJson(data, RequestHealthRecordsParamBean::class.java)
        return SyncHealthDataFromWatch(true, mIsHistory = !requestHealthRecordsParamBean.isToday, HealthDataType.SPORT_DATA).build()
    }

    /**
     * Same request shape, with ACTION_DATA as the type.
     */
    fun getActionHealthRecords(data: String): ByteArray? {
        val requestHealthRecordsParamBean = GsonUtils.fromJson(data, RequestHealthRecordsParamBean::class.java)
        return SyncHealthDataFromWatch(true, mIsHistory = !requestHealthRecordsParamBean.isToday, HealthDataType.ACTION_DATA).build()
    }


    /**
     * Same request shape, with SLEEP_DATA as the type; isToday set to false again asks for
     * history.
     */
    fun getSleepHealthRecords(data: String): ByteArray? {
        val requestHealthRecordsParamBean = GsonUtils.fromJson(data, RequestHealthRecordsParamBean::class.java)
        return SyncHealthDataFromWatch(true, mIsHistory = !requestHealthRecordsParamBean.isToday, HealthDataType.SLEEP_DATA).build()
    }

}
