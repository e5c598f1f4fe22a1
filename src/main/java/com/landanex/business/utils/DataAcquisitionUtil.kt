/*
 * Builds event field sets for screens, devices, reminders, courses, training sessions and health
 * tasks: each call fills one HashMap or JSONObject whose keys mostly end in _var. Most methods
 * keep no state and fill a fresh map from their arguments. A few store context in the shared
 * instance that later calls merge in. setExerciseParams keeps a base JSON object that each
 * training method copies before adding its own fields, clickConnectDeviceEvent fills deviceParams
 * for clickDeviceModuleEvent, clickCourseEvent fills courseParams for itself and
 * courseContentBrowsingEvent, and setHealthTaskState picks which of taskOngoing or taskEnd
 * setHealthTaskClickData writes and clickHealthTaskEvent reads. Because of this, the setters must
 * run before the matching event methods, and stored values persist until overwritten.
 */
package com.landanex.business.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.landanex.common.enums.CourseTrainOperationActionBtnType
import com.landanex.common.enums.LaunchSourceType
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ProductAddType
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONObject

/**
 * Context stored by one call is visible only to later calls on the same object, so code that
 * relies on merged context must use the companion's instance; a separately constructed
 * DataAcquisitionUtil starts with empty maps and no exercise base.
 */
class DataAcquisitionUtil {

    /**
     * getInstance carries a different JVM name because the instance property already produces a
     * getInstance() getter on the companion, and two methods with the same JVM signature would
     * clash.
     */
    companion object {
        /**
         * SYNCHRONIZED lazy creates the object at most once, even when several threads touch it
         * first at the same moment; every later read returns that same object.
         */
        val instance: DataAcquisitionUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DataAcquisitionUtil()
        }

        /** Most callers reach the shared instance in this Java-style form. */
        @JvmName("getInstanceOf")
        fun getInstance(): DataAcquisitionUtil = instance
    }

    fun setFragmentPageEvent(fragment: Fragment, key: String, value: String) {}

    fun setActivityPageEvent(activity: Activity, key: String, value: String) {}

    fun clickUserAgeUpdateEvent(age: String) {}

    fun clickUserGenderUpdateEvent(sex: String) {}

    /**
     * Position is one-based: deviceIndex 0 gives "1", 2 gives "3", and any negative index gives
     * the placeholder "-".
     */
    fun showDeviceItemEvent(deviceIndex: Int, productName: String) {
        val map = HashMap<String, Any>()
        map["position_var"] = if (deviceIndex < 0) "-" else (deviceIndex + 1).toString()
        map["positionName_var"] = productName
        map["pageName_var"] = "设备"
        map["module_var"] = "设备区域"
    }

    /**
     * Takes no arguments, so every field is a constant: both position fields use the "-"
     * placeholder and module_var is "+".
     */
    fun showAddItemEvent() {
        val map = HashMap<String, Any>()
        map["position_var"] = "-"
        map["positionName_var"] = "-"
        map["pageName_var"] = "设备"
        map["module_var"] = "+"
    }

    /**
     * Same constant layout as showAddItemEvent; only module_var differs.
     */
    fun showScheduleItemEvent() {
        val map = HashMap<String, Any>()
        map["position_var"] = "-"
        map["positionName_var"] = "-"
        map["pageName_var"] = "设备"
        map["module_var"] = "设备使用提醒"
    }

    /**
     * Both defaults are empty strings, so a call with no arguments still writes both keys, with
     * empty values.
     */
    fun customizeClick(reminderFrequency: String = "", reminderTime: String = "") {
        val map = HashMap<String, Any>()
        map["reminderFrequency_var"] = reminderFrequency
        map["reminderTime_var"] = reminderTime
    }

    fun recustomizationClick() {}

    fun reminderTimeSetting(reminderTime: String) {
        val map = HashMap<String, Any>()
        map["reminderTime_var"] = reminderTime
    }

    fun clickDeviceReminderFeedback(pageName: String) {
        val map = HashMap<String, Any>()
        map["pageName_var"] = pageName
    }

    fun clickDeviceReminderEvent() {}

    fun frequencySetting(reminderFrequency: String) {
        val map = HashMap<String, Any>()
        map["reminderFrequency_var"] = reminderFrequency
    }

    fun clickContactCustomerServiceEvent(desc: String) {
        val map = HashMap<String, Any>()
        map["customerServiceentrance_var"] = desc
    }

    fun clickFeedbackEvent() {}

    fun clickFeedbackSubmitEvent() {}

    fun habitSingleTrendAtionEvent() {}

    /**
     * Builds nothing until setExerciseParams has created the base object. The base fields are
     * copied into a new JSONObject, so the shared base never receives downloadProgress_var and the
     * next event starts from the course fields alone.
     */
    fun clickContinueTraining(downloadProgress: String) {
        exerciseJSONObject?.let {
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // optString turns each copied value into its string form, so the copy holds
                // strings even if a non-string value had been put into the base.
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("downloadProgress_var", downloadProgress)
        }
    }

    /**
     * Same copy-then-extend steps as clickContinueTraining, producing an identical key set.
     */
    fun clickExitTraining(downloadProgress: String) {
        exerciseJSONObject?.let {
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("downloadProgress_var", downloadProgress)
        }
    }

    /**
     * Same copy-then-extend steps as clickContinueTraining and clickExitTraining.
     */
    fun clickConfirmExit(downloadProgress: String) {
        exerciseJSONObject?.let {
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("downloadProgress_var", downloadProgress)
        }
    }

    /**
     * Requires setExerciseParams first; with no base object, nothing is built.
     */
    fun clickSkipRelax(
        motiongroupID: String,
        motiongroupPosition: String,
        courseTimestamp: Float,
        courseProgress: String,
    ) {
        exerciseJSONObject?.let {
            // Locale.US fixes the decimal separator to a dot, so the formatted text parses with
            // toFloat; under a locale that uses a comma, a string such as "12,3" would make
            // toFloat throw NumberFormatException.
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("motiongroupID_var", motiongroupID)
            jsonObject.put("motiongroupPosition_var", motiongroupPosition)
            // Milliseconds become seconds with one decimal: 12345f / 1000 = 12.345, formatted as
            // "12.3" and stored as 12.3f. 2000f gives "2" and 2.0f, because "#.#" drops a zero
            // fraction.
            jsonObject.put(
                "courseTimestamp_var", df.format(courseTimestamp / 1000).toFloat()
            )
            jsonObject.put("courseProgress_var", courseProgress)
        }
    }

    /**
     * Mirrors clickSkipRelax with the two motiongroup arguments in the opposite order; both are
     * Strings, so swapped arguments at a call site compile without error.
     */
    fun clickSkipExplain(
        motiongroupPosition: String,
        motiongroupID: String,
        courseTimestamp: Float,
        courseProgress: String,
    ) {
        exerciseJSONObject?.let {
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("motiongroupPosition_var", motiongroupPosition)
            jsonObject.put("motiongroupID_var", motiongroupID)
            jsonObject.put(
                "courseTimestamp_var", df.format(courseTimestamp / 1000).toFloat()
            )
            jsonObject.put("courseProgress_var", courseProgress)
        }
    }

    /**
     * One key at most is written, chosen by matching sourceType against the type strings of four
     * LaunchSourceType entries, with sourceStr as its value. The when has no else branch, so a
     * sourceType matching none of them leaves the map empty.
     */
    fun setLaunchOptions(sourceType: String = "", sourceStr: String = "") {
        val launchOptionsMap = HashMap<String, Any>()
        when (sourceType) {
            LaunchSourceType.LAUNCH_SOURCE_TYPE_1.type -> launchOptionsMap["remoteNotification_var"] =
                sourceStr

            LaunchSourceType.LAUNCH_SOURCE_TYPE_2.type -> launchOptionsMap["miniProgram_var"] =
                sourceStr

            LaunchSourceType.LAUNCH_SOURCE_TYPE_3.type -> launchOptionsMap["appIcon_var"] =
                sourceStr

            LaunchSourceType.LAUNCH_SOURCE_TYPE_OTHER.type -> launchOptionsMap["otherApp_var"] =
                sourceStr
        }
    }

    /**
     * Same single from_var key as clickHelp.
     */
    fun clickReconnect(from: String) {
        val map = HashMap<String, Any>()
        map["from_var"] = from
    }

    fun clickHelp(from: String) {
        val map = HashMap<String, Any>()
        map["from_var"] = from
    }

    /**
     * Builds the shared massage field set through clickDeviceOnlineOrOfflineComParame, after first
     * adding auxiliaryHeatingSwitch_var. No heating level is passed, so heatingGears_var is
     * written with the helper's empty default.
     */
    fun clickTseriesMassageEvent(
        isOpenMusic: Boolean = true,
        emsMassageModeID: String = "",
        volumeGears: String = "",
        emsGears: String = "",
        auxiliaryHeatingGears: String = "",
        machineModel: String = "",
        electricQuantity: String = "",
        massageTime: String = "",
        emsMassageModeName: String = "",
        isOpenVoice: String = "",
        isOpenVibrate: String = "",
    ) {
        val map = HashMap<String, Any>()
        map["auxiliaryHeatingSwitch_var"] = auxiliaryHeatingGears
        // Named arguments pair each caller value with the helper parameter that writes its key.
        // For example, volumeGears lands in volumeGears_var, isOpenVibrate in isOpenVibrate_var
        // and isOpenVoice in isOpenVoice_var, even though the helper's parameter names differ.
        clickDeviceOnlineOrOfflineComParame(
            parame = map,
            IntensityLevel = volumeGears,
            deviceType = "tSeriesMassage",
            onlineOrOffline = isOpenMusic,
            EMSTrainingModeId = emsMassageModeID,
            EMSTherapeuticLevel = emsGears,
            isOpenMusic = isOpenVibrate,
            deviceModel = machineModel,
            deviceBattery = electricQuantity,
            workingTime = massageTime,
            EMSTrainingModeName = emsMassageModeName,
            musicName = isOpenVoice
        )
    }

    fun clickBindDeviceEvent(productType: String,
                             productName: String,
                             productVersion: String) {
        val map = HashMap<String, Any>()
        map["productType_var"] = productType
        map["productName_var"] = productName
        map["productVersion_var"] = productVersion
    }

    /**
     * No map is passed, so the helper's fresh default map holds only the ten massage keys;
     * heatingGears is forwarded as heatingLevel.
     */
    fun clickKseriesMassageEvent(
        isOpenMusic: Boolean = true,
        emsMassageModeID: String = "",
        volumeGears: String = "",
        emsGears: String = "",
        heatingGears: String = "",
        machineModel: String = "",
        electricQuantity: String = "",
        massageTime: String = "",
        emsMassageModeName: String = "",
        isOpenVoice: String = "",
        isOpenVibrate: String = "",
    ) {
        clickDeviceOnlineOrOfflineComParame(
            IntensityLevel = volumeGears,
            deviceType = "kSeriesMassage",
            onlineOrOffline = isOpenMusic,
            EMSTrainingModeId = emsMassageModeID,
            EMSTherapeuticLevel = emsGears,
            heatingLevel = heatingGears,
            isOpenMusic = isOpenVibrate,
            deviceModel = machineModel,
            deviceBattery = electricQuantity,
            workingTime = massageTime,
            EMSTrainingModeName = emsMassageModeName,
            musicName = isOpenVoice
        )
    }

    fun clickGSeriesMassageEvent(
        isOpenMusic: Boolean = true,
        emsMassageModeID: String = "",
        volumeGears: String = "",
        emsGears: String = "",
        heatingGears: String = "",
        machineModel: String = "",
        electricQuantity: String = "",
        massageTime: String = "",
        vibrationMsgModeID: String = "",
        vibrationGears: String = "",
        selectedTabPosition: Int = -1,
        infraredMoxibustionGears: String = "",
        emsMassageModeName: String = "",
        vibrationMsgModeName: String = "",
        isOpenVoice: String = "",
        isOpenVibrate: String = "",
    ) {
        val map = HashMap<String, Any>()
        // The three vibration fields are added only when tab position 6 is selected; the default
        // of -1, like any other position, leaves them out.
        if (selectedTabPosition == 6) {
            map["vibrationMsgModeID_var"] = vibrationMsgModeID
            map["vibrationMsgModeName_var"] = vibrationMsgModeName
            map["vibrationGears_var"] = vibrationGears
        }
        map["infraredMoxibustionGears_var"] = infraredMoxibustionGears
        // This is a positional call, so the arguments must stay in the helper's parameter order:
        // map, IntensityLevel, deviceType, onlineOrOffline, EMSTrainingModeId,
        // EMSTherapeuticLevel, heatingLevel, isOpenMusic, deviceModel, deviceBattery, workingTime,
        // EMSTrainingModeName, musicName. Neighbouring String parameters would accept a reordering
        // without any compile error.
        clickDeviceOnlineOrOfflineComParame(
            map, volumeGears, "gSeriesMassage", isOpenMusic, emsMassageModeID, emsGears,
            heatingGears, isOpenVibrate, machineModel, electricQuantity, massageTime,
            emsMassageModeName, isOpenVoice
        )
    }

    /**
     * Same field set as clickKseriesMassageEvent; the device type passed is "wSeriesMassage".
     */
    fun clickWseriesMassageEvent(
        isOpenMusic: Boolean = true,
        emsMassageModeID: String = "",
        volumeGears: String = "",
        emsGears: String = "",
        heatingGears: String = "",
        machineModel: String = "",
        electricQuantity: String = "",
        massageTime: String = "",
        emsMassageModeName: String = "",
        isOpenVoice: String = "",
        isOpenVibrate: String = "",
    ) {
        clickDeviceOnlineOrOfflineComParame(
            IntensityLevel = volumeGears,
            deviceType = "wSeriesMassage",
            onlineOrOffline = isOpenMusic,
            EMSTrainingModeId = emsMassageModeID,
            EMSTherapeuticLevel = emsGears,
            heatingLevel = heatingGears,
            isOpenMusic = isOpenVibrate,
            deviceModel = machineModel,
            deviceBattery = electricQuantity,
            workingTime = massageTime,
            EMSTrainingModeName = emsMassageModeName,
            musicName = isOpenVoice
        )
    }

    /**
     * The value comes from the desc of the ProductAddType entry, not from its name.
     */
    fun clickAddDeviceEvent(fromType: ProductAddType) {
        val params = HashMap<String, Any>()
        params["from_var"] = fromType.desc
    }

    /**
     * Needs the base from setExerciseParams. Both time arguments are milliseconds converted the
     * same way; for example, coursePlaytime 65432f becomes "65.4" and is stored as 65.4f.
     */
    fun clickQuitReasonFeedback(
        motiongrouptrainingNum: String,
        motiontrainingNum: String,
        courseProgress: String,
        courseTimestamp: Float,
        coursePlaytime: Float,
        quitReasonType: String
    ) {
        exerciseJSONObject?.let {
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("motiongrouptrainingNum_var", motiongrouptrainingNum)
            jsonObject.put("motiontrainingNum_var", motiontrainingNum)
            jsonObject.put("courseProgress_var", courseProgress)
            jsonObject.put(
                "courseTimestamp_var", df.format(courseTimestamp / 1000).toFloat()
            )
            jsonObject.put(
                "coursePlaytime_var",
                df.format(coursePlaytime / 1000).toFloat()
            )
            jsonObject.put("quitReasonType_var", quitReasonType)
        }
    }

    /**
     * Base fields of the current course. setExerciseParams replaces it as a whole, and the
     * training events read it without changing it. It stays null until the first setExerciseParams
     * call.
     */
    private var exerciseJSONObject: JSONObject? = null

    fun setExerciseParams(
        courseName: String,
        courseID: String,
        courseTime: String,
        motiongroupNum: String
    ) {
        exerciseJSONObject = null
        // A new object is created on each call, so fields of a previous course never carry over
        // into the next one.
        exerciseJSONObject = JSONObject()
        exerciseJSONObject?.put("courseName_var", courseName)
        exerciseJSONObject?.put("courseID_var", courseID)
        exerciseJSONObject?.put("courseTime_var", courseTime)
        exerciseJSONObject?.put("motiongroupNum_var", motiongroupNum)
    }

    /**
     * Same layout as clickQuitReasonFeedback, without quitReasonType_var.
     */
    fun clickStopAndEndTraining(
        motiongrouptrainingNum: String,
        motiontrainingNum: String,
        courseProgress: String,
        courseTimestamp: Float,
        coursePlaytime: Float,
    ) {
        exerciseJSONObject?.let {
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("motiongrouptrainingNum_var", motiongrouptrainingNum)
            jsonObject.put("motiontrainingNum_var", motiontrainingNum)
            jsonObject.put("courseProgress_var", courseProgress)
            jsonObject.put(
                "courseTimestamp_var", df.format(courseTimestamp / 1000).toFloat()
            )
            jsonObject.put(
                "coursePlaytime_var",
                df.format(coursePlaytime / 1000).toFloat()
            )
        }
    }

    /**
     * module_var goes in before the merge. deviceParams then adds the product type, name and
     * version from the most recent clickConnectDeviceEvent, or nothing if that has not run yet.
     */
    fun clickDeviceModuleEvent(module: String) {
        val map = HashMap<String, Any>()
        map["module_var"] = module
        map.putAll(deviceParams)
    }

    fun closeDeviceReminder(reminderFrequency: String = "", reminderTime: String = "", isClosed: Boolean) {
        val map = HashMap<String, Any>()
        map["reminderFrequency_var"] = reminderFrequency
        map["reminderTime_var"] = reminderTime
    }

    fun closeDeviceReminder() {
    }

    //用以保存部分不需要实时更新的字段
    private val deviceParams by lazy { HashMap<String, Any>() }

    /**
     * Stores rather than builds: each call overwrites the three deviceParams entries that later
     * clickDeviceModuleEvent calls merge in.
     */
    fun clickConnectDeviceEvent(
        productType: String,
        productName: String,
        productVersion: String,
    ) {
        deviceParams["productType_var"] = productType
        deviceParams["productName_var"] = productName
        deviceParams["productVersion_var"] = productVersion
    }

    /**
     * Same four keys as headDownVoiceReminderSwitchEvent. isOpen is a String, so its text form is
     * whatever the caller passes.
     */
    fun intelligentMassageSwitchEvent(
        productName: String = "",
        productVersion: String = "",
        productType: String = "",
        isOpen: String = "",
    ) {
        val map = HashMap<String, Any>()
        map["productName_var"] = productName
        map["productVersion_var"] = productVersion
        map["productType_var"] = productType
        map["isOpen_var"] = isOpen
    }

    fun headDownVoiceReminderSwitchEvent(
        productName: String = "",
        productVersion: String = "",
        productType: String = "",
        isOpen: String = "",
    ) {
        val map = HashMap<String, Any>()
        map["productName_var"] = productName
        map["productVersion_var"] = productVersion
        map["productType_var"] = productType
        map["isOpen_var"] = isOpen
    }

    /**
     * Updates courseParams, which later calls merge in. Only non-empty lesson values overwrite, so
     * an argument left at its empty default keeps whatever an earlier call stored.
     */
    fun clickCourseEvent(
        lessonType: String = "",
        lessonID: String = "",
        lessonName: String = "",
        belongingModule: String = "",
        lessonForm: String = "",
        productName: String = "",
        productVersion: String = "",
        productType: String = "",
        isCompanionMode: Boolean = false,
    ) {
        // lessonID is stored in both modes.
        if (StringUtils.isNotEmpty(lessonID)) {
            courseParams["lessonID_var"] = lessonID
        }
        // Companion mode only records the product fields and builds no map. Those product keys
        // stay in courseParams and appear in later non-companion and browsing maps.
        if (isCompanionMode) {
            courseParams["productType_var"] = productType
            courseParams["productName_var"] = productName
            courseParams["productVersion_var"] = productVersion
        } else {
            val map = HashMap<String, Any>()
            if (StringUtils.isNotEmpty(lessonType)) {
                courseParams["lessonType_var"] = lessonType
            }
            if (StringUtils.isNotEmpty(lessonName)) {
                courseParams["lessonName_var"] = lessonName
            }
            if (StringUtils.isNotEmpty(lessonForm)) {
                courseParams["lessonForm_var"] = lessonForm
            }
            // belongingModule goes into the local map only, so it is not remembered. The putAll
            // that follows cannot replace it, because courseParams never receives
            // belongingModule_var.
            map["belongingModule_var"] = belongingModule
            map.putAll(courseParams)
        }
    }

    //用以保存部分不需要实时更新的字段
    private val courseParams by lazy { HashMap<String, Any>() }

    /**
     * Nothing is built while the user's gender string is empty.
     */
    fun clickHealthTaskEvent(touchAera: String = "") {
        if (StringUtils.isEmpty(UserInfoUtils.get().sexStr)) {
            return
        }
        val map = HashMap<String, Any>()
        map["touchAera_var"] = touchAera
        // The same flag decides which map setHealthTaskClickData fills, so reading and writing
        // follow one state; flipping the flag between the two calls makes this read the other map.
        if (healthTaskIsEnd) {
            map.putAll(taskEnd)
        } else {
            map.putAll(taskOngoing)
        }
    }

    /**
     * Only the value returned by DateUtils.getDateNow() is recorded, under triggerTimeIn.
     */
    fun clickBottomMenuEvent(bottomMenuType: Int) {
        val map = HashMap<String, Any>()
        map["triggerTimeIn"] = DateUtils.getDateNow()
    }

    fun setUserIdEvent(userId: String) {}

    fun clearUserIdEvent() {}

    fun clickUserLoginSuccessEvent() {}

    fun clickActionBtn(
        motiongroupID: String,
        motiongroupPosition: String,
        motionID: String,
        motionName: String,
        motionType: String,
        courseTimestamp: Float,
        motiongroupProgress: String,
        motionProgress: String,
        courseProgress: String,
        stopDuration: Float,
        type: String,
    ) {
        // Requires the base from setExerciseParams. The motion, progress and timestamp fields are
        // added on top of a fresh copy of it.
        exerciseJSONObject?.let {
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("motiongroupID_var", motiongroupID)
            jsonObject.put("motiongroupPosition_var", motiongroupPosition)
            jsonObject.put("motionID_var", motionID)
            jsonObject.put("motionName_var", motionName)
            jsonObject.put("motionType_var", motionType)

            // Example: courseTimestamp 4567f gives 4.567, formatted as "4.6" and stored as 4.6f.
            jsonObject.put(
                "courseTimestamp_var", df.format(courseTimestamp / 1000).toFloat()
            )
            jsonObject.put("motiongroupProgress_var", motiongroupProgress)
            jsonObject.put("motionProgress_var", motionProgress)
            jsonObject.put("courseProgress_var", courseProgress)
            // the pause duration is only reported for the pause button
            if (type == CourseTrainOperationActionBtnType.COURSE_OPERATION_ACTION_TYPE_4.key) {
                // A pause of 3040f ms gives 3.04, formatted as "3" and stored as 3.0f.
                jsonObject.put(
                    "stopDuration_var",
                    df.format(stopDuration / 1000).toFloat()
                )
            }
        }
    }

    /**
     * Same copy pattern, adding both courseTimestamp_var and coursePlaytime_var in seconds. Unlike
     * clickActionBtn, it writes no motionProgress_var.
     */
    fun finishMotion(
        motiongroupID: String,
        motiongroupPosition: String,
        motionID: String,
        motionName: String,
        motionType: String,
        courseTimestamp: Float,
        coursePlaytime: Float,
        motiongroupProgress: String,
        courseProgress: String,
    ) {
        exerciseJSONObject?.let {
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("motiongroupID_var", motiongroupID)
            jsonObject.put("motiongroupPosition_var", motiongroupPosition)
            jsonObject.put("motionID_var", motionID)
            jsonObject.put("motionName_var", motionName)
            jsonObject.put("motionType_var", motionType)
            jsonObject.put(
                "courseTimestamp_var", df.format(courseTimestamp / 1000).toFloat()
            )
            jsonObject.put(
                "coursePlaytime_var", df.format(coursePlaytime / 1000).toFloat()
            )
            jsonObject.put("motiongroupProgress_var", motiongroupProgress)
            jsonObject.put("courseProgress_var", courseProgress)
        }
    }

    /**
     * Requires setExerciseParams first. It adds the motion name and group position, ID and
     * progress, with the timestamp converted to seconds as elsewhere.
     */
    fun finishExplain(
        motionName: String,
        motiongroupPosition: String,
        motiongroupID: String,
        courseTimestamp: Float,
        courseProgress: String,
    ) {
        exerciseJSONObject?.let {
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            val jsonObject = JSONObject()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val valueObject = it.optString(key)
                jsonObject.put(key, valueObject)
            }
            jsonObject.put("motionName_var", motionName)
            jsonObject.put("motiongroupPosition_var", motiongroupPosition)
            jsonObject.put("motiongroupID_var", motiongroupID)
            jsonObject.put(
                "courseTimestamp_var", df.format(courseTimestamp / 1000).toFloat()
            )
            jsonObject.put("courseProgress_var", courseProgress)
        }
    }

    /**
     * Every key is written even when empty, unlike clickCourseEvent. Nothing is read from or
     * stored in courseParams.
     */
    fun exposureCourseEvent(
        lessonType: String = "", lessonID: String = "", lessonName: String = "",
        lessonForm: String = "", belongingModule: String = ""
    ) {
        val map = HashMap<String, Any>()
        map["lessonType_var"] = lessonType
        map["lessonID_var"] = lessonID
        map["lessonName_var"] = lessonName
        map["lessonForm_var"] = lessonForm
        map["belongingModule_var"] = belongingModule
    }

    /**
     * Both branches merge the stored courseParams after writing their own keys. Only the branch
     * for calls other than page load adds ifFinish_var, whose default is the string "false".
     */
    fun courseContentBrowsingEvent(
        ifFinish: String = "false",
        watchingDuration: String = "", pageLoad: Boolean = false
    ) {
        val map = HashMap<String, Any>()
        map["watchingDuration"] = watchingDuration
        if (pageLoad) {
            map.putAll(courseParams)
        } else {
            map["ifFinish_var"] = ifFinish
            map.putAll(courseParams)
        }
    }

    fun clickBannerEvent(contentID: String, contentName: String, belongingModule: String) {
        val map = HashMap<String, Any>()
        map["contentID_var"] = contentID
        map["contentName_var"] = contentName
        map["belongingModule_var"] = belongingModule
    }

    /**
     * Every default is "-", so an omitted field still appears, with the placeholder.
     */
    fun itemClick(
        pageName: String = "-",
        module: String = "-",
        position: String = "-",
        positionName: String = "-"
    ) {
        val map = HashMap<String, Any>()
        map["pageName_var"] = pageName
        map["module_var"] = module
        map["position_var"] = position
        map["positionName_var"] = positionName
    }

    /**
     * Writes the ten massage keys into parame, mutating the caller's map, so keys the caller added
     * beforehand stay alongside them. Without a map argument, it writes into a fresh HashMap.
     */
    private fun clickDeviceOnlineOrOfflineComParame(
        parame: HashMap<String, Any> = HashMap(),
        IntensityLevel: String = "",
        deviceType: String = "",
        onlineOrOffline: Boolean = true,
        EMSTrainingModeId: String = "",
        EMSTherapeuticLevel: String = "",
        heatingLevel: String = "",
        isOpenMusic: String = "",
        deviceModel: String = "",
        deviceBattery: String = "",
        workingTime: String = "",
        EMSTrainingModeName: String = "",
        musicName: String = ""

    ) {
        parame["emsMassageModeID_var"] = EMSTrainingModeId
        parame["emsMassageModeName_var"] = EMSTrainingModeName
        parame["emsGears_var"] = EMSTherapeuticLevel
        parame["volumeGears_var"] = IntensityLevel
        parame["heatingGears_var"] = heatingLevel
        parame["isOpenVoice_var"] = musicName
        parame["isOpenVibrate_var"] = isOpenMusic
        parame["machineModel_var"] = deviceModel
        parame["electricQuantity_var"] = deviceBattery
        parame["massageTime_var"] = workingTime
    }


    /**
     * Four keys, each written even when left at its empty default.
     */
    fun bowRemindTimeEvent(productName: String = "",
                           productVersion: String = "",
                           productType: String = "",
                           timeCount: String = ""){
        val map = HashMap<String, Any>()
        map["productName_var"] = productName
        map["productVersion_var"] = productVersion
        map["productType_var"] = productType
        map["timeCount_var"] = timeCount
    }

    /**
     * Six keys, each written even when left at its empty default.
     */
    fun postureDetectionCountEvent(
        isFirst: String = "",
        productName: String = "",
        productVersion: String = "",
        productType: String = "",
        clickSmartTime: String = "",
        modePushType: String = ""
    ) {
        val map = HashMap<String, Any>()
        map["isFirst_var"] = isFirst
        map["productType_var"] = productType
        map["productName_var"] = productName
        map["productVersion_var"] = productVersion
        map["clickSmartTime_var"] = clickSmartTime
        map["modePushType_var"] = modePushType
    }

    fun closeDetectionActionEvent(clickPageName: String = "") {
        val map = HashMap<String, Any>()
        map["clickPageName_var"] = clickPageName
    }

    /**
     * Writes into taskEnd or taskOngoing according to healthTaskIsEnd, so setHealthTaskState must
     * run first; the same call with the flag flipped lands in the other map.
     */
    fun setHealthTaskClickData(
        ndi: String = "",
        painDegreeScale: String = "",
        currentDay: String = "",
        progress: String = "",
        completedDays: String = "",
        totalDays: String = ""
    ) {
        // The ended branch takes progress, completed days and total days and ignores currentDay;
        // the ongoing branch takes currentDay and ignores those three. In both branches, empty
        // arguments leave previously stored values in place.
        if (healthTaskIsEnd) {
            if (StringUtils.isNotEmpty(ndi)) {
                taskEnd["NDI_var"] = ndi
            }
            if (StringUtils.isNotEmpty(painDegreeScale)) {
                taskEnd["painDegreeScale_var"] = painDegreeScale
            }
            if (StringUtils.isNotEmpty(progress)) {
                taskEnd["progress_var"] = progress
            }
            if (StringUtils.isNotEmpty(completedDays)) {
                taskEnd["completedDays_var"] = completedDays
            }
            if (StringUtils.isNotEmpty(totalDays)) {
                taskEnd["totalDays_var"] = totalDays
            }
            // Age and gender are refreshed from UserInfoUtils on every call, whatever the other
            // arguments hold.
            taskEnd["userAge_var"] = UserInfoUtils.get().age
            taskEnd["userGender_var"] = UserInfoUtils.get().sexStr
        } else {
            if (StringUtils.isNotEmpty(ndi)) {
                taskOngoing["NDI_var"] = ndi
            }
            if (StringUtils.isNotEmpty(painDegreeScale)) {
                taskOngoing["painDegreeScale_var"] = painDegreeScale
            }
            if (StringUtils.isNotEmpty(currentDay)) {
                taskOngoing["currentDay_var"] = currentDay
            }
            taskOngoing["userAge_var"] = UserInfoUtils.get().age
            taskOngoing["userGender_var"] = UserInfoUtils.get().sexStr
        }
    }

    /**
     * Defaults to false, so until setHealthTaskState is called, both the data setter and the event
     * use taskOngoing.
     */
    private var healthTaskIsEnd: Boolean = false

    /**
     * Lazily created maps that last as long as the instance; the shown code only overwrites their
     * entries and never removes them.
     */
    private val taskOngoing by lazy { HashMap<String, Any>() }

    private val taskEnd by lazy { HashMap<String, Any>() }

    /**
     * The default of false means a call with no arguments selects the ongoing state.
     */
    fun setHealthTaskState(healthTaskIsEnd: Boolean = false) {
        this.healthTaskIsEnd = healthTaskIsEnd
    }

    /**
     * pageName and module are always written; the two reminder fields are written only when
     * non-empty.
     */
    fun useReminderView(
        pageName: String = "",
        module: String = "",
        reminderFrequency: String = "",
        reminderTime: String = "",
    ) {
        val map = HashMap<String, Any>()
        map["pageName_var"] = pageName
        map["module_var"] = module
        if (StringUtils.isNotEmpty(reminderFrequency)) {
            map["reminderFrequency_var"] = reminderFrequency
        }
        if (StringUtils.isNotEmpty(reminderTime)) {
            map["reminderTime_var"] = reminderTime
        }
    }
}
