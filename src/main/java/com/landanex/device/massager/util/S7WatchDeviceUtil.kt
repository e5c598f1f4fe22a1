/*
 * Forwards phone events (incoming calls, notifications, music state and volume) to connected
 * wearables, and drives the phone-side find-phone alarm. Each send method builds a payload bean
 * and serialises it to JSON with Gson. It then hands the JSON to every connected device whose
 * protocol list selects the new architecture and whose business object implements
 * IBaseWearDeviceControl; other devices are skipped silently. The call and message methods first
 * check the user's notification switches. startFindPhone saves the music volume in tempVolume and
 * stopFindPhone restores it, so start must come before stop.
 */
package com.landanex.device.massager.util

import android.content.Context
import android.media.AudioManager
import android.media.session.PlaybackState
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.VolumeUtils
import com.landanex.business.bean.NotificationMediaBean
import com.landanex.business.utils.DeviceNotificationSwitchStatusUtil
import com.landanex.common.bean.NotificationBarBean
import com.landanex.common.enums.ApplicationNotificationType
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.common.utils.RegexUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemAudioUtil
import com.landanex.device.R
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseWearDeviceControl
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByCall
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByMessage
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByMusic
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.MusicStatusType

object S7WatchDeviceUtil {

    /**
     * Music-stream volume saved by startFindPhone and written back by stopFindPhone; it holds 0
     * until the first start.
     */
    private var tempVolume = 0

    /**
     * A call notice is sent only when both the global switch and the telephone switch are on.
     */
    fun setNotificationByCall(mContext: Context, bean: NotificationBarBean){
        if (!DeviceNotificationSwitchStatusUtil.getNotificationSwitchState(mContext = mContext)){
            return
        }
        if (!DeviceNotificationSwitchStatusUtil.getTelephoneNotificationSwitchState(mContext)) {
            return
        }
        // The name is blanked when it equals the number, so a contact whose name and number are
        // both "5551234" shows the number once. The fourth argument is
        // StringUtils.validateMobile's result for the number. A null callType throws here.
        val notificationByCall = NotificationByCall(
            bean.callType!!,
            if (bean.phoneName == bean.phoneNumber) "" else bean.phoneName.run { bean.phoneName },
            bean.phoneNumber.run {
                bean.phoneNumber
            },
            StringUtils.validateMobile(bean.phoneNumber)
        )
        // getConnectDevices is iterated as a map; each entry's value supplies the protocol list
        // and the device id used to look up the business object.
        DeviceHelper.getConnectDevices().forEach {
            if (NewArchitectureUtil.isGoToNewArchitecture(it.value.factoryProtocolManagerList)) {
                DeviceBusinessManager.getDeviceById(it.value.deviceId.toString())?.run {
                    if (this is IBaseWearDeviceControl) {
                        this.setNotificationByCall(GsonUtils.toJson(notificationByCall))
                    }
                }
            }
        }
    }

    /**
     * No switch is checked here. The payload carries only the current and maximum music-stream
     * volume, for example 7 of 15. Its time fields are 0 and its song fields are empty.
     */
    fun setNotificationByChangeVolume(volume: Int){
        val notificationByMusic = NotificationByMusic(
            musicPlayType = MusicStatusType.VOLUME,
            totalVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC),
            currentVolume = volume,
            totalTime = 0,
            currentTime = 0,
            songName = "",
            artist = "",
        )
        DeviceHelper.getConnectDevices().forEach {
            if (NewArchitectureUtil.isGoToNewArchitecture(it.value.factoryProtocolManagerList)) {
                DeviceBusinessManager.getDeviceById(it.value.deviceId.toString())?.run {
                    if (this is IBaseWearDeviceControl) {
                        this.setNotificationByMusic(GsonUtils.toJson(notificationByMusic))
                    }
                }
            }
        }
    }


    /**
     * The checks below are independent. A message must pass the global switch plus every switch
     * that matches it. A notification from this app's own package also needs
     * getSkgNotificationSwitchState, even when it is typed SMS or WeChat. Types other than SMS,
     * WeChat and unknown need only the global switch.
     */
    fun setNotificationByMessage(mContext: Context, bean: NotificationBarBean){
        if (!DeviceNotificationSwitchStatusUtil.getNotificationSwitchState(mContext = mContext)){
            return
        }
        if (bean.messageType == ApplicationNotificationType.SMS_TYPE) {
            if (!DeviceNotificationSwitchStatusUtil.getSmsNotificationSwitchState(mContext)) {
                return
            }
        }
        if (bean.messageType == ApplicationNotificationType.WECHAT_TYPE) {
            if (!DeviceNotificationSwitchStatusUtil.getWeChatNotificationSwitchState(mContext)) {
                return
            }
        }
        if (bean.packageName == AppUtils.getAppPackageName()) {
            if (!DeviceNotificationSwitchStatusUtil.getSkgNotificationSwitchState(mContext)) {
                return
            }
        }
        if (bean.messageType == ApplicationNotificationType.UNKNOWN_TYPE) {
            if (!DeviceNotificationSwitchStatusUtil.getOtherNotificationSwitchState(mContext)) {
                return
            }
        }
        // A null title or content throws on the !! here, after all switches have passed. The fifth
        // field is always sent empty.
        val notificationByMessage = NotificationByMessage(
            bean.appName,
            bean.time,
            bean.messageType,
            bean.title!!,
            "",
            bean.content!!
        )
        // For an SMS with a non-empty title that RegexUtils does not match as a mobile number, the
        // title is replaced by the string form of StringUtils.checkPhoneNum's result. All other
        // titles pass unchanged.
        if (bean.messageType == ApplicationNotificationType.SMS_TYPE && !TextUtils.isEmpty(
                notificationByMessage.title
            )
        ) {
            if (!RegexUtils.matcherMobileNo(notificationByMessage.title!!)) {
                notificationByMessage.title = StringUtils.checkPhoneNum(notificationByMessage.title).toString()
            }
        }
        DeviceHelper.getConnectDevices().forEach {
            if (NewArchitectureUtil.isGoToNewArchitecture(it.value.factoryProtocolManagerList)) {
                DeviceBusinessManager.getDeviceById(it.value.deviceId.toString())?.run {
                    if (this is IBaseWearDeviceControl) {
                        this.setNotificationByMessage(GsonUtils.toJson(notificationByMessage))
                    }
                }
            }
        }
    }

    /**
     * No switch is checked. An update missing either the artist or the song name is dropped, so
     * nothing is sent for a session that reports no track metadata.
     */
    fun setNotificationByMusic(bean: NotificationMediaBean){
        if (
            StringUtils.isEmpty(bean.artist)
            || StringUtils.isEmpty(bean.songName)
        ) {
            return
        }
        // Only PlaybackState.STATE_PLAYING maps to PLAY; paused, buffering, stopped and every
        // other state are sent as PAUSE. The volume is read live from the music stream, not from
        // the media bean.
        val notificationByMusic = NotificationByMusic(
            musicPlayType = if (bean.state == PlaybackState.STATE_PLAYING) MusicStatusType.PLAY else MusicStatusType.PAUSE,
            totalVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC),
            currentVolume = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC),
            totalTime = bean.duration,
            currentTime = bean.currentPos,
            songName = bean.songName.toString(),
            artist = bean.artist.toString()
        )
        DeviceHelper.getConnectDevices().forEach {
            if (NewArchitectureUtil.isGoToNewArchitecture(it.value.factoryProtocolManagerList)) {
                DeviceBusinessManager.getDeviceById(it.value.deviceId.toString())?.run {
                    if (this is IBaseWearDeviceControl) {
                        this.setNotificationByMusic(GsonUtils.toJson(notificationByMusic))
                    }
                }
            }
        }
    }

    /**
     * Raises the music stream to maximum, plays the alarm and vibrates until cancelled. The
     * vibration pattern waits 0 ms, then runs on 1000, off 1000, on 2000, off 2000 and on 1000.
     * Repeat index 1 loops the pattern from the first "on" element.
     */
    fun startFindPhone() {
        // This must run before the setVolume below, or the saved value would be the maximum.
        tempVolume =  VolumeUtils.getVolume(AudioManager.STREAM_MUSIC)
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC), 0)
        SystemAudioUtil.get().playCustomAlarm(R.raw.find_phone_alarm)
        VibrateUtils.vibrate(longArrayOf(0,1000,1000,2000,2000,1000), 1)
    }

    /**
     * With notifyDevices false the wearables are not told to stop, but the local alarm, volume and
     * vibration are reset either way.
     */
    fun stopFindPhone(notifyDevices :Boolean = true) {
        if (notifyDevices){
            DeviceHelper.getConnectDevices().forEach {
                if (NewArchitectureUtil.isGoToNewArchitecture(it.value.factoryProtocolManagerList)) {
                    DeviceBusinessManager.getDeviceById(it.value.deviceId.toString())?.run {
                        if (this is IBaseWearDeviceControl) {
                            this.stopFindPhone()
                        }
                    }
                }
            }
        }
        SystemAudioUtil.get().stopPlayCustomAlarm()
        // Restores the volume saved by startFindPhone, or 0 if start never ran.
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, tempVolume, 0)
        VibrateUtils.cancel()
    }
}
