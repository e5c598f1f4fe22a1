/*
 * Declares the command set shared by wearables on top of IBaseDeviceControl. It covers personal
 * and unit info, date, weather, and movement and sleep targets. It also covers binding,
 * measurement reminders and early warnings for heart rate, blood oxygen, blood pressure, pressure
 * and ECG, and daily reminders for sitting, water and medication. The rest handles call, message
 * and music notifications, health-record sync and queries, find-phone and find-watch, alarms,
 * device logs and the reconnect count. The bracelet and watch interfaces inherit all of it, and
 * the watch adds dial management.
 */
package com.landanex.device.module.conversiondata.business.device.business.inter;

import org.jetbrains.annotations.NotNull;

public interface IBaseWearDeviceControl extends IBaseDeviceControl {

    /**
     * 设置个人信息
     */
    void setPersonInfo(@NotNull String json);

    /**
     * 获取个人信息
     */
    void getPersonInfo();

    /**
     * 获取单位信息
     */
    void getUnitInfo();

    /**
     * 设置日期信息
     */
    void setDate(@NotNull String json);

    /**
     * 获取日期信息
     */
    void getDateInfo();

    /**
     * 设置天气
     */
    void setWeather(@NotNull String json);

    /**
     * 设置运动目标
     */
    void setMovingTarget(@NotNull String json);

    /**
     * 获取运动目标
     */
    void getMovingTarget();

    /**
     * 设置睡眠目标
     */
    void setSleepTarget(@NotNull String json);

    /**
     * 获取睡眠目标
     */
    void getSleepTarget();

    /**
     * 获取运动目标
     */
    void getSportTarget();

    /**
     * 设置健康数据状态
     */
    void setHealthRecordsState(boolean json);

    /**
     * 获取配对请求信息
     */
    void getBindRequest(@NotNull String json);

    /**
     * 获取绑定状态
     */
    void getBindState(@NotNull String json);

    /**
     * 设置心率测量提示
     */
    void setHeartRateMeasureReminder(@NotNull String json);

    /**
     * 获取心率测量提示
     */
    void getHeartRateMeasureReminder();

    /**
     * 设置血氧监控时间段
     */
    void setBloodOxygenMeasureReminder(@NotNull String json);

    /**
     * 获取血氧监控时间段
     */
    void getBloodOxygenMeasureReminder();

    /**
     * 设置血压监控时间段
     */
    void setBloodPressureMeasureReminder(@NotNull String json);

    /**
     * 获取血压监控时间段
     */
    void getBloodPressureMeasureReminder();

    /**
     * 设置压力测量提示
     */
    void setPressureMeasureReminder(@NotNull String json);

    /**
     * 获取压力测量提示
     */
    void getPressureMeasureReminder();

    /**
     * 设置心电图测量提示
     */
    void setEcgSingleLeadMeasureReminder(@NotNull String json);

    /**
     * 获取心电图测量提示
     */
    void getEcgSingleLeadMeasureReminder();

    /**
     * 获取心率预警
     */
    void getHeartRateEarlyWarning();

    /**
     * 设置心率预警
     */
    void setHeartRateEarlyWarning(@NotNull String json);

    /**
     * 获取血压预警
     */
    void getBloodPressureEarlyWarning();

    /**
     * 设置血压预警
     */
    void setBloodPressureEarlyWarning(@NotNull String json);

    /**
     * 获取血氧预警
     */
    void getBloodOxygenEarlyWarning();

    /**
     * 设置血氧预警
     */
    void setBloodOxygenEarlyWarning(@NotNull String json);

    /**
     * 获取久坐提醒
     */
    void getSedentaryReminder();

    /**
     * 设置久坐提醒
     */
    void setSedentaryReminder(@NotNull String json);

    /**
     * 获取喝水提醒
     */
    void getDrinkWaterReminder();

    /**
     * 设置喝水提醒
     */
    void setDrinkWaterReminder(@NotNull String json);

    /**
     * 获取服药提醒
     */
    void getMedicationReminder();

    /**
     * 设置服药提醒
     */
    void setMedicationReminder(@NotNull String json);

    /**
     * 设置来电通知
     */
    void setNotificationByCall(@NotNull String json);

    /**
     * 设置短信通知
     */
    void setNotificationByMessage(@NotNull String json);

    /**
     * 设置音乐通知
     */
    void setNotificationByMusic(@NotNull String json);

    /**
     * 翻腕亮屏
     */
    void setFlipTheWristBrightScreen();

    /**
     * 同步健康数据
     */
    void syncHealthRecords();

    /**
     * 获取健康运动数据
     */
    void getMovingHealthRecords(@NotNull String json);

    /**
     * 获取健康睡眠数据
     */
    void getSleepHealthRecords(@NotNull String json);

    /**
     * 获取血氧数据
     */
    void getBloodOxygenHealthRecords(@NotNull String json);

    /**
     * 获取压力数据
     */
    void getPressureHealthRecords(@NotNull String json);

    /**
     * 获取心率数据
     */
    void getHeartRateHealthRecords(@NotNull String json);

    /**
     * 获取运动数据
     */
    void getActionHealthRecords(@NotNull String json);

    /**
     * 停止查找手机
     */
    void stopFindPhone();

    /**
     * 停止查找手环
     */
    void stopFindWatch();

    /**
     * 获取佩戴方式
     */
    void getWearingMethod();

    /**
     * 获取设备日志
     */
    void getDeviceLog(@NotNull String json);

    /**
     * 设置闹钟
     */
    void setAlarmClock();

    /**
     * 移除闹钟
     */
    void removeAlarmClock();

    /**
     * 查找手环
     */
    void findWatch();

    /**
     * 清理所有定时闹钟
     */
    void clearAllAlarmClock();

    /**
     * 清理所有久坐提醒
     */
    void clearAllSedentaryReminder();

    /**
     * 设置断联后的重连次数
     */
    void setReConnectCount(int reConnectCount);
}
