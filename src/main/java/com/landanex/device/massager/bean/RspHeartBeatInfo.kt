/*
 * Holds one heartbeat reported by the device, and derives whether it is charging from its run
 * state and whether it is running from its gear levels.
 */
package com.landanex.device.massager.bean

import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

/**
 *  设备返回的心跳值
 */
data class RspHeartBeatInfo(
    var runStatus:WearConstants.RunState, //运行状态
    val runSecond:Short,                  //单位 秒
    val workTimeMinute: Int,              //总时长数据
    val mode:Int,                         //当前模式id
    val pulseGears:Int,                    //当前脉冲档位
    val currTemperature:Int,             //当前温度档位
    val temperaturePartition01:Int,        //局部加热1档位
    val temperaturePartition02:Int,        //局部加热2档位
    val voiceVibrateInfo: DeviceVolumeInfoBean, //语言震动提示音量
    val electricity:Byte,                       //设备电量
    val deviceWearStatus:Byte,                  //设备佩戴状态
    val productModel:String="",
    val rawVoiceVibrateDataHex:String="",
){
    //是否正在充电
    fun isCharging():Boolean{
        // Both the charging and charge-complete states count, so a fully charged device still
        // reports true.
        return runStatus== WearConstants.RunState.CHARGING_RUN_STATUS//充电中
                ||runStatus== WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS//充电完成
    }
    //是否正在运行（各档位之和不为0）
    fun isRunning():Boolean{
        // runStatus is not checked here; for example, pulse gear 2 with every other gear at 0 sums
        // to 2, so this returns true.
        return pulseGears+currTemperature+temperaturePartition01+temperaturePartition02!=0
    }
}
