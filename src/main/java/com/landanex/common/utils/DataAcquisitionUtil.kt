/*
 * A single process-wide instance takes one call per user action (device binding and connection,
 * massage settings, courses, feedback, account changes, posture reminders, health tasks), with
 * each detail passed as a parameter that mostly defaults to an empty string. The four
 * massage-series calls share one path: each builds a map of fields specific to its series, then
 * passes that map, the common fields and a fixed event name to one private method. The instance
 * also keeps a health-task-ended flag, set through setHealthTaskState, and four maps that are
 * created lazily.
 */
package com.landanex.common.utils

import kotlin.LazyThreadSafetyMode

/**
 * description：收集数据工具类
 * 包括健康任务收集到的数据
 */
class DataAcquisitionUtil private constructor() {

    companion object {
        /**
         * The lock makes the first access from any thread build the instance exactly once, and
         * every later access returns that same object; the private constructor leaves this as the
         * only way to get one.
         */
        val instance: DataAcquisitionUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DataAcquisitionUtil()
        }
    }

    /**
     * Each of these four maps is created on its first read, not when the instance is built.
     */
    private val deviceParams by lazy {
        HashMap<String, Any>()
    }
    private val courseParams by lazy {
        HashMap<String, Any>()
    }
    private val taskOngoing by lazy {
        HashMap<String, Any>()
    }
    private val taskEnd by lazy {
        HashMap<String, Any>()
    }
    /**
     * Starts as false and changes only through setHealthTaskState.
     */
    private var healthTaskIsEnd = false

    fun setHealthTaskClickData(ndi: String = "", painDegreeScale: String = "", currentDay: String = "", progress:String = "", completedDays:String = "", totalDays:String = "") {

    }
    /**
     * Calling this with no argument sets the flag back to false.
     */
    fun setHealthTaskState(healthTaskIsEnd:Boolean = false) {
        this.healthTaskIsEnd = healthTaskIsEnd
    }
    fun clickDeviceModuleEvent(module: String) {

    }

    fun clickBindDeviceEvent(
        productType: String,
        productName: String,
        productVersion: String
    ) {

    }

    fun clickConnectDeviceEvent(
        productType: String,
        productName: String,
        productVersion: String
    ) {

    }

    /**
     * Keys in the map use a "_var" suffix, and eventName names the series (for example
     * "gSeriesMassage"); every other parameter has a default, so callers can leave out fields
     * their series lacks.
     */
    private fun clickDeviceOnlineOrOfflineComParame(
        map: HashMap<String, Any> = HashMap(),
        volumeGears: String = "",
        eventName: String = "",
        isOnline: Boolean = true,
        emsMassageModeID: String = "",
        emsGears: String = "",
        heatingGears: String = "",
        isOpenVibrate: String = "",
        machineModel: String = "",
        electricQuantity: String = "",
        massageTime: String = "",
        emsMassageModeName: String = "",
        isOpenVoice: String = ""
    ) {

    }


    /**
     * The default modelType of -1 is not 6, so a call that leaves it out records no vibration
     * fields.
     */
    fun clickGSeriesMassageEvent(
        isOnline: Boolean = true,
        emsMassageModeID: String = "",
        volumeGears: String = "",
        emsGears: String = "",
        heatingGears: String = "",
        machineModel: String = "",
        electricQuantity: String = "",
        massageTime: String = "",
        vibrationMsgModeID: String = "",
        vibrationGears: String = "",
        modelType: Int = -1,
        infraredMoxibustionGears: String = "",
        emsMassageModeName: String = "",
        vibrationMsgModeName: String = "",
        isOpenVoice: String = "",
        isOpenVibrate: String = ""
    ) {
        // A new map is built on each call, so extra keys from one call never carry over into the
        // next.
        val map = HashMap<String, Any>()
        //仅 modelType 为 6 时带上振动按摩参数
        if (modelType == 6) {
            map["vibrationMsgModeID_var"] = vibrationMsgModeID
            map["vibrationMsgModeName_var"] = vibrationMsgModeName
            map["vibrationGears_var"] = vibrationGears
        }
        // Added whatever modelType is, so it is stored as "" when the caller leaves it out.
        map["infraredMoxibustionGears_var"] = infraredMoxibustionGears

        // Arguments are passed by position, and the private method's order differs from this
        // method's (volumeGears comes before eventName, isOpenVibrate before machineModel), so
        // reordering either list would silently move values between String slots.
        clickDeviceOnlineOrOfflineComParame(
            map,
            volumeGears,
            "gSeriesMassage",
            isOnline,
            emsMassageModeID,
            emsGears,
            heatingGears,
            isOpenVibrate,
            machineModel,
            electricQuantity,
            massageTime,
            emsMassageModeName,
            isOpenVoice
        )
    }

    /**
     * Sends no series-specific keys; heatingGears goes straight into the shared heating slot.
     */
    fun clickKseriesMassageEvent(
        isOnline: Boolean = true,
        emsMassageModeID: String = "",
        volumeGears: String = "",
        emsGears: String = "",
        heatingGears: String = "",
        machineModel: String = "",
        electricQuantity: String = "",
        massageTime: String = "",
        emsMassageModeName: String = "",
        isOpenVoice: String = "",
        isOpenVibrate: String = ""
    ) {
        clickDeviceOnlineOrOfflineComParame(
            HashMap(),
            volumeGears,
            "kSeriesMassage",
            isOnline,
            emsMassageModeID,
            emsGears,
            heatingGears,
            isOpenVibrate,
            machineModel,
            electricQuantity,
            massageTime,
            emsMassageModeName,
            isOpenVoice
        )
    }

    fun clickTseriesMassageEvent(
        isOnline: Boolean = true,
        emsMassageModeID: String = "",
        volumeGears: String = "",
        emsGears: String = "",
        auxiliaryHeatingGears: String = "",
        machineModel: String = "",
        electricQuantity: String = "",
        massageTime: String = "",
        emsMassageModeName: String = "",
        isOpenVoice: String = "",
        isOpenVibrate: String = ""
    ) {
        val map = HashMap<String, Any>()
        // The auxiliary heating value is stored under a "Switch" key, not a "Gears" key.
        map["auxiliaryHeatingSwitch_var"] = auxiliaryHeatingGears

        // The shared heatingGears slot gets "" because this series reports heating only through
        // the map entry above.
        clickDeviceOnlineOrOfflineComParame(
            map,
            volumeGears,
            "tSeriesMassage",
            isOnline,
            emsMassageModeID,
            emsGears,
            "",
            isOpenVibrate,
            machineModel,
            electricQuantity,
            massageTime,
            emsMassageModeName,
            isOpenVoice
        )
    }


    /**
     * Follows the same path as the K series; only the event name "wSeriesMassage" differs.
     */
    fun clickWseriesMassageEvent(
        isOnline: Boolean = true,
        emsMassageModeID: String = "",
        volumeGears: String = "",
        emsGears: String = "",
        heatingGears: String = "",
        machineModel: String = "",
        electricQuantity: String = "",
        massageTime: String = "",
        emsMassageModeName: String = "",
        isOpenVoice: String = "",
        isOpenVibrate: String = ""
    ) {
        clickDeviceOnlineOrOfflineComParame(
            HashMap(),
            volumeGears,
            "wSeriesMassage",
            isOnline,
            emsMassageModeID,
            emsGears,
            heatingGears,
            isOpenVibrate,
            machineModel,
            electricQuantity,
            massageTime,
            emsMassageModeName,
            isOpenVoice
        )
    }

    fun closeDetectionActionEvent(clickPageName: String = "") {

    }


    fun clickFeedbackEvent() {

    }

    fun clickFeedbackSubmitEvent() {

    }

    fun clickContactCustomerServiceEvent(desc: String) {

    }

    fun setUserIdEvent(userId: String) {

    }

    fun clickUserAgeUpdateEvent(age: String) {

    }

    fun clickUserGenderUpdateEvent(sex: String) {

    }

    fun clearUserIdEvent() {

    }

    fun clickBannerEvent(
        contentID: String,
        contentName: String,
        belongingModule: String
    ) {

    }


    /**
     * lessonForm comes before belongingModule here but after it in clickCourseEvent, so positional
     * callers must follow each method's own order.
     */
    fun exposureCourseEvent(
        lessonType: String = "",
        lessonID: String = "",
        lessonName: String = "",
        lessonForm: String = "",
        belongingModule: String = ""
    ) {

    }

    fun clickCourseEvent(
        lessonType: String = "",
        lessonID: String = "",
        lessonName: String = "",
        belongingModule: String = "",
        lessonForm: String = "",
        productName: String = "",
        productVersion: String = "",
        productType: String = "",
        flag: Boolean = false
    ) {

    }

    /**
     * ifFinish is a String whose default is the text "false", not a Boolean.
     */
    fun courseContentBrowsingEvent(
        ifFinish: String = "false",
        watchingDuration: String = "",
        flag: Boolean = false
    ) {

    }

    fun clickAddDeviceEvent() {

    }

    fun clickUserLoginSuccessEvent() {

    }

    fun bowRemindTimeEvent(
        productName: String = "",
        productVersion: String = "",
        productType: String = "",
        timeCount: String = ""
    ) {

    }

    fun habitSingleTrendAtionEvent() {

    }

    /**
     * Every value, including the isFirst flag, is taken as a String.
     */
    fun postureDetectionCountEvent(
        isFirst: String = "",
        productName: String = "",
        productVersion: String = "",
        productType: String = "",
        clickSmartTime:String = "",
        modePushType:String = ""
    ) {

    }

    fun headDownVoiceReminderSwitchEvent(
        productName: String = "",
        productVersion: String = "",
        productType: String = "",
        isOpen: String = ""
    ) {

    }


    fun intelligentMassageSwitchEvent(
        productName: String = "",
        productVersion: String = "",
        productType: String = "",
        isOpen: String = ""
    ) {

    }

    /**
     * Only one detail, the touched area, is passed in; by default it is an empty string.
     */
    fun clickHealthTaskEvent(touchAera: String = "") {

    }
}
