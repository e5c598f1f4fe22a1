/*
 * Defines the string codes that name device operations, each built at compile time by putting the
 * "OperationCode_" prefix before an operation name. The codes sit in companion objects of nested
 * interfaces whose inheritance follows device families: a base set for every device, extended by
 * wearable and watch sets, a sleep set, and a pain set with a neck-pain extension. The interfaces
 * declare no methods and only group constants, so each constant is read through the interface
 * whose companion declares it. Some operation names appear in more than one family with identical
 * strings, so those codes are equal wherever they are compared.
 */
package com.landanex.device.module.conversiondata.dataConversion.constants

object FunctionCodeConstant {

  /**
   * Every code below is this prefix plus a name, so SET_PAIR becomes "OperationCode_SetPair".
   * Because these are const vals, other modules get the strings inlined, and a changed prefix
   * reaches them only when they are recompiled.
   */
  const val OPERATION_CODE_FLAG = "OperationCode_"

  /**
   * Builds its three codes by concatenation instead of referring to the constants. The first two
   * equal OTA_UPDATE and INSTALL_TECHNIQUE, and the dial-install code has no named constant here.
   * As a var holding an array, both the reference and its elements can be replaced at run time.
   */
  var fileTypeFunctionList = arrayOf(OPERATION_CODE_FLAG + "OTA",OPERATION_CODE_FLAG + "InstallTechnique",OPERATION_CODE_FLAG + "InstallDial")
  //基础控制领域下的控制方式
  interface BaseDeviceControl{
    // Companion constants are not inherited as members of sub-interface names. Code outside reads
    // them as BaseDeviceControl.GET_BATTERY_INFO, not through BaseSleepDeviceControl or the other
    // sub-interfaces.
    companion object{
      /**
       * Suffix spelling follows no single rule. This yields "OperationCode_connDevice" and the
       * disconnect code "OperationCode_disConnDevice", in lower case, while most others start
       * upper case. Some names also differ from their values: GET_PAIR_START holds "GetPair",
       * CHARGE_STATE holds "ChargingState" and GET_DEVICE_STATIC_INFO holds "GetAboutWatch".
       */
      const val CONN_DEVICE_FUN_NAME = OPERATION_CODE_FLAG + "connDevice"

      /**
       * 启动设备配对(蓝牙配对)
       */
      const val SET_PAIR = OPERATION_CODE_FLAG + "SetPair"

      /**
       * 获取设备配对状态(蓝牙配对)
       */
      const val GET_PAIR_START = OPERATION_CODE_FLAG + "GetPair"

      /**
       * 设置请求绑定的相关信息(MAC、设备唯一标识)
       */
      const val SET_BIND_INFO = OPERATION_CODE_FLAG + "SetBind"


      /**
       * 获取连接状态
       */
      const val GET_CONNECTION_STATUS = OPERATION_CODE_FLAG + "GetConnectionStatus"

      const val DIS_CONN_DEVICE_FUN_NAME = OPERATION_CODE_FLAG + "disConnDevice"
      /**
       * Shutdown and POWER_ON below are separate codes with different strings,
       * "OperationCode_Shutdown" and "OperationCode_PowerOn".
       */
      const val SHUTDOWN_FUN_NAME = OPERATION_CODE_FLAG + "Shutdown"

      /**
       * 设置取消绑定（取消配对）
       */
      const val SET_CANCEL_BIND = OPERATION_CODE_FLAG + "SetCancelBind"


      /**
       * 取消配对
       */
      const val SET_UNBIND = OPERATION_CODE_FLAG + "SetUnBind"

      /**
       * 获取设备剩余的电量
       */
      const val GET_BATTERY_INFO = OPERATION_CODE_FLAG + "GetBatteryInfo"

      /**
       * 获取充电状态
       */
      const val CHARGE_STATE = OPERATION_CODE_FLAG + "ChargingState"

      /**
       * 获取蓝牙状态
       */
      const val GET_BT_STATUS = OPERATION_CODE_FLAG + "GetBtStatus"

      /**
       * 开关机
       */
      const val POWER_ON = OPERATION_CODE_FLAG + "PowerOn"

      /**
       * 蓝牙连接
       */
      const val BT_CONNECT = OPERATION_CODE_FLAG + "BtConnect"

      /**
       * 蓝牙断开
       */
      const val BT_DISCONNECT = OPERATION_CODE_FLAG + "BtDisconnect"

      /**
       * 断开重连
       */
      const val RECONNECT = OPERATION_CODE_FLAG + "Reconnect"

      /**
       * 获取设备蓝牙MAC信息
       */
      const val GET_BT_MAC_ADDRESS = OPERATION_CODE_FLAG + "GetBtMacAddress"

      /**
       * 获取设备蓝牙名字
       */
      const val GET_BLUETOOTH_NAME = OPERATION_CODE_FLAG + "GetBluetoothName"

      /**
       * 恢复出厂设置
       */
      const val FACTORY_RESET = OPERATION_CODE_FLAG + "FactoryReset"

      /**
       * OTA升级
       */
      const val OTA_UPDATE = OPERATION_CODE_FLAG + "OTA"

      /**
       * 获取设备版本信息
       */
      const val GET_VERSION_INFO = OPERATION_CODE_FLAG + "GetVersionInfo"

      /**
       * 获取设备信息
       */
      const val GET_DEVICE_PARAMS_INFO = OPERATION_CODE_FLAG + "GetDeviceParamsInfo"

      /**
       * 获取设备id
       */
      const val GET_DEVICE_ID = OPERATION_CODE_FLAG + "GetDeviceId"

      /**
       * 获取设备sn
       */
      const val GET_DEVICE_SN = OPERATION_CODE_FLAG + "GetDeviceSn"

      /**
       * 获取设备mac
       */
      const val GET_DEVICE_MAC = OPERATION_CODE_FLAG + "GetDeviceMac"

      /**
       * 获取设备type
       */
      const val GET_DEVICE_TYPE = OPERATION_CODE_FLAG + "GetDeviceType"

      /**
       * 设备静态信息(硬件版本、固件版本、设备SN、设备Mac等等)
       */
      const val GET_DEVICE_STATIC_INFO = OPERATION_CODE_FLAG + "GetAboutWatch"


      /**
       * 获取用户设备信息
       */
      const val GET_USER_DEVICE_INFO = OPERATION_CODE_FLAG + "GetUserDeviceInfo"

      /**
       * 运行日志
       */
      const val QUERY_DEVICE_RUN_LOG = OPERATION_CODE_FLAG + "QueryDeviceRunLog"


      /**
       * 同步数据
       */
      const val SYNC_DEVICE_DATA = OPERATION_CODE_FLAG + "SyncDeviceData"

      /**
       * 查询同步状态
       */
      const val QUERY_SYNC_DATA_STATUS = OPERATION_CODE_FLAG + "QuerySyncDataStatus"

    }

  }


  /**
   * Adds no constants of its own. It only places wearable devices between the base set and the
   * watch set in the hierarchy.
   */
  interface  BaseWearDeviceControl :BaseDeviceControl

  interface BaseWearWatchDeviceControl :BaseWearDeviceControl{
    /**
     * The watch data-sync suffixes begin lower case like connDevice, for example
     * "OperationCode_syncHeartRateData".
     */
    companion object{
      //运动数据
      const val SYNC_HEALTH_MOTION_DATA_FUN_NAME = OPERATION_CODE_FLAG + "syncHealthMotionData"

      //心率数据
      const val SYNC_HEART_RATE_DATA_FUN_NAME = OPERATION_CODE_FLAG + "syncHeartRateData"

      //血氧数据
      const val SYNC_BLOOD_OXYGEN_DATA_FUN_NAME = OPERATION_CODE_FLAG + "syncBloodOxygenData"

      //压力数据
      const val SYNC_PRESSURE_DATA_FUN_NAME = OPERATION_CODE_FLAG + "syncPressureData"

    }
  }




  /**
   * Several codes here share both name and value with the pain set: SET_LAMP_LEVEL,
   * SET_FUNCTION_TIME, SET_VOICE_STATE and the three heartbeat codes. A string such as
   * "OperationCode_SetLampLevel" therefore carries nothing that tells which family declared it.
   */
  interface BaseSleepDeviceControl :BaseDeviceControl{
    companion object{
      /**
       * 查询脱机记录相关信息
       */
      const val QUERY_OFF_LINE_RECORDS = OPERATION_CODE_FLAG + "QueryOffLineRecords"

      /**
       * 同步脱机结果
       */
      const val SYNC_OFF_LINE_RESULT = OPERATION_CODE_FLAG + "SyncOffLineResult"

      /**
       * 同步脱机历史记录
       */
      const val GET_OFF_LINE_RECORDS = OPERATION_CODE_FLAG + "GetOffLineRecords"


      /**
       * 音乐播放索引设置（下一首、上一首）
       */
      const val SET_MUSIC_PLAY_INDEX =  OPERATION_CODE_FLAG + "SetMusicPlayIndex"

      /**
       * 音乐播放（播放、暂停）
       */
      const val SET_MUSIC_PLAY_STATE = OPERATION_CODE_FLAG + "SetMusicPlayState"


      /**
       * 试听音乐状态切换
       */
      const val SET_AUDITION_MUSIC_PLAY_STATE = OPERATION_CODE_FLAG + "SetAuditionMusicPlayState"

      /**
       * 音乐播放限制状态设置
       */
      const val SET_MUSIC_PLAY_LIMIT_STATE = OPERATION_CODE_FLAG + "SetMusicPlayLimitState"

      /**
       * 手动发送单次心跳包
       */
      const val SEND_SINGLE_HEART_BEAT = OPERATION_CODE_FLAG + "SendSingleHeartBeat"

      /**
       * 手动发起持续心跳包模式
       */
      const val START_LOOP_HEART_BEAT = OPERATION_CODE_FLAG + "StartLoopHeartBeat"

      /**
       * 停止持续心跳
       */
      const val STOP_LOOP_HEART_BEAT = OPERATION_CODE_FLAG + "StopLoopHeartBeat"

      /**
       * 氛围灯亮度设置
       */
      const val SET_LAMP_LEVEL =  OPERATION_CODE_FLAG + "SetLampLevel"

      /**
       * 设置定时功能的时间
       */
      const val SET_FUNCTION_TIME =  OPERATION_CODE_FLAG + "SetFunctionTime"


      /**
       * Unlike its neighbours it has no doc comment. Its value is
       * "OperationCode_SetDeviceAlarmClock", while the matching read code adds a "Data" suffix.
       */
      const val SET_DEVICE_ALARM_CLOCK = OPERATION_CODE_FLAG + "SetDeviceAlarmClock"

      /**
       * 获取设置的闹钟信息
       */
      const val GET_DEVICE_ALARM_CLOCK_DATA = OPERATION_CODE_FLAG + "GetDeviceAlarmClockData"

      /**
       * 语音提示设置（开启关闭）
       */
      const val SET_VOICE_STATE = OPERATION_CODE_FLAG + "SetVoiceState"

    }
  }



  /**
   * Declares its own copies of the lamp, timer, voice and heartbeat codes rather than reaching
   * them through the sleep set. The values match those copies character for character.
   */
  interface BasePainDeviceControl :BaseDeviceControl{

    /**
     * Names and values drift apart in places. SET_PULSE_MODEL holds "SetPulseMode", and
     * DELETE_TECHNIQUE holds the plural "DeleteTechniques". SET_AIRBAG_LEVEL holds
     * "SetAirBagLevel" but SET_AIRBAG_MODE holds "SetAirbagMode", and GET_TECHNIQUE_INFO starts
     * lower case with "getTechniqueInfo". INSTALL_TECHNIQUE equals the second entry of
     * fileTypeFunctionList.
     */
    companion object {
      /**
       * 获取云端技法列表
       */
      const val GET_CLOUD_TECHNIQUE_LIST = OPERATION_CODE_FLAG + "GetCloudTechniqueList"

      /**
       * 获取设备端安装技法的信息
       */
      const val GET_TECHNIQUE_INFO = OPERATION_CODE_FLAG + "getTechniqueInfo"


      /**
       * 设置阻抗检测是否有语音提示
       */
      const val SET_IMPEDANCE_DETECTION_VOICE_SWITCH = OPERATION_CODE_FLAG + "SetImpedanceDetectionVoiceSwitch"

      /**
       * 氛围灯亮度设置
       */
      const val SET_LAMP_LEVEL =  OPERATION_CODE_FLAG + "SetLampLevel"

      /**
       * 设置定时功能的时间
       */
      const val SET_FUNCTION_TIME =  OPERATION_CODE_FLAG + "SetFunctionTime"

      /**
       * 震动设置
       */
      const val SET_VIBRATE_LEVEL = OPERATION_CODE_FLAG + "SetVibrateLevel"

      /**
       * 震动状态设置
       */
      const val SET_VIBRATE_STATE = OPERATION_CODE_FLAG + "SetVibrateState"


      /**
       * 震动运行状态设置
       */
      const val SET_VIBRATE_RUN_STATE = OPERATION_CODE_FLAG + "SetVibrateRunState"

      /**
       * 脉冲设置
       */
      const val SET_PULSE_LEVEL = OPERATION_CODE_FLAG + "SetPulseLevel"

      /**
       * 热敷设置
       */
      const val SET_HOT_COMPRESS_LEVELS = OPERATION_CODE_FLAG + "SetHotCompressLevels"


      /**
       * 关机语音设置
       */
      const val SET_SHUTDOWN_VOICE_MODE = OPERATION_CODE_FLAG + "SetShutdownVoiceMode"

      /**
       * UI风格设置
       */
      const val SET_UI_STYLE_MODE = OPERATION_CODE_FLAG + "SetUIStyleMode"

      /**
       * 脉冲模式设置
       */
      const val SET_PULSE_MODEL = OPERATION_CODE_FLAG + "SetPulseMode"

      /**
       * 冷敷设置
       */
      const val SET_COLD_COMPRESS_LEVEL = OPERATION_CODE_FLAG + "SetColdCompressLevel"

      /**
       * 语音设置
       */
      const val SET_VOICE_STATE = OPERATION_CODE_FLAG + "SetVoiceState"


      /**
       * 振动模式设置
       */
      const val SET_VIBRATE_MODE = OPERATION_CODE_FLAG + "SetVibrateMode"


      /**
       * 气囊强度设置
       */
      const val SET_AIRBAG_LEVEL = OPERATION_CODE_FLAG + "SetAirBagLevel"


      /**
       * 气囊模式设置
       */
      const val SET_AIRBAG_MODE = OPERATION_CODE_FLAG + "SetAirbagMode"



      /**
       * 推拿定时设置
       */
      const val SET_CHIROPRACTIC_TIME = OPERATION_CODE_FLAG + "SetChiropracticTime"


      /**
       * 技法超时提醒
       */
      const val MASSAGE_TIMEOUT_REMINDER = OPERATION_CODE_FLAG + "MassageTimeOutReminder"

      /**
       * 删除安装的技法
       */
      const val DELETE_TECHNIQUE =  OPERATION_CODE_FLAG + "DeleteTechniques"


      /**
       * 安装技法
       */
      const val INSTALL_TECHNIQUE =  OPERATION_CODE_FLAG + "InstallTechnique"


      /**
       * 手动发送单次心跳包
       */
      const val SEND_SINGLE_HEART_BEAT = OPERATION_CODE_FLAG + "SendSingleHeartBeat"

      /**
       * 手动发起持续心跳包模式
       */
      const val START_LOOP_HEART_BEAT = OPERATION_CODE_FLAG + "StartLoopHeartBeat"

      /**
       * 停止持续心跳
       */
      const val STOP_LOOP_HEART_BEAT = OPERATION_CODE_FLAG + "StopLoopHeartBeat"



    }
  }

  /**
   * Extends the pain set with one keyboard-mode code. The pain constants are still read through
   * BasePainDeviceControl, not through this interface's name.
   */
  interface NeckPainDeviceControl :BasePainDeviceControl{
    /**
     * Holds the single code "OperationCode_SetKeyboardMode", which appears in no other companion
     * here.
     */
    companion object {
      /**
       * 键盘模式
       */
      const val SET_KEYBOARD_MODE = OPERATION_CODE_FLAG + "SetKeyboardMode"

    }
  }


}
