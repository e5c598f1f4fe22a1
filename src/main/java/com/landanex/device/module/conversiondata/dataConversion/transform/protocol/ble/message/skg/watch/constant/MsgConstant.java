package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant;

import org.jetbrains.annotations.NotNull;

/**
 * All members are compile-time byte constants, so callers inline the values; changing one needs
 * those callers rebuilt. A packet is identified by its command number together with its key.
 */
public final class MsgConstant {

    /**
     * INSTANCE holds no state; every constant is static and can be read without it.
     */
    @NotNull
    public static final MsgConstant INSTANCE = new MsgConstant();

    private MsgConstant() {
    }

    /**
     * Java bytes are signed, so -69 is the byte 0xBB (187 unsigned). Compare raw bytes directly,
     * or mask an int with 0xFF before comparing.
     */
    public static final byte MSG_HEAD_START = -69;  //包头

    /**
     * Command numbers (1 to 7, and 15) are all distinct. Key numbers repeat across commands and
     * only mean something together with their command. For example, key 1 is a bind request under
     * command 1 but date and time under command 3.
     */
    public static final byte MSG_BAND_COMMAND_CMD = 1;  //需响应命令 词条
    public static final byte MSG_BIND_REQUEST_COMMAND_KEY = 1;  //请求绑定设备 Key
    public static final byte MSG_BAND_DEVICE_COMMAND_KEY = 2;  //绑定设备 Key
    public static final byte MSG_UNBIND_DEVICE_COMMAND_KEY = 3;  //解绑设备 Key
    public static final byte MSG_CANCEL_BIND_DEVICE_COMMAND_KEY = 4;  //取消绑定设备 Key


    public static final byte MSG_PUSH_NOTIFY_CMD = 5;  //推送信息 词条
    public static final byte MSG_PUSH_NOTIFY_PHONE_INFO_KEY = 1;  //推送手机信息 Key
    public static final byte MSG_PUSH_NOTIFY_SETTING_INFO_KEY = 2;  //推送手机系统设置信息 Key
    public static final byte MSG_PUSH_NOTIFY_SPORT_INFO_KEY = 3;  //推送手机运动信息 Key
    public static final byte MSG_PUSH_NOTIFY_MUSIC_OPERATION_KEY = 4;  //推送手机音乐操作信息 Key
    public static final byte MSG_PUSH_NOTIFY_CAMERA_INFO_KEY = 5;  //推送手机拍照信息 Key
    public static final byte MSG_PUSH_NOTIFY_HEALTH_INFO_KEY = 6;  //推送手机健康信息 Key
    public static final byte MSG_PUSH_NOTIFY_OTHER_INFO_KEY = 7;  //推送手机其他信息 Key



    public static final byte MSG_SYNC_HEALTH_DATA_CMD = 6;  //同步健康数据信息 词条
    public static final byte MSG_QUERY_HEALTH_DATA_INFO_KEY = 1;  //同步健康数据 Key  全量还是增量 词条
    public static final byte MSG_STOP_SYNC_HEALTH_DATA_INFO_KEY = 2;  //停止同步健康数据 Key  全量还是增量 词条
    public static final byte MSG_SYNC_HEALTH_DATA_KEY = 3;  //同步健康数据 Key


    /**
     * The command value is 4, which sits between get and set parameters numerically even though it
     * is declared after sync.
     */
    public static final byte MSG_SET_NOTIFY_CMD = 4;  //设置通知信息 词条
    public static final byte MSG_SET_NOTIFY_PHONE_INFO_KEY = 1;  //设置手机通话功能 Key
    public static final byte MSG_SET_NOTIFY_APP_MSG_KEY = 2;  //设置APP消息通知功能 Key
    public static final byte MSG_SET_NOTIFY_WEATHER_INFO_KEY = 3;  //设置推送天气功能 Key
    public static final byte MSG_SET_NOTIFY_MUSIC_INFO_KEY = 4;  //设置音乐操作功能 Key

    /**
     * Set keys reuse the numbers of the matching get keys for the same setting. For example, 10 is
     * heart-rate detection and 19 is the sleep target in both groups.
     */
    public static final byte MSG_SET_PARAM_CMD = 3;  //设置设备参数 词条
    public static final byte MSG_SET_PARAM_DATE_TIME_KEY = 1;  //设置日期、时间 Key
    public static final byte MSG_SET_PARAM_ALARM_CLOCK_KEY = 2;  //设置闹钟载荷 Key
    public static final byte MSG_SET_PARAM_SPORT_TARGET_KEY = 3;  //设置运动目标 Key
    public static final byte MSG_SET_PARAM_PERSONAL_INFO_KEY = 4;  //设置个人信息 Key
    public static final byte MSG_SET_PARAM_WEARING_METHOD_KEY = 5;  //设置佩戴方式 Key
    public static final byte MSG_SET_PARAM_UNIT_KEY = 6;  //设置度量衡单位 Key
    public static final byte MSG_SET_PARAM_ALARM_SEDENTARY_KEY = 7;  //设置久坐提醒 Key
    public static final byte MSG_SET_PARAM_ALARM_DRINK_WATER_KEY = 8;  //设置喝水提醒 Key
    public static final byte MSG_SET_PARAM_NOT_DISTURB_MODE_KEY = 9;  //设置勿扰模式 Key
    public static final byte MSG_SET_PARAM_HEART_RATE_DETECT_KEY = 10;  //设置心率常规检测模式 KEY
    public static final byte MSG_SET_PARAM_BLOOD_OXYGEN_DETECT_KEY = 11;  //设置血氧检测常规检测模式 KEY
    public static final byte MSG_SET_PARAM_PRESSURE_DETECT_KEY = 12;  //设置压力常规检测模式 KEY
    public static final byte MSG_SET_PARAM_RAISE_WRIST_BRIGHT_SCREEN_DETECT_KEY = 13;  //设置抬手亮屏检测 KEY
    public static final byte MSG_SET_PARAM_HEART_RATE_ALARM_KEY = 14;  //设置心率预警 KEY
    public static final byte MSG_SET_PARAM_BLOOD_OXYGEN_ALARM_KEY = 15;  //设置血氧预警 KEY
    public static final byte MSG_SET_PARAM_PRESSURE_ALARM_KEY = 16;  //设置压力预警 KEY
    public static final byte MSG_SET_BLOOD_PRESSURE_DETECT_KEY = 20;  //设置血压检测 KEY
    public static final byte MSG_SET_MEDICATION_ALARM_KEY = 18;  //设置吃药提醒
    public static final byte MSG_SET_PARAM_SLEEP_TARGET_KEY = 19;  //设置睡眠目标
    public static final byte MSG_SET_ECG_DETECT_KEY = 21;  //设置心电检测 KEY


    /**
     * Keys 33 to 36 read version, function list, MAC address and battery. They sit well above the
     * per-setting keys, which stop at 21.
     */
    public static final byte MSG_GET_PARAM_CMD = 2;  //获取设备参数 词条
    public static final byte MSG_GET_PARAM_DATE_TIME_KEY = 1;  //获取日期、时间 Key
    public static final byte MSG_GET_PARAM_ALARM_CLOCK_KEY = 2;  //获取闹钟列表 Key
    public static final byte MSG_GET_PARAM_SPORT_TARGET_KEY = 3;  //获取运动目标 Key
    public static final byte MSG_GET_PARAM_PERSONAL_INFO_KEY = 4;  //获取个人信息 Key
    public static final byte MSG_GET_PARAM_WEARING_METHOD_KEY = 5;  //获取佩戴方式 Key
    public static final byte MSG_GET_PARAM_UNIT_KEY = 6;  //获取度量衡单位 Key
    public static final byte MSG_GET_PARAM_ALARM_SEDENTARY_KEY = 7;  //获取久坐提醒 Key
    public static final byte MSG_GET_PARAM_ALARM_DRINK_WATER_KEY = 8;  //获取喝水提醒 Key
    public static final byte MSG_GET_PARAM_NOT_DISTURB_MODE_KEY = 9;  //获取勿扰模式 Key
    public static final byte MSG_GET_PARAM_RAISE_WRIST_BRIGHT_SCREEN_KEY = 13;  //获取抬手亮屏 Key
    public static final byte MSG_GET_PARAM_HEART_RATE_DETECT_KEY = 10;  //获取心率常规检测模式 KEY
    public static final byte MSG_GET_PARAM_BLOOD_OXYGEN_DETECT_KEY = 11;  //获取血氧常规检测模式 KEY
    public static final byte MSG_GET_PARAM_PRESSURE_DETECT_KEY = 12;  //获取压力常规检测模式 KEY
    public static final byte MSG_GET_PARAM_HEART_RATE_ALARM_KEY = 14;  //获取心率预警 KEY
    public static final byte MSG_GET_PARAM_BLOOD_OXYGEN_ALARM_KEY = 15;  //获取血氧预警 KEY
    public static final byte MSG_GET_PARAM_PRESSURE_ALARM_KEY = 16;  //获取压力预警 KEY
    public static final byte MSG_GET_PARAM_BLOOD_PRESSURE_ALARM_KEY = 17;  //获取血压预警 KEY
    public static final byte MSG_GET_MEDICATION_ALARM_KEY = 18;  //获取吃药提醒
    public static final byte MSG_GET_SLEEP_TARGET_KEY = 19;  //获取睡眠目标
    public static final byte MSG_GET_PARAM_BLOOD_PRESSURE_DETECT_KEY = 20;  //获取血压测量模式
    public static final byte MSG_GET_PARAM_ECG_DETECT_KEY = 21;  //获取心电测量模式
    public static final byte MSG_GET_PARAM_FUNCTION_LIST_KEY = 34;  //获取设备功能列表 KEY
    public static final byte MSG_GET_PARAM_VERSION_INFO_KEY = 33;  //获取版本信息 KEY
    public static final byte MSG_GET_PARAM_DEVICE_MAC_KEY = 35;  //获取MAC地址 KEY
    public static final byte MSG_GET_PARAM_BATTERY_INFO_KEY = 36;  //获取电量信息 KEY
    public static final byte MSG_GET_PARAM_DEVICE_INFO_KEY = 38;  //获取设备信息 KEY
    public static final byte MSG_GET_PARAM_DIAL_INFO_KEY = 37;  //获取手表表盘信息 KEY
    public static final byte MSG_SET_CURRENT_WATCH_DIAL_KEY = 37;  //设置当前表盘信息 KEY
    public static final byte MSG_SET_WATCH_DIAL_ORDER_KEY = 38;  //设置手表表盘排序 KEY
    public static final byte MSG_DELETE_WATCH_DIAL_KEY = 40;  //删除手表表盘 KEY
    public static final byte MSG_GET_DEVICE_BIND_STATE_KEY = 40;  //获取宿主设备绑定状态 KEY

    /**
     * Key 8 is not defined under this command, so log upload jumps from 7 to 9.
     */
    public static final byte MSG_CONTROL_CMD = 7;         //设备控制 词条
    public static final byte MSG_SHUT_DOWN_KEY = 1;  //关机 Key
    public static final byte MSG_RESTART_KEY = 2;  //重启 Key
    public static final byte MSG_RESTORE_FACTORY_KEY = 3;  //恢复出厂设置 Key
    public static final byte MSG_FIND_WATCH_KEY = 4;  //查找手表 Key
    public static final byte MSG_STOP_FIND_WATCH_KEY = 5;  //停止查找手表 Key
    public static final byte MSG_STOP_FIND_PHONE_KEY = 6; //停止查找手机 Key
    public static final byte MSG_GET_DEVICE_LOG_KEY = 7; //获取设备日志 Key
    public static final byte MSG_UPLOAD_DEVICE_LOG_KEY = 9; //上传设备日志 Key

    /**
     * Keys 1 to 3 follow one transfer in order: start, body chunks, then completion. Key 4 asks
     * the watch for its file list instead.
     */
    public static final byte MSG_FILE_TRANSFER_CMD = 15;  //文件传输 词条
    public static final byte MSG_FILE_TRANSFER_START_KEY = 1;  //开始传输文件 Key
    public static final byte MSG_FILE_TRANSFER_CONTENT_KEY = 2;  //传输文件体 Key
    public static final byte MSG_FILE_TRANSFER_COMPLETE_KEY = 3;  //文件传输完毕 Key
    public static final byte MSG_FILE_TRANSFER_REQUEST_KEY = 4;  //获取手表的文件列表 Key




}
