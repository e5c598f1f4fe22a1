/*
 * Bridges a web page shown by the base activity and the device control held in
 * mViewModel.mDeviceControl. Page queries arrive in handleAppToH5Control and page settings in
 * handleH5ToAppControl. Notification switch codes are answered or changed at once through
 * DeviceNotificationSwitchStatusUtil. Device codes are passed to the control, and device answers
 * are forwarded to the page from receiveEvent. Every reply goes out through quickCallJs("appToH5",
 * json), mostly as a CommBusinessDataParse of a function code plus a map, using 1/0 for switch
 * states and 0/-1 for set results. Lifecycle hooks send the profile after the first load, re-check
 * permissions, and request device data on each start.
 */
package com.landanex.device.newStructure.activity.base

import android.content.Intent

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.permissions.XXPermissions
import com.landanex.common.aroute.RouteUtil
import com.landanex.business.event.CallStateDataEvent
import com.landanex.business.event.MessageNotificationDataEvent
import com.landanex.business.utils.DeviceNotificationSwitchStatusUtil
import com.landanex.business.utils.NotificationUtils
import com.landanex.device.massager.util.S7WatchDeviceUtil
import com.landanex.common.base.appContext
import com.landanex.common.bean.MessageEvent
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseWearDeviceControl
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.AlarmClockParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodPressureMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceDateInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceMacInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceParamsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceUnitInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DrinkWaterReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.EcgSingleLeadMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.FindWatchBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HealthDataChangeNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByCall
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByMessage
import com.landanex.device.module.conversiondata.dataConversion.bean.OtherOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PersonalInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SedentaryReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SettingChangeNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepTargetParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportStateChangeNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportTargetBean
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.WeatherInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.WearingMethodBean
import com.landanex.device.module.conversiondata.dataConversion.enums.OtherOperationType
import com.landanex.device.module.conversiondata.dataConversion.utils.WearS7WatchFunctionDataUtil

import java.math.BigDecimal

/**
 * 说明：穿戴设备控制基类
 */
abstract class BaseWearDeviceControlActivity<T : IBaseWearDeviceControl> : BaseDeviceControlWebActivity<T>() {

    /**
     * Delegated to extraAct under the key "key_bluetooth_mac", with an empty string passed as the
     * default.
     */
    var bleMac by extraAct("key_bluetooth_mac", "")

    /**
     * Hook from the base activity and the only caller of initData in this class. The personal info
     * is therefore sent to the device from this point on, and onStart does not send it again.
     */
    override fun firstLoadComplete() {
        initData()
    }

    /**
     * Builds a PersonalInfoBean from the stored user profile, serializes it to JSON and hands that
     * string to setPersonInfo. Nothing is sent when the profile is empty or when no device control
     * is present.
     */
    private fun initData() {
        // When this is true the method returns before touching the profile, and no other code in
        // this class retries the send later.
        if (isEmptyUserInfo()) {
            return
        }
        // The control is nullable; with no control, none of the values below is computed and no
        // profile field is read.
        mViewModel.mDeviceControl?.let { deviceControl ->
            val hightV = BigDecimal(UserInfoUtils.get().height.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
            val weithV = BigDecimal(UserInfoUtils.get().weight.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
            // The profile's sex value is mapped for the device: 1 becomes 0, and every other
            // value, 0 and 2 included, becomes 1.
            val gender = if (UserInfoUtils.get().sex == 1) {
                0
            } else {
                1
            }
            // The birthday is parsed three times with the same yyyy-MM-dd input pattern, once for
            // each output field. For 1990-07-05 this gives 1990, 7 and 5, because toInt drops the
            // leading zero of "07" and "05". Any non-numeric result from parseToString makes toInt
            // throw NumberFormatException.
            val birthYear =
                    DateUtils.parseToString(UserInfoUtils.get().getBirthday(), "yyyy-MM-dd", "yyyy").toInt()
            val birthMonth =
                    DateUtils.parseToString(UserInfoUtils.get().getBirthday(), "yyyy-MM-dd", "MM").toInt()
            val birthDay =
                    DateUtils.parseToString(UserInfoUtils.get().getBirthday(), "yyyy-MM-dd", "dd").toInt()
            // The control receives this JSON string, not the bean, so the field names Gson writes
            // for PersonalInfoBean are what setPersonInfo gets. The constructor order is height,
            // weight, gender, year, month, day.
            val bean = GsonUtils.toJson(
                    PersonalInfoBean(
                            hightV,
                            weithV,
                            gender,
                            birthYear,
                            birthMonth,
                            birthDay
                    )
            )
            deviceControl.setPersonInfo(bean)
        }
    }



    /**
     * Answers queries from the page by function code. Switch-state codes reply at once from
     * DeviceNotificationSwitchStatusUtil. Device codes only start a request on mDeviceControl and
     * send nothing back from this method; the matching GET branch in receiveEvent is where the
     * device's answer is forwarded. Codes that match no branch do nothing here. The base class
     * handler runs afterwards for every code, including the handled ones.
     */
    override fun handleAppToH5Control(functionCode: String) {
        when(functionCode){
            "OperationCode_GetNotificationSmsSwitch" -> {
                // Each switch reply has the same shape: the query's own function code plus a
                // one-entry map whose key names the switch and whose value is 1 for on and 0 for
                // off. For example, a disabled SMS switch gives {isOpenSms=0} under
                // OperationCode_GetNotificationSmsSwitch.
                val isOpen = DeviceNotificationSwitchStatusUtil.getSmsNotificationSwitchState(this)
                val dataMap = HashMap<String,Any> ()
                dataMap["isOpenSms"] = if(isOpen) 1 else 0
                val dataJson = CommBusinessDataParse<Any>(functionCode,dataMap)

                // quickCallJs calls the page's JavaScript function appToH5 with the serialized
                // JSON as its argument. All replies in this class go through this one entry point.
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            "OperationCode_GetNotificationTelephoneSwitch" -> {
                // The telephone switch state read here is the one that onActivityResult sets to 1
                // after the phone permission is granted.
                val isOpen = DeviceNotificationSwitchStatusUtil.getTelephoneNotificationSwitchState(this)
                val dataMap = HashMap<String,Any> ()
                dataMap["isOpenTelephone"] = if(isOpen) 1 else 0
                val dataJson = CommBusinessDataParse<Any>(functionCode,dataMap)

                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            "OperationCode_GetNotificationWeChatSwitch" ->{
                val isOpen = DeviceNotificationSwitchStatusUtil.getWeChatNotificationSwitchState(this)
                val dataMap = HashMap<String,Any> ()
                dataMap["isOpenWeChat"] = if(isOpen) 1 else 0
                val dataJson = CommBusinessDataParse<Any>(functionCode,dataMap)

                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            "OperationCode_GetNotificationOtherSwitch" -> {
                val isOpen = DeviceNotificationSwitchStatusUtil.getOtherNotificationSwitchState(this)
                val dataMap = HashMap<String,Any> ()
                dataMap["isOpenOther"] = if(isOpen) 1 else 0
                val dataJson = CommBusinessDataParse<Any>(functionCode,dataMap)

                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            "OperationCode_GetNotificationSKGSwitch" -> {
                // The state read here is the one onActivityResult sets to 1 when notifications are
                // enabled on return from the notification settings screen.
                val isOpen = DeviceNotificationSwitchStatusUtil.getSkgNotificationSwitchState(this)
                val dataMap = HashMap<String,Any> ()
                dataMap["isOpenSkg"] = if(isOpen) 1 else 0
                val dataJson = CommBusinessDataParse<Any>(functionCode,dataMap)

                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            "OperationCode_GetNotificationMainSwitch" -> {
                // The main switch is reported under isOpenNotification. onStart and
                // noticePermissionsRefuse can also change this state, so the page may see it turn
                // to 0 without having asked to change it.
                val isOpen = DeviceNotificationSwitchStatusUtil.getNotificationSwitchState(this)
                val dataMap = HashMap<String,Any> ()
                dataMap["isOpenNotification"] = if(isOpen) 1 else 0
                val dataJson = CommBusinessDataParse<Any>(functionCode,dataMap)

                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            "OperationCode_GetEcgSingleLeadMeasureReminder" -> {
                // From here on, the get codes send nothing to the page directly. The page receives
                // an answer only when the matching GET event reaches receiveEvent.
                mViewModel.mDeviceControl?.getEcgSingleLeadMeasureReminder()
            }

            "OperationCode_GetBloodPressureMeasureReminder" -> {
                mViewModel.mDeviceControl?.getBloodPressureMeasureReminder()
            }

            "OperationCode_GetBloodOxygenMeasureReminder" -> {
                mViewModel.mDeviceControl?.getBloodOxygenMeasureReminder()
            }

            "OperationCode_GetDrinkWaterReminder"-> {
                mViewModel.mDeviceControl?.getDrinkWaterReminder()
            }

            "OperationCode_GetSedentaryReminder"-> {
                mViewModel.mDeviceControl?.getSedentaryReminder()
            }

            "OperationCode_GetHeartRateMeasureReminder"-> {
                mViewModel.mDeviceControl?.getHeartRateMeasureReminder()
            }

            "OperationCode_GetHeartRateEarlyWarning"-> {
                mViewModel.mDeviceControl?.getHeartRateEarlyWarning()
            }

            "OperationCode_GetBloodOxygenEarlyWarning"-> {
                mViewModel.mDeviceControl?.getBloodOxygenEarlyWarning()
            }

            "OperationCode_GetPressureMeasureReminder"-> {
                mViewModel.mDeviceControl?.getPressureMeasureReminder()
            }

            "OperationCode_GetMedicationReminder"-> {
                // The reply for this request is handled by the EVENT_CODE_GET_MEDICATION_REMINDER
                // branch, which sends the whole reminder list.
                mViewModel.mDeviceControl?.getMedicationReminder()
            }

            "OperationCode_GetDeviceType" -> {
                // Answered synchronously from the device info the control returns. deviceType is
                // sent as a string through interpolation, whatever its type: for example, 3
                // becomes "3". With no control or no device info, the page gets no reply.
                mViewModel.mDeviceControl?.getDeviceInfo()?.let {
                    val dataMap = HashMap<String,Any> ()
                    dataMap["deviceType"] = "${it.deviceType}"
                    val dataJson = CommBusinessDataParse<Any>(functionCode,dataMap)
                    browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
                }
            }

            "OperationCode_GetMovingTarget" -> {
                // The page calls this a moving target, but the control is asked for the sport
                // target; EVENT_CODE_GET_SPORT_TARGET forwards that data to the page as it is.
                mViewModel.mDeviceControl?.getSportTarget()
            }

            "OperationCode_GetSleepTarget" -> {
                // The sleep target answer is trimmed to the first list entry by the
                // EVENT_CODE_GET_SLEEP_TARGET branch before it reaches the page.
                mViewModel.mDeviceControl?.getSleepTarget()
            }

        }
        // Reached after every branch, so handling a code above does not keep the base class from
        // handling it too.
        super.handleAppToH5Control(functionCode)
    }

    /**
     * Applies settings sent by the page, where dataJson is the page's payload. Switch codes go to
     * DeviceNotificationSwitchStatusUtil. The main, SMS and telephone switches also pass a
     * callback that tells the page the switch is off. Device codes pass dataJson straight through,
     * except medication and sleep target, which are converted by WearS7WatchFunctionDataUtil and
     * serialized again first. The base class handler runs afterwards for every code.
     */
    override fun handleH5ToAppControl(functionCode: String, dataJson: String) {
        when(functionCode){

            "OperationCode_SetNotificationMainSwitch" -> {
                // The callback runs noticePermissionsRefuse, which also stores the main switch as
                // 0. The SMS and telephone callbacks below only tell the page.
                DeviceNotificationSwitchStatusUtil.clickNotificationSwitch(this,dataJson){
                    noticePermissionsRefuse()
                }
            }

            "OperationCode_SetNotificationSKGSwitch" -> {
                // The SKG, WeChat and Other switch codes pass no callback, so this method sends no
                // refusal reply for them.
                DeviceNotificationSwitchStatusUtil.clickSkgNotificationSwitch(this,dataJson)
            }

            "OperationCode_SetNotificationWeChatSwitch" -> {
                DeviceNotificationSwitchStatusUtil.clickWeChatNotificationSwitch(this,dataJson)
            }

            "OperationCode_SetNotificationSmsSwitch" -> {
                DeviceNotificationSwitchStatusUtil.clickSmsNotificationSwitch(this,dataJson){
                    smsPermissionsRefuse()
                }
            }

            "OperationCode_SetNotificationTelephoneSwitch" -> {
                DeviceNotificationSwitchStatusUtil.clickTelephoneNotificationSwitch(this,dataJson){
                    telephonePermissionsRefuse()
                }
            }

            "OperationCode_SetNotificationOtherSwitch" -> {
                DeviceNotificationSwitchStatusUtil.clickOtherNotificationSwitch(this,dataJson)
            }

            "OperationCode_SetWeather" -> {
                // Setter codes hand the page's JSON to the control unchanged; this class neither
                // parses nor checks it.
                mViewModel.mDeviceControl?.setWeather(dataJson)
            }

            "OperationCode_SetEcgSingleLeadMeasureReminder" -> {
                mViewModel.mDeviceControl?.setEcgSingleLeadMeasureReminder(dataJson)
            }

            "OperationCode_SetBloodPressureMeasureReminder" -> {
                mViewModel.mDeviceControl?.setBloodPressureMeasureReminder(dataJson)
            }

            "OperationCode_SetBloodOxygenMeasureReminder" -> {
                mViewModel.mDeviceControl?.setBloodOxygenMeasureReminder(dataJson)
            }

            "OperationCode_SetDrinkWaterReminder" -> {
                mViewModel.mDeviceControl?.setDrinkWaterReminder(dataJson)
            }

            "OperationCode_SetSedentaryReminder" -> {
                mViewModel.mDeviceControl?.setSedentaryReminder(dataJson)
            }

            "OperationCode_SetHeartRateMeasureReminder" -> {
                mViewModel.mDeviceControl?.setHeartRateMeasureReminder(dataJson)
            }

            "OperationCode_SetHeartRateEarlyWarning" -> {
                mViewModel.mDeviceControl?.setHeartRateEarlyWarning(dataJson)
            }

            "OperationCode_SetBloodOxygenEarlyWarning" -> {
                mViewModel.mDeviceControl?.setBloodOxygenEarlyWarning(dataJson)
            }

            "OperationCode_SetPressureMeasureReminder" -> {
                mViewModel.mDeviceControl?.setPressureMeasureReminder(dataJson)
            }

            "OperationCode_SetMedicationReminder" -> {
                // The page's JSON is converted by getMedicationReminderParam, and the result is
                // serialized again before it is sent. The control therefore receives that
                // converted form rather than dataJson.
                val reminderJson = GsonUtils.toJson(WearS7WatchFunctionDataUtil.get().getMedicationReminderParam(dataJson))
                mViewModel.mDeviceControl?.setMedicationReminder(reminderJson)
            }

            "OperationCode_DeleteMedicationReminder" -> {
                // A delete also goes out through setMedicationReminder: deleteMedicationReminder
                // turns the page's request into a reminder parameter, which is then set on the
                // device. The reply therefore comes back under
                // OperationCode_SetMedicationReminder, the code the
                // EVENT_CODE_SET_MEDICATION_REMINDER branch uses.
                val reminderJson = GsonUtils.toJson(WearS7WatchFunctionDataUtil.get().deleteMedicationReminder(dataJson))
                mViewModel.mDeviceControl?.setMedicationReminder(reminderJson)
            }

            "OperationCode_SetMovingTarget" -> {
                mViewModel.mDeviceControl?.setMovingTarget(dataJson)
            }

            "OperationCode_SetSleepTarget" -> {
                // As with medication, the control receives the JSON of getSleepTargetParam's
                // result, not the page's JSON.
                val sleepTargetJson = GsonUtils.toJson(WearS7WatchFunctionDataUtil.get().getSleepTargetParam(dataJson))
                mViewModel.mDeviceControl?.setSleepTarget(sleepTargetJson)
            }

            "OperationCode_SetDate" -> {
                mViewModel.mDeviceControl?.setDate(dataJson)
            }

            "OperationCode_FindWatch" -> {
                // An isFind of 1 starts the search, and any other value, 0 included, stops it.
                // Both outcomes reach the page under OperationCode_FindWatch from the FIND_WATCH
                // and STOP_FIND_WATCH event branches.
                val bean = GsonUtils.fromJson(dataJson, FindWatchBean::class.java)
                if(bean.isFind == 1) mViewModel.mDeviceControl?.findWatch() else mViewModel.mDeviceControl?.stopFindWatch()
            }


        }

        // As in handleAppToH5Control, the base class sees every code after the branches above.
        super.handleH5ToAppControl(functionCode, dataJson)
    }

    /**
     * DeviceNotificationSwitchStatusUtil is given this device's id once super.initIntentData() has
     * returned. A null or empty deviceId skips this call, and the !! is reached only after that
     * check.
     */
    override fun initIntentData() {
        super.initIntentData()
        if(StringUtils.isNotEmpty(deviceId)){
            DeviceNotificationSwitchStatusUtil.init(deviceId!!)
        }
    }

    /**
     * Handles the return from the system screens opened for the switches, keyed by request codes
     * defined on DeviceNotificationSwitchStatusUtil. resultCode is not read: each case checks the
     * actual setting or permission again. A granted check stores the switch as 1, and a refused
     * one tells the page the switch is 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If notifications are enabled, the SKG switch is stored as 1. If not, the page is only
        // told isOpenSkg 0 under the SKG query code, and the stored state is left unchanged.
        if(requestCode == DeviceNotificationSwitchStatusUtil.OPEN_NOTIFY_SETTING_REQUEST_CODE){
            val isOpen = NotificationUtils.isNotificationEnabled(this)
            if(isOpen){
                DeviceNotificationSwitchStatusUtil.setSkgNotificationSwitchState(1)
            }else{
                val dataMap = HashMap<String,Any> ()
                dataMap["isOpenSkg"] = 0
                val dataJson = CommBusinessDataParse<Any>("OperationCode_GetNotificationSKGSwitch",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }
        }else if(requestCode == DeviceNotificationSwitchStatusUtil.OPEN_PHONE_PERMISSIONS){
            // isGranted checks the permissions held in
            // DeviceNotificationSwitchStatusUtil.phonePermission against the application context
            // rather than this activity.
            if (XXPermissions.isGranted(appContext,DeviceNotificationSwitchStatusUtil.phonePermission)){
                DeviceNotificationSwitchStatusUtil.setTelephoneNotificationSwitchState(this,1)
            }else{
                telephonePermissionsRefuse()
            }
        }else if(requestCode == DeviceNotificationSwitchStatusUtil.OPEN_SMS_PERMISSIONS){
            // Same pattern as the phone case, using smsPermission and the SMS switch; a refusal
            // goes through smsPermissionsRefuse.
            if (XXPermissions.isGranted(appContext,DeviceNotificationSwitchStatusUtil.smsPermission)){
                DeviceNotificationSwitchStatusUtil.setSmsNotificationSwitchState(1)
            }else{
                smsPermissionsRefuse()
            }
        }
    }

    /**
     * Tells the page the SMS switch is off by sending the same reply shape as
     * OperationCode_GetNotificationSmsSwitch with isOpenSms 0. The stored switch state is not
     * changed here.
     */
    private fun smsPermissionsRefuse() {
        val dataMap = HashMap<String,Any> ()
        dataMap["isOpenSms"] = 0
        val dataJson = CommBusinessDataParse<Any>("OperationCode_GetNotificationSmsSwitch",dataMap)
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
    }

    /**
     * Tells the page the telephone switch is off, using the
     * OperationCode_GetNotificationTelephoneSwitch reply shape with isOpenTelephone 0. Like the
     * SMS helper, it leaves the stored state unchanged.
     */
    private fun telephonePermissionsRefuse() {
        val dataMap = HashMap<String,Any> ()
        dataMap["isOpenTelephone"] = 0
        val dataJson = CommBusinessDataParse<Any>("OperationCode_GetNotificationTelephoneSwitch",dataMap)
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
    }

    /**
     * Unlike the SMS and telephone helpers, this one stores the main switch as 0 before telling
     * the page, so the stored state and the page show the same value.
     */
    private fun noticePermissionsRefuse() {
        DeviceNotificationSwitchStatusUtil.setNotificationSwitchState(this,0)
        val dataMap = HashMap<String,Any> ()
        dataMap["isOpenNotification"] = 0
        val dataJson = CommBusinessDataParse<Any>("OperationCode_GetNotificationMainSwitch",dataMap)
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
    }

    /**
     * Runs each time the activity becomes visible. If notification listener access is enabled, the
     * stored main switch value is applied again; if not, the switch is forced to 0 and the page is
     * told. Then two device requests are posted to the UI thread with a 500 ms delay.
     */
    override fun onStart() {
        super.onStart()
        // The main switch depends on notification listener access, which is a different check from
        // the isNotificationEnabled call used in onActivityResult for the SKG switch.
        val isOpenNotice = NotificationUtils.isNotificationListenersEnabled(this)
        if(isOpenNotice){
            DeviceNotificationSwitchStatusUtil.setNotificationSwitchState(this,
                    DeviceNotificationSwitchStatusUtil.notificationConfigBean.isOpenNotification)

        }else{
            noticePermissionsRefuse()
        }

        // Each posted block reads mViewModel.mDeviceControl only when it runs, so a control that
        // is still null at that moment means the request is skipped.
        ThreadUtils.runOnUiThreadDelayed({
            mViewModel.mDeviceControl?.getDeviceParamsInfo()
        },500)

        ThreadUtils.runOnUiThreadDelayed({
            syncHealthRecords()
        },500)

    }

    /**
     * Does nothing when the control is null at the time the delayed block from onStart runs.
     */
    private fun syncHealthRecords() {
        mViewModel.mDeviceControl?.syncHealthRecords()
    }

    /**
     * Runs after the base class has handled the event and forwards device answers to the page.
     * Each branch casts messageEvent.data with as. A value of a different class throws
     * ClassCastException, and the generic type argument of CommonDataEvent is not checked at run
     * time. Get branches send the device's data, while set branches send 0 for success and -1 for
     * failure under the OperationCode_Set code of the request.
     */
    override fun receiveEvent(messageEvent: MessageEvent) {
        super.receiveEvent(messageEvent)
        when (messageEvent.code) {
            MessageEventCode.EVENT_CODE_GET_SLEEP_TARGET.code -> {
                val event = messageEvent.data as CommonDataEvent<SleepTargetParamBean>
                // event.data!! throws NullPointerException when the event carries no data. Only
                // the first list entry is sent, under the event's own function code, so an empty
                // list sends nothing.
                val paseData = event.data!!
                val list = paseData.data.list
                if (list.size > 0){
                    val dataJson = CommBusinessDataParse<Any>(event.functionCode, list[0])
                    browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
                }
            }

            MessageEventCode.EVENT_CODE_SET_SLEEP_TARGET.code -> {
                val event = messageEvent.data as CommonDataEvent<SleepTargetParamBean>
                val dataMap = HashMap<String,Any> ()
                // Set replies carry the map {code=0} on success and {code=-1} on failure under the
                // setting's own code. For example, a failed sleep target write sends code -1 under
                // OperationCode_SetSleepTarget.
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetSleepTarget",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_GET_SPORT_TARGET.code -> {
                val event = messageEvent.data as CommonDataEvent<SportTargetBean>
                // Get answers from here on are serialized straight from event.data, without a
                // CommBusinessDataParse wrapper, so their JSON shape is whatever event.data holds.
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_SPORT_TARGET.code -> {

            }

            MessageEventCode.EVENT_CODE_GET_SEDENTARY_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<SedentaryReminderBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_SEDENTARY_REMINDER.code -> {
                // The same 0/-1 reply pattern repeats for every reminder, early warning and
                // weather set below, each under its own setting code.
                val event = messageEvent.data as CommonDataEvent<SedentaryReminderBean>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetSedentaryReminder",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_GET_HEART_RATE_MEASURE_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<HeartRateMeasureReminderBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_HEART_RATE_MEASURE_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<HeartRateMeasureReminderBean>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetHeartRateMeasureReminder",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_GET_HEART_RATE_EARLY_WARNING.code -> {
                val event = messageEvent.data as CommonDataEvent<HeartRateEarlyWarningBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_HEART_RATE_EARLY_WARNING.code -> {
                val event = messageEvent.data as CommonDataEvent<HeartRateEarlyWarningBean>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetHeartRateEarlyWarning",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_GET_BLOOD_OXYGEN_MEASURE_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<BloodOxygenMeasureReminderBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_BLOOD_OXYGEN_MEASURE_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<BloodOxygenMeasureReminderBean>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetBloodOxygenMeasureReminder",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_GET_BLOOD_OXYGEN_EARLY_WARNING.code -> {
                val event = messageEvent.data as CommonDataEvent<BloodOxygenEarlyWarningBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_BLOOD_OXYGEN_EARLY_WARNING.code -> {
                val event = messageEvent.data as CommonDataEvent<BloodOxygenEarlyWarningBean>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetBloodOxygenEarlyWarning",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_GET_PRESSURE_MEASURE_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<PressureMeasureReminderBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_PRESSURE_MEASURE_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<PressureMeasureReminderBean>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetPressureMeasureReminder",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_GET_DRINK_WATER_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<DrinkWaterReminderBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_DRINK_WATER_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<DrinkWaterReminderBean>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetDrinkWaterReminder",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_GET_DEVICE_MAC.code -> {
                val event = messageEvent.data as CommonDataEvent<DeviceMacInfoBean>

            }

            MessageEventCode.EVENT_CODE_GET_WATCH_DATE_INFO.code -> {
                val event = messageEvent.data as CommonDataEvent<DeviceDateInfoBean>
            }

            MessageEventCode.EVENT_CODE_SET_WATCH_DATE_INFO.code -> {
                val event = messageEvent.data as CommonDataEvent<DeviceDateInfoBean>
            }

            MessageEventCode.EVENT_CODE_GET_PERSON_INFO.code -> {
                val event = messageEvent.data as CommonDataEvent<PersonalInfoBean>
            }

            MessageEventCode.EVENT_CODE_SET_PERSON_INFO.code -> {
                val event = messageEvent.data as CommonDataEvent<PersonalInfoBean>
            }

            MessageEventCode.EVENT_CODE_GET_WEARING_METHOD.code -> {
                val event = messageEvent.data as CommonDataEvent<WearingMethodBean>
            }

            MessageEventCode.EVENT_CODE_GET_UNIT_INFO.code -> {
                val event = messageEvent.data as CommonDataEvent<DeviceUnitInfoBean>
            }

            MessageEventCode.EVENT_CODE_GET_VERSION_INFO.code -> {
                val event = messageEvent.data as CommonDataEvent<VersionInfoBean>
            }

            MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_CALL.code -> {
                // The DISTRIBUTE codes carry a CallStateDataEvent or a
                // MessageNotificationDataEvent rather than a CommonDataEvent. Their bean is passed
                // to S7WatchDeviceUtil with this activity as the context.
                val event = messageEvent.data as CallStateDataEvent
                S7WatchDeviceUtil.setNotificationByCall(this, event.bean)

            }

            MessageEventCode.EVENT_CODE_ANSWER_SET_NOTIFICATION_BY_CALL.code -> {
                val event = messageEvent.data as CommonDataEvent<NotificationByCall>
            }

            MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_MESSAGE.code -> {
                val event = messageEvent.data as MessageNotificationDataEvent
                S7WatchDeviceUtil.setNotificationByMessage(this, event.bean)

            }

            MessageEventCode.EVENT_CODE_ANSWER_SET_NOTIFICATION_BY_MESSAGE.code -> {
                val event = messageEvent.data as CommonDataEvent<NotificationByMessage>
            }

            MessageEventCode.EVENT_CODE_GET_MEDICATION_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<AlarmClockParamBean>
                val paseData = event.data!!
                // Unlike the sleep target branch, the whole list is sent, so an empty list still
                // reaches the page as an empty list.
                val list = paseData.data.list
                val dataJson = CommBusinessDataParse<Any>(event.functionCode, list)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_SET_MEDICATION_REMINDER.code -> {
                // This reply also covers deletes, because handleH5ToAppControl sends deletes
                // through setMedicationReminder.
                val event = messageEvent.data as CommonDataEvent<AlarmClockParamBean>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetMedicationReminder",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_GET_BLOOD_PRESSURE_MEASURE_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<BloodPressureMeasureReminderBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_BLOOD_PRESSURE_MEASURE_REMINDER.code -> {

            }

            MessageEventCode.EVENT_CODE_GET_ECG_SINGLE_LEAD_MEASURE_REMINDER.code -> {
                val event = messageEvent.data as CommonDataEvent<EcgSingleLeadMeasureReminderBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
            }

            MessageEventCode.EVENT_CODE_SET_ECG_SINGLE_LEAD_MEASURE_REMINDER.code -> {

            }

            MessageEventCode.EVENT_CODE_SETTING_CHANGE_NOTIFICATION.code -> {
                val event = messageEvent.data as CommonDataEvent<SettingChangeNotificationBean>
            }

            MessageEventCode.EVENT_CODE_SPORT_STATE_CHANGE_NOTIFICATION.code -> {
                val event = messageEvent.data as CommonDataEvent<SportStateChangeNotificationBean>
            }

            MessageEventCode.EVENT_CODE_HEALTH_DATA_CHANGE_NOTIFICATION.code -> {
                val event = messageEvent.data as CommonDataEvent<HealthDataChangeNotificationBean>
            }

            MessageEventCode.EVENT_CODE_SET_WEATHER.code -> {
                val event = messageEvent.data as CommonDataEvent<WeatherInfoBean>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_SetWeather",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_FIND_WATCH.code -> {
                // Start and stop both reply under OperationCode_FindWatch with the same 0/-1 map,
                // so the reply alone does not show which request it answers.
                val event = messageEvent.data as CommonDataEvent<String>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_FindWatch",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_STOP_FIND_WATCH.code -> {
                val event = messageEvent.data as CommonDataEvent<String>
                val dataMap = HashMap<String,Any> ()
                dataMap["code"] = if(event.isSuccess) 0 else -1
                val dataJson = CommBusinessDataParse<Any>("OperationCode_FindWatch",dataMap)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
            }

            MessageEventCode.EVENT_CODE_OTHER_OPERATION_NOTIFICATION.code -> {
                val event = messageEvent.data as CommonDataEvent<OtherOperationNotificationBean>
                // The watch asking to find the phone opens the find-phone screen. When the watch
                // itself ends the search, the page receives FindWatchBean(0) under the find watch
                // code, as if a stop had been asked for. Other operation types are ignored.
                when(event.data!!.data.type){
                    // AppUtils.isAppForeground() is passed to the route as the foreground state at
                    // the moment the watch's request arrives.
                    OtherOperationType.START_FIND_PHONE -> RouteUtil.toWatchFindPhone(AppUtils.isAppForeground())
                    OtherOperationType.STOP_FIND_WATCH -> {
                        val dataJson = CommBusinessDataParse("OperationCode_FindWatch", FindWatchBean(0))
                        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataJson))
                    }
                    else -> {}
                }
            }

            MessageEventCode.EVENT_CODE_DEVICE_PARAMS_INFO.code -> {
                val event = messageEvent.data as CommonDataEvent<DeviceParamsBean>
                // The device parameters fill in sn and imei on the object getDeviceInfo returns.
                // With no control or no device info, they are dropped.
                val deviceInfo = mViewModel.mDeviceControl?.getDeviceInfo()
                deviceInfo?.let {
                    // event.data!! sits inside let, so a missing payload throws only when device
                    // info exists.
                    it.deviceSn = event.data!!.data.sn
                    it.imei = event.data!!.data.imei
                }
            }
        }
    }
}
