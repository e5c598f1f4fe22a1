/*
 * Declares the parse handlers that a wear-device implementation must supply on top of
 * IBaseBasicDataParse, one per device function: reminders, early warnings, targets, health
 * records, notifications, binding, weather and find operations. Every method has the same
 * seven-argument shape: the device and function identifiers, a success flag with an int code and a
 * non-null message, and two nullable payload strings. Nothing is returned, so an implementation
 * must pass any parsed result on through its own state or callbacks. The interface fixes no order
 * in which the methods are called.
 */
package com.landanex.device.module.conversiondata.business.device.parser.inter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBaseWearDataParse extends IBaseBasicDataParse {
    /**
     * Handles the outcome of a device log request. data and extraData are marked nullable, so an
     * implementation must null-check both before parsing them; this holds for every method
     * declared here.
     */
    void getDeviceLog(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * setDate and getDateInfo form the write and read pair for the device date. Their signatures
     * are identical, so only the method chosen tells them apart; the functionId argument is also
     * passed and can be compared by an implementation.
     */
    void setDate(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getDateInfo(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * Declared with exactly the same parameters as the request handlers, so the signature alone
     * does not distinguish a pushed notification from a reply; the method name is the only marker.
     */
    void healthDataChangeNotification(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * The get/set measure reminder pairs from here through setEcgSingleLeadMeasureReminder cover
     * heart rate, blood oxygen, blood pressure, pressure and single-lead ECG. Each of these five
     * metrics has exactly one getter and one setter.
     */
    void getHeartRateMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setHeartRateMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getBloodOxygenMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setBloodOxygenMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getBloodPressureMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setBloodPressureMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getPressureMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setPressureMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getEcgSingleLeadMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setEcgSingleLeadMeasureReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * Drink water, sedentary and medication reminders follow the same get/set pairing as the
     * measure reminders but are not tied to a measured metric.
     */
    void getDrinkWaterReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setDrinkWaterReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getSedentaryReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setSedentaryReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getMedicationReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setMedicationReminder(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * Early warning pairs exist only for heart rate, blood oxygen and blood pressure, not for
     * pressure or ECG. Adding a metric means declaring both a getter and a setter here, and every
     * implementer of this interface must then implement both.
     */
    void getHeartRateEarlyWarning(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setHeartRateEarlyWarning(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getBloodOxygenEarlyWarning(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setBloodOxygenEarlyWarning(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getBloodPressureEarlyWarning(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setBloodPressureEarlyWarning(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * Sleep and moving targets are the last get/set pairs. After them, several functions have only
     * a getter or only a setter.
     */
    void getSleepTarget(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setSleepTarget(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getMovingTarget(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setMovingTarget(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * getWearingMethod and getUnitInfo have no matching setter in this interface.
     */
    void getWearingMethod(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getUnitInfo(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * Person info is the only function after the targets that is both read and written through a
     * get/set pair.
     */
    void getPersonInfo(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setPersonInfo(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * The health record handlers are read-only. Heart rate, blood oxygen, pressure, sleep and
     * moving records have getters only, there is no blood pressure or ECG record getter, and
     * action records are declared separately further down.
     */
    void getHeartRateHealthRecords(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getBloodOxygenHealthRecords(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getPressureHealthRecords(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getSleepHealthRecords(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getMovingHealthRecords(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * setNotificationByMessage, setNotificationByCall and setNotificationByMusic are declared
     * apart from each other, with the bind and notification handlers in between, and none of them
     * has a getter.
     */
    void setNotificationByMessage(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * Bind request and bind state are both read-only here; this interface declares no set or
     * unbind handler.
     */
    void getBindRequest(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void getBindState(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * Action records use the same signature as the other record getters, although they are
     * declared after the bind handlers rather than with the other records.
     */
    void getActionHealthRecords(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * settingChangeNotification, sportStateChangeNotification and the later music, telephone and
     * other operation notifications have no paired get or set method.
     */
    void settingChangeNotification(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void sportStateChangeNotification(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setNotificationByCall(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void setNotificationByMusic(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * Music and telephone operations each have their own notification handler.
     * otherOperationNotification is the remaining operation handler in this interface, while
     * camera operations are declared in the watch sub-interface.
     */
    void musicOperationNotification(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void telephoneOperationNotification(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void otherOperationNotification(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * setWeather is write-only, and this interface declares no weather getter.
     */
    void setWeather(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    /**
     * stopFindPhone has no matching start handler here, whereas the watch side has both findWatch
     * and stopFindWatch.
     */
    void stopFindPhone(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void findWatch(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);

    void stopFindWatch(@NotNull String deviceId, @NotNull String functionId, boolean isSuccess, int code, @NotNull String message, @Nullable String data, @Nullable String extraData);
}
