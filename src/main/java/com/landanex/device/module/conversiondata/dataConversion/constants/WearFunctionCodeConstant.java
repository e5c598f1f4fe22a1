/*
 * Defines string operation codes in four nested interfaces: delete, get, notification and set.
 * Every code is the prefix OPERATION_CODE_FLAG followed by a CamelCase action name. Each interface
 * repeats all of its codes in a nested Companion class, whose single instance is reachable through
 * the interface's Companion_2 field. Callers can read a code as Interface.NAME or as
 * Interface.Companion.NAME, and both give equal strings, so the two copies must be changed
 * together. The outer class holds nothing but constants and its own singleton.
 */
package com.landanex.device.module.conversiondata.dataConversion.constants;

import org.jetbrains.annotations.NotNull;

public final class WearFunctionCodeConstant {
    /**
     * Every code in the nested interfaces starts with this prefix. For example, concatenating it
     * with "GetDateInfo" gives a string equal to GetWearDevice.GET_DATE_INFO. Changing the prefix
     * here does not change any of the literals below.
     */
    @NotNull
    public static final String OPERATION_CODE_FLAG = "OperationCode_";
    /**
     * Created once when the class is initialised. Since the constructor is private, this is the
     * only instance, and it carries no fields of its own.
     */
    @NotNull
    public static final WearFunctionCodeConstant INSTANCE = new WearFunctionCodeConstant();

    /**
     * Private so that no code outside this class can create further instances beside INSTANCE.
     */
    private WearFunctionCodeConstant() {
    }

    /**
     * Codes for removing items from the device. Interface fields are implicitly public static
     * final, and these String literals are compile-time constants, so Java inlines them into
     * calling classes. After changing a value, those callers must be recompiled to see it.
     */
    public interface DeleteWearDevice {
        @NotNull
        public static final String DELETE_DIAL = "OperationCode_DeleteDial";
        @NotNull
        public static final String DELETE_MEDICATION_REMINDER = "OperationCode_DeleteMedicationReminder";
        /**
         * Unlike the String codes, this field is not a compile-time constant. Reading it
         * initialises the interface, which in turn initialises Companion and yields the one object
         * held in Companion.$$INSTANCE.
         */
        @NotNull
        public static final Companion Companion_2 = Companion.$$INSTANCE;

        /**
         * Repeats the two delete codes with identical literals. Java interns equal string
         * literals, so DeleteWearDevice.DELETE_DIAL and Companion.DELETE_DIAL are the same String
         * object, and == as well as equals() hold between them.
         */
        public static final class Companion {
            @NotNull
            public static final String DELETE_DIAL = "OperationCode_DeleteDial";
            @NotNull
            public static final String DELETE_MEDICATION_REMINDER = "OperationCode_DeleteMedicationReminder";
            /**
             * Package-private, so code outside this package reaches the instance only through the
             * interface's Companion_2 field.
             */
            static final  Companion $$INSTANCE = new Companion();

            /**
             * Private constructor, so $$INSTANCE stays the only Companion object.
             */
            private Companion() {
            }
        }
    }

    /**
     * Codes for reading data or settings from the device. Most names follow the pattern GET_X with
     * value prefix plus "GetX", but several values differ from their constant names, as noted
     * below. Code that compares or builds codes must go by the string value, not the name.
     */
    public interface GetWearDevice {
        @NotNull
        public static final String GET_ACTION_HEALTH_RECORDS = "OperationCode_GetActionHealthRecords";
        @NotNull
        public static final String GET_BIND_REQUEST = "OperationCode_GetBindRequest";
        @NotNull
        public static final String GET_BIND_STATE = "OperationCode_GetBindState";
        @NotNull
        public static final String GET_BLOOD_OXYGEN_EARLY_WARNING = "OperationCode_GetBloodOxygenEarlyWarning";
        @NotNull
        public static final String GET_BLOOD_OXYGEN_HEALTH_RECORDS = "OperationCode_GetBloodOxygenHealthRecords";
        /**
         * The value contains "MeasureReminder" while the name ends in REMINDER only. It matches
         * the wording of SET_BLOOD_OXYGEN_MEASURE_REMINDER in SetWearDevice apart from Get/Set.
         */
        @NotNull
        public static final String GET_BLOOD_OXYGEN_REMINDER = "OperationCode_GetBloodOxygenMeasureReminder";
        @NotNull
        public static final String GET_BLOOD_PRESSURE_EARLY_WARNING = "OperationCode_GetBloodPressureEarlyWarning";
        @NotNull
        public static final String GET_BLOOD_PRESSURE_MEASURE_REMINDER = "OperationCode_GetBloodPressureMeasureReminder";
        @NotNull
        public static final String GET_DATE_INFO = "OperationCode_GetDateInfo";
        /**
         * The value is "OperationCode_GetDials", without the word "Device" that the constant name
         * contains.
         */
        @NotNull
        public static final String GET_DEVICE_DIALS = "OperationCode_GetDials";
        @NotNull
        public static final String GET_DEVICE_LOG = "OperationCode_GetDeviceLog";
        @NotNull
        public static final String GET_DRINK_WATER_REMINDER = "OperationCode_GetDrinkWaterReminder";
        @NotNull
        public static final String GET_ECG_SINGLE_LEAD_MEASURE_REMINDER = "OperationCode_GetEcgSingleLeadMeasureReminder";
        @NotNull
        public static final String GET_HEART_RATE_EARLY_WARNING = "OperationCode_GetHeartRateEarlyWarning";
        @NotNull
        public static final String GET_HEART_RATE_HEALTH_RECORDS = "OperationCode_GetHeartRateHealthRecords";
        @NotNull
        public static final String GET_HEART_RATE_MEASURE_REMINDER = "OperationCode_GetHeartRateMeasureReminder";
        @NotNull
        public static final String GET_MEDICATION_REMINDER = "OperationCode_GetMedicationReminder";
        @NotNull
        public static final String GET_MOVING_HEALTH_RECORDS = "OperationCode_GetMovingHealthRecords";
        /**
         * Each notification switch read here (main, other, SKG, SMS, telephone, WeChat) has a
         * matching setter code in SetWearDevice whose value differs only by "Set" in place of
         * "Get".
         */
        @NotNull
        public static final String GET_NOTIFICATION_MAIN_SWITCH = "OperationCode_GetNotificationMainSwitch";
        @NotNull
        public static final String GET_NOTIFICATION_OTHER_SWITCH = "OperationCode_GetNotificationOtherSwitch";
        @NotNull
        public static final String GET_NOTIFICATION_SKG_SWITCH = "OperationCode_GetNotificationSKGSwitch";
        @NotNull
        public static final String GET_NOTIFICATION_SMS_SWITCH = "OperationCode_GetNotificationSmsSwitch";
        @NotNull
        public static final String GET_NOTIFICATION_TELEPHONE_SWITCH = "OperationCode_GetNotificationTelephoneSwitch";
        @NotNull
        public static final String GET_NOTIFICATION_WECHAT_SWITCH = "OperationCode_GetNotificationWeChatSwitch";
        @NotNull
        public static final String GET_PERSON_INFO = "OperationCode_GetPersonInfo";
        @NotNull
        public static final String GET_PRESSURE_HEALTH_RECORDS = "OperationCode_GetPressureHealthRecords";
        @NotNull
        public static final String GET_PRESSURE_MEASURE_REMINDER = "OperationCode_GetPressureMeasureReminder";
        @NotNull
        public static final String GET_SEDENTARY_REMINDER = "OperationCode_GetSedentaryReminder";
        @NotNull
        public static final String GET_SLEEP_HEALTH_RECORDS = "OperationCode_GetSleepHealthRecords";
        @NotNull
        public static final String GET_SLEEP_TARGET = "OperationCode_GetSleepTarget";
        /**
         * The value uses "Moving" rather than "Sport". It pairs with
         * SetWearDevice.SET_MOVING_TARGET, not with any constant named SPORT.
         */
        @NotNull
        public static final String GET_SPORT_TARGET = "OperationCode_GetMovingTarget";
        @NotNull
        public static final String GET_UNIT_INFO = "OperationCode_GetUnitInfo";
        @NotNull
        public static final String GET_VERSION_INFO = "OperationCode_GetVersionInfo";
        @NotNull
        public static final String GET_WEARING_METHOD = "OperationCode_GetWearingMethod";
        /**
         * This code is grouped with the get codes although its value starts with "Install" rather
         * than "Get". Any logic that classifies codes by interface will treat it as a get code.
         */
        @NotNull
        public static final String INSTALL_DIAL = "OperationCode_InstallDial";
        /**
         * Reading this field initialises GetWearDevice and returns the single Companion instance
         * below. Plain code constants can be read without it.
         */
        @NotNull
        public static final Companion Companion_2 = Companion.$$INSTANCE;

        /**
         * Repeats every GetWearDevice code with an identical literal, including the values that
         * differ from their names. Adding a code to the interface without adding it here leaves
         * Companion.NAME unavailable for that code.
         */
        public static final class Companion {
            @NotNull
            public static final String GET_ACTION_HEALTH_RECORDS = "OperationCode_GetActionHealthRecords";
            @NotNull
            public static final String GET_BIND_REQUEST = "OperationCode_GetBindRequest";
            @NotNull
            public static final String GET_BIND_STATE = "OperationCode_GetBindState";
            @NotNull
            public static final String GET_BLOOD_OXYGEN_EARLY_WARNING = "OperationCode_GetBloodOxygenEarlyWarning";
            @NotNull
            public static final String GET_BLOOD_OXYGEN_HEALTH_RECORDS = "OperationCode_GetBloodOxygenHealthRecords";
            @NotNull
            public static final String GET_BLOOD_OXYGEN_REMINDER = "OperationCode_GetBloodOxygenMeasureReminder";
            @NotNull
            public static final String GET_BLOOD_PRESSURE_EARLY_WARNING = "OperationCode_GetBloodPressureEarlyWarning";
            @NotNull
            public static final String GET_BLOOD_PRESSURE_MEASURE_REMINDER = "OperationCode_GetBloodPressureMeasureReminder";
            @NotNull
            public static final String GET_DATE_INFO = "OperationCode_GetDateInfo";
            /**
             * Holds the same "OperationCode_GetDials" value as the interface field, so both access
             * paths agree.
             */
            @NotNull
            public static final String GET_DEVICE_DIALS = "OperationCode_GetDials";
            @NotNull
            public static final String GET_DEVICE_LOG = "OperationCode_GetDeviceLog";
            @NotNull
            public static final String GET_DRINK_WATER_REMINDER = "OperationCode_GetDrinkWaterReminder";
            @NotNull
            public static final String GET_ECG_SINGLE_LEAD_MEASURE_REMINDER = "OperationCode_GetEcgSingleLeadMeasureReminder";
            @NotNull
            public static final String GET_HEART_RATE_EARLY_WARNING = "OperationCode_GetHeartRateEarlyWarning";
            @NotNull
            public static final String GET_HEART_RATE_HEALTH_RECORDS = "OperationCode_GetHeartRateHealthRecords";
            @NotNull
            public static final String GET_HEART_RATE_MEASURE_REMINDER = "OperationCode_GetHeartRateMeasureReminder";
            @NotNull
            public static final String GET_MEDICATION_REMINDER = "OperationCode_GetMedicationReminder";
            @NotNull
            public static final String GET_MOVING_HEALTH_RECORDS = "OperationCode_GetMovingHealthRecords";
            @NotNull
            public static final String GET_NOTIFICATION_MAIN_SWITCH = "OperationCode_GetNotificationMainSwitch";
            @NotNull
            public static final String GET_NOTIFICATION_OTHER_SWITCH = "OperationCode_GetNotificationOtherSwitch";
            @NotNull
            public static final String GET_NOTIFICATION_SKG_SWITCH = "OperationCode_GetNotificationSKGSwitch";
            @NotNull
            public static final String GET_NOTIFICATION_SMS_SWITCH = "OperationCode_GetNotificationSmsSwitch";
            @NotNull
            public static final String GET_NOTIFICATION_TELEPHONE_SWITCH = "OperationCode_GetNotificationTelephoneSwitch";
            @NotNull
            public static final String GET_NOTIFICATION_WECHAT_SWITCH = "OperationCode_GetNotificationWeChatSwitch";
            @NotNull
            public static final String GET_PERSON_INFO = "OperationCode_GetPersonInfo";
            @NotNull
            public static final String GET_PRESSURE_HEALTH_RECORDS = "OperationCode_GetPressureHealthRecords";
            @NotNull
            public static final String GET_PRESSURE_MEASURE_REMINDER = "OperationCode_GetPressureMeasureReminder";
            @NotNull
            public static final String GET_SEDENTARY_REMINDER = "OperationCode_GetSedentaryReminder";
            @NotNull
            public static final String GET_SLEEP_HEALTH_RECORDS = "OperationCode_GetSleepHealthRecords";
            @NotNull
            public static final String GET_SLEEP_TARGET = "OperationCode_GetSleepTarget";
            @NotNull
            public static final String GET_SPORT_TARGET = "OperationCode_GetMovingTarget";
            @NotNull
            public static final String GET_UNIT_INFO = "OperationCode_GetUnitInfo";
            @NotNull
            public static final String GET_VERSION_INFO = "OperationCode_GetVersionInfo";
            @NotNull
            public static final String GET_WEARING_METHOD = "OperationCode_GetWearingMethod";
            /**
             * Mirrors the interface's INSTALL_DIAL, which is also kept in the get group.
             */
            @NotNull
            public static final String INSTALL_DIAL = "OperationCode_InstallDial";
            /**
             * Created when Companion is initialised. The private constructor below ensures no
             * other instance exists.
             */
            static final Companion $$INSTANCE = new Companion();

            private Companion() {
            }
        }
    }

    /**
     * Codes for events reported from the device side. Their values all end in "Notification", and
     * none of them shares a value with a get or set code in this file.
     */
    public interface NotificationWearDevice {
        @NotNull
        public static final String CAMERA_OPERATION_NOTIFICATION = "OperationCode_CameraOperationNotification";
        /**
         * Its value ends in "HealthDataChangeNotification". A code-keyed lookup that expects
         * "SettingChangeNotification" or "SportStateChangeNotification" will not match it.
         */
        @NotNull
        public static final String HEALTH_DATA_CHANGE_NOTIFICATION = "OperationCode_HealthDataChangeNotification";
        @NotNull
        public static final String MUSIC_OPERATION_NOTIFICATION = "OperationCode_MusicOperationNotification";
        @NotNull
        public static final String OTHER_OPERATION_NOTIFICATION = "OperationCode_OtherOperationNotification";
        @NotNull
        public static final String SETTING_CHANGE_NOTIFICATION = "OperationCode_SettingChangeNotification";
        @NotNull
        public static final String SPORT_STATE_CHANGE_NOTIFICATION = "OperationCode_SportStateChangeNotification";
        @NotNull
        public static final String TELEPHONE_OPERATION_NOTIFICATION = "OperationCode_TelephoneOperationNotification";
        /**
         * Gives access to the Companion copy of these seven codes. Reading it initialises the
         * interface.
         */
        @NotNull
        public static final Companion Companion_2 = Companion.$$INSTANCE;

        /**
         * Repeats all seven notification codes with identical, interned literals.
         */
        public static final class Companion {
            @NotNull
            public static final String CAMERA_OPERATION_NOTIFICATION = "OperationCode_CameraOperationNotification";
            @NotNull
            public static final String HEALTH_DATA_CHANGE_NOTIFICATION = "OperationCode_HealthDataChangeNotification";
            @NotNull
            public static final String MUSIC_OPERATION_NOTIFICATION = "OperationCode_MusicOperationNotification";
            @NotNull
            public static final String OTHER_OPERATION_NOTIFICATION = "OperationCode_OtherOperationNotification";
            @NotNull
            public static final String SETTING_CHANGE_NOTIFICATION = "OperationCode_SettingChangeNotification";
            @NotNull
            public static final String SPORT_STATE_CHANGE_NOTIFICATION = "OperationCode_SportStateChangeNotification";
            @NotNull
            public static final String TELEPHONE_OPERATION_NOTIFICATION = "OperationCode_TelephoneOperationNotification";
            /**
             * The only Companion instance for this interface, reached from outside the package
             * through Companion_2.
             */
            static final Companion $$INSTANCE = new Companion();

            private Companion() {
            }
        }
    }

    /**
     * Codes for changing device settings or triggering actions on it. Most setters pair with a
     * getter in GetWearDevice by swapping "Set" for "Get", but not all do. SET_DATE pairs with
     * GET_DATE_INFO, whose value ends in "DateInfo" rather than "Date".
     */
    public interface SetWearDevice {
        /**
         * Starts a search, and is ended by STOP_FIND_WATCH. Both values lack the "Set" word used
         * by the other codes in this group.
         */
        @NotNull
        public static final String FIND_WATCH = "OperationCode_FindWatch";
        @NotNull
        public static final String SET_BLOOD_OXYGEN_EARLY_WARNING = "OperationCode_SetBloodOxygenEarlyWarning";
        @NotNull
        public static final String SET_BLOOD_OXYGEN_MEASURE_REMINDER = "OperationCode_SetBloodOxygenMeasureReminder";
        @NotNull
        public static final String SET_BLOOD_PRESSURE_EARLY_WARNING = "OperationCode_SetBloodPressureEarlyWarning";
        @NotNull
        public static final String SET_BLOOD_PRESSURE_MEASURE_REMINDER = "OperationCode_SetBloodPressureMeasureReminder";
        @NotNull
        public static final String SET_DATE = "OperationCode_SetDate";
        /**
         * Value ends in "SetDial", while GetWearDevice lists dials under "GetDials" and
         * DeleteWearDevice uses "DeleteDial".
         */
        @NotNull
        public static final String SET_DIAL = "OperationCode_SetDial";
        @NotNull
        public static final String SET_DRINK_WATER_REMINDER = "OperationCode_SetDrinkWaterReminder";
        @NotNull
        public static final String SET_ECG_SINGLE_LEAD_MEASURE_REMINDER = "OperationCode_SetEcgSingleLeadMeasureReminder";
        @NotNull
        public static final String SET_HEART_RATE_EARLY_WARNING = "OperationCode_SetHeartRateEarlyWarning";
        @NotNull
        public static final String SET_HEART_RATE_MEASURE_REMINDER = "OperationCode_SetHeartRateMeasureReminder";
        @NotNull
        public static final String SET_MEDICATION_REMINDER = "OperationCode_SetMedicationReminder";
        @NotNull
        public static final String SET_MOVING_TARGET = "OperationCode_SetMovingTarget";
        /**
         * This code and SET_NOTIFICATION_BY_MESSAGE have no "GetNotificationBy..." counterpart in
         * GetWearDevice.
         */
        @NotNull
        public static final String SET_NOTIFICATION_BY_CALL = "OperationCode_SetNotificationByCall";
        @NotNull
        public static final String SET_NOTIFICATION_BY_MESSAGE = "OperationCode_SetNotificationByMessage";
        @NotNull
        public static final String SET_NOTIFICATION_MAIN_SWITCH = "OperationCode_SetNotificationMainSwitch";
        /**
         * The value is "SetNotificationByMusic", not a string containing "MusicInfo" as the name
         * suggests. It follows the same "By" form as the call and message codes above.
         */
        @NotNull
        public static final String SET_NOTIFICATION_MUSIC_INFO = "OperationCode_SetNotificationByMusic";
        @NotNull
        public static final String SET_NOTIFICATION_OTHER_SWITCH = "OperationCode_SetNotificationOtherSwitch";
        @NotNull
        public static final String SET_NOTIFICATION_SKG_SWITCH = "OperationCode_SetNotificationSKGSwitch";
        @NotNull
        public static final String SET_NOTIFICATION_SMS_SWITCH = "OperationCode_SetNotificationSmsSwitch";
        @NotNull
        public static final String SET_NOTIFICATION_TELEPHONE_SWITCH = "OperationCode_SetNotificationTelephoneSwitch";
        @NotNull
        public static final String SET_NOTIFICATION_WECHAT_SWITCH = "OperationCode_SetNotificationWeChatSwitch";
        @NotNull
        public static final String SET_PERSON_INFO = "OperationCode_SetPersonInfo";
        @NotNull
        public static final String SET_PRESSURE_MEASURE_REMINDER = "OperationCode_SetPressureMeasureReminder";
        @NotNull
        public static final String SET_SEDENTARY_REMINDER = "OperationCode_SetSedentaryReminder";
        @NotNull
        public static final String SET_SLEEP_TARGET = "OperationCode_SetSleepTarget";
        /**
         * No code in GetWearDevice has a value containing "DialOrder", so this setter has no
         * matching reader among these constants.
         */
        @NotNull
        public static final String SET_WATCH_DIAL_ORDER = "OperationCode_SetWatchDialOrder";
        @NotNull
        public static final String SET_WEATHER = "OperationCode_SetWeather";
        /**
         * Among these constants, "FindPhone" occurs only in this stop code. There is no code that
         * starts a phone search.
         */
        @NotNull
        public static final String STOP_FIND_PHONE = "OperationCode_StopFindPhone";
        @NotNull
        public static final String STOP_FIND_WATCH = "OperationCode_StopFindWatch";
        /**
         * Reading this field initialises SetWearDevice and returns its single Companion instance.
         */
        @NotNull
        public static final Companion Companion_2 = Companion.$$INSTANCE;

        /**
         * Repeats every SetWearDevice code with an identical literal. Both copies must be edited
         * together, or the two access paths will give different codes.
         */
        public static final class Companion {
            @NotNull
            public static final String FIND_WATCH = "OperationCode_FindWatch";
            @NotNull
            public static final String SET_BLOOD_OXYGEN_EARLY_WARNING = "OperationCode_SetBloodOxygenEarlyWarning";
            @NotNull
            public static final String SET_BLOOD_OXYGEN_MEASURE_REMINDER = "OperationCode_SetBloodOxygenMeasureReminder";
            @NotNull
            public static final String SET_BLOOD_PRESSURE_EARLY_WARNING = "OperationCode_SetBloodPressureEarlyWarning";
            @NotNull
            public static final String SET_BLOOD_PRESSURE_MEASURE_REMINDER = "OperationCode_SetBloodPressureMeasureReminder";
            @NotNull
            public static final String SET_DATE = "OperationCode_SetDate";
            @NotNull
            public static final String SET_DIAL = "OperationCode_SetDial";
            @NotNull
            public static final String SET_DRINK_WATER_REMINDER = "OperationCode_SetDrinkWaterReminder";
            @NotNull
            public static final String SET_ECG_SINGLE_LEAD_MEASURE_REMINDER = "OperationCode_SetEcgSingleLeadMeasureReminder";
            @NotNull
            public static final String SET_HEART_RATE_EARLY_WARNING = "OperationCode_SetHeartRateEarlyWarning";
            @NotNull
            public static final String SET_HEART_RATE_MEASURE_REMINDER = "OperationCode_SetHeartRateMeasureReminder";
            @NotNull
            public static final String SET_MEDICATION_REMINDER = "OperationCode_SetMedicationReminder";
            @NotNull
            public static final String SET_MOVING_TARGET = "OperationCode_SetMovingTarget";
            @NotNull
            public static final String SET_NOTIFICATION_BY_CALL = "OperationCode_SetNotificationByCall";
            @NotNull
            public static final String SET_NOTIFICATION_BY_MESSAGE = "OperationCode_SetNotificationByMessage";
            @NotNull
            public static final String SET_NOTIFICATION_MAIN_SWITCH = "OperationCode_SetNotificationMainSwitch";
            /**
             * Keeps the "SetNotificationByMusic" value of the interface field it mirrors.
             */
            @NotNull
            public static final String SET_NOTIFICATION_MUSIC_INFO = "OperationCode_SetNotificationByMusic";
            @NotNull
            public static final String SET_NOTIFICATION_OTHER_SWITCH = "OperationCode_SetNotificationOtherSwitch";
            @NotNull
            public static final String SET_NOTIFICATION_SKG_SWITCH = "OperationCode_SetNotificationSKGSwitch";
            @NotNull
            public static final String SET_NOTIFICATION_SMS_SWITCH = "OperationCode_SetNotificationSmsSwitch";
            @NotNull
            public static final String SET_NOTIFICATION_TELEPHONE_SWITCH = "OperationCode_SetNotificationTelephoneSwitch";
            @NotNull
            public static final String SET_NOTIFICATION_WECHAT_SWITCH = "OperationCode_SetNotificationWeChatSwitch";
            @NotNull
            public static final String SET_PERSON_INFO = "OperationCode_SetPersonInfo";
            @NotNull
            public static final String SET_PRESSURE_MEASURE_REMINDER = "OperationCode_SetPressureMeasureReminder";
            @NotNull
            public static final String SET_SEDENTARY_REMINDER = "OperationCode_SetSedentaryReminder";
            @NotNull
            public static final String SET_SLEEP_TARGET = "OperationCode_SetSleepTarget";
            @NotNull
            public static final String SET_WATCH_DIAL_ORDER = "OperationCode_SetWatchDialOrder";
            @NotNull
            public static final String SET_WEATHER = "OperationCode_SetWeather";
            @NotNull
            public static final String STOP_FIND_PHONE = "OperationCode_StopFindPhone";
            @NotNull
            public static final String STOP_FIND_WATCH = "OperationCode_StopFindWatch";
            /**
             * Built when Companion is initialised, and is the object returned by
             * SetWearDevice.Companion_2.
             */
            static final Companion $$INSTANCE = new Companion();

            /**
             * Private, so no code can create a second Companion beside $$INSTANCE.
             */
            private Companion() {
            }
        }
    }
}
