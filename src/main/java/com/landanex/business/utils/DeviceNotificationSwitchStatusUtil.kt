/*
 * Keeps per-device notification forwarding switches (general notifications, telephone, SMS, other,
 * WeChat, Skg) in one in-memory bean and saves that bean as JSON in MMKV, under a key built from
 * the device id. init loads the bean and must run before any setter or getter. Each setter changes
 * one field and then rewrites the whole JSON. Getters combine the stored flag with the live system
 * permission or access state. The click handlers parse a JSON request, ask for missing permissions
 * or open system settings, and then call the matching setter.
 */
package com.landanex.business.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback
import com.landanex.business.R
import com.landanex.business.bean.DeviceNotificationSwitchStatusBean
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder

object DeviceNotificationSwitchStatusUtil {

    /**
     * Request codes for the settings screens; the phone and SMS codes go to startActivityForResult
     * in showPermissionsDialog, so the result comes back to that Activity's onActivityResult.
     */
    val OPEN_NOTIFY_SETTING_REQUEST_CODE = 119
    val OPEN_PHONE_PERMISSIONS = 120
    val OPEN_SMS_PERMISSIONS = 121

    /**
     * The %s is replaced by deviceId, so device "A1" is stored under
     * "S7_watch_A1_notification_config" and each device keeps its own switches.
     */
    const val S7_WATCH_NOTIFICATION_CONFIG = "S7_watch_%s_notification_config"
    /**
     * Set by init; every read and write of the stored config uses the current value, so switching
     * devices needs another init call.
     */
    private var deviceId = ""

    /**
     * Null until init; the setters use safe calls, so before init they change no field.
     */
    private var bean: DeviceNotificationSwitchStatusBean? = null
    /**
     * Throws NullPointerException if read before init.
     */
    val notificationConfigBean: DeviceNotificationSwitchStatusBean
        get() = bean!!

    /**
     * XXPermissions.isGranted with this array is true only when every listed permission is
     * granted.
     */
    val phonePermission = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_NUMBERS,
        Manifest.permission.PROCESS_OUTGOING_CALLS,
        Manifest.permission.ANSWER_PHONE_CALLS
    )
    val smsPermission = arrayOf(
        Manifest.permission.READ_SMS,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.READ_CONTACTS
    )

    /**
     * Falls back to a default-constructed bean when nothing is stored for the current device id.
     */
    private fun getNotificationConfigData(): DeviceNotificationSwitchStatusBean {
        var defaultBean = DeviceNotificationSwitchStatusBean()
        val localData = getLocalNotificationConfigData()
        if (StringUtils.isNotEmpty(localData)) {
            defaultBean =
                GsonUtils.fromJson(localData, DeviceNotificationSwitchStatusBean::class.java)
        }
        return defaultBean
    }

    /**
     * An absent key yields the "" default, which getNotificationConfigData treats as having no
     * stored data.
     */
    private fun getLocalNotificationConfigData(): String {
        val config = String.format(S7_WATCH_NOTIFICATION_CONFIG, deviceId)
        return MmkvUtil.getParam(config, "") as String
    }

    /**
     * Serializes the whole bean, so any single setter also saves every other switch as it is in
     * memory.
     */
    private fun setLocalNotificationConfigData() {
        val config = String.format(S7_WATCH_NOTIFICATION_CONFIG, deviceId)
        MmkvUtil.setParam(config, GsonUtils.toJson(bean))
    }

    /**
     * Replaces the in-memory bean with the stored or default one, dropping any unsaved state for
     * the previous device.
     */
    fun init(deviceId: String) {
        this.deviceId = deviceId
        bean = getNotificationConfigData()
    }

    /**
     * 1 means on. Only turning on (1) toggles the listener service; any other value, such as 0, is
     * just stored and saved.
     */
    fun setNotificationSwitchState(mContext: Context, int: Int) {
        bean?.isOpenNotification = int
        if (int == 1) {
            NotificationUtils.toggleNotificationListenerService(mContext)
        }
        setLocalNotificationConfigData()
    }

    /**
     * The phone-state setup runs only when the value is 1; the value is saved either way.
     */
    fun setTelephoneNotificationSwitchState(mContext: Context, int: Int) {
        bean?.isOpenTelephone = int
        if (int == 1) {
            PhoneStateUtils.initPhoneState(mContext)
        }
        setLocalNotificationConfigData()
    }

    fun setSmsNotificationSwitchState(int: Int) {
        bean?.isOpenSms = int
        setLocalNotificationConfigData()
    }

    fun setOtherNotificationSwitchState(int: Int) {
        bean?.isOpenOther = int
        setLocalNotificationConfigData()
    }

    fun setWeChatNotificationSwitchState(int: Int) {
        bean?.isOpenWeChat = int
        setLocalNotificationConfigData()
    }

    fun setSkgNotificationSwitchState(int: Int) {
        bean?.isOpenSkg = int
        setLocalNotificationConfigData()
    }

    /**
     * A stored 1 still reports false if the user later revoked notification listener access in
     * system settings.
     */
    fun getNotificationSwitchState(mContext: Context): Boolean {
        return ObjectUtils.isNotEmpty(bean) && bean!!.isOpenNotification == 1 && NotificationUtils.isNotificationListenersEnabled(
            mContext
        )
    }

    /**
     * True only when the flag is 1 and every phone permission is currently granted.
     */
    fun getTelephoneNotificationSwitchState(mContext: Context): Boolean {
        return ObjectUtils.isNotEmpty(bean) && bean!!.isOpenTelephone == 1 && XXPermissions.isGranted(
            mContext, phonePermission
        )
    }

    fun getSmsNotificationSwitchState(mContext: Context): Boolean {
        return ObjectUtils.isNotEmpty(bean) && bean!!.isOpenSms == 1 && XXPermissions.isGranted(
            mContext, smsPermission
        )
    }

    /**
     * The other, WeChat and Skg getters depend only on the stored flag and check no live
     * permission.
     */
    fun getOtherNotificationSwitchState(mContext: Context): Boolean {
        return ObjectUtils.isNotEmpty(bean) && bean!!.isOpenOther == 1
    }

    fun getWeChatNotificationSwitchState(mContext: Context): Boolean {
        return ObjectUtils.isNotEmpty(bean) && bean!!.isOpenWeChat == 1
    }

    fun getSkgNotificationSwitchState(mContext: Context): Boolean {
        return ObjectUtils.isNotEmpty(bean) && bean!!.isOpenSkg == 1
    }


    /**
     * The local bean holds the requested values parsed from dataJson and shadows the stored field;
     * only isOpenNotification is read from it.
     */
    fun clickNotificationSwitch(mContext: Context, dataJson: String, refuse: () -> Unit) {
        val bean = GsonUtils.fromJson(
            dataJson, DeviceNotificationSwitchStatusBean::class.java
        ) as DeviceNotificationSwitchStatusBean
        if (NotificationUtils.isNotificationListenersEnabled(mContext)) {
            //已有通知使用权
            setNotificationSwitchState(mContext, bean.isOpenNotification)
        } else {
            //无权跳转通知设置
            setNotificationSwitchState(mContext, bean.isOpenNotification)
            // The switch is already stored, but getNotificationSwitchState reports false until the
            // user grants listener access on this screen.
            NotificationUtils.gotoNotificationAccessSetting(mContext)
        }
    }

    fun clickTelephoneNotificationSwitch(mContext: Context, dataJson: String, refuse: () -> Unit) {
        val bean = GsonUtils.fromJson(
            dataJson, DeviceNotificationSwitchStatusBean::class.java
        ) as DeviceNotificationSwitchStatusBean

        // Prompts only when turning on without all permissions. Turning off, for example
        // isOpenTelephone 0, or turning on with permissions already granted goes straight to the
        // setter.
        if (!XXPermissions.isGranted(
                mContext, phonePermission
            ) && bean.isOpenTelephone == 1
        ) {
            XXPermissions.with(mContext).permission(phonePermission)
                .request(object : OnPermissionCallback {
                    override fun onDenied(
                        permissions: MutableList<String>, doNotAskAgain: Boolean
                    ) {
                        super.onDenied(permissions, doNotAskAgain)
                        // When doNotAskAgain is true the system will not show its prompt again, so
                        // message c_permiss_15 is shown instead of c_permiss_14. Both dialogs
                        // offer the app settings screen with OPEN_PHONE_PERMISSIONS.
                        if (doNotAskAgain) {
                            showPermissionsDialog(
                                mContext,
                                ResourceUtils.getString(R.string.c_permiss_15),
                                OPEN_PHONE_PERMISSIONS,
                                refuse
                            )
                        } else {
                            showPermissionsDialog(
                                mContext,
                                ResourceUtils.getString(R.string.c_permiss_14),
                                OPEN_PHONE_PERMISSIONS,
                                refuse
                            )
                        }
                    }

                    override fun onGranted(
                        permissions: MutableList<String>, allGranted: Boolean
                    ) {
                        // If only some permissions are granted, the stored switch stays unchanged.
                        if (allGranted) {
                            setTelephoneNotificationSwitchState(mContext, bean.isOpenTelephone)
                        }
                    }
                })
        } else {
            setTelephoneNotificationSwitchState(mContext, bean.isOpenTelephone)
        }
    }

    fun clickSmsNotificationSwitch(mContext: Context, dataJson: String, refuse: () -> Unit) {
        val bean = GsonUtils.fromJson(
            dataJson, DeviceNotificationSwitchStatusBean::class.java
        ) as DeviceNotificationSwitchStatusBean

        // Same flow as the telephone handler, using the SMS permissions and OPEN_SMS_PERMISSIONS.
        if (!XXPermissions.isGranted(
                mContext, smsPermission
            ) && bean.isOpenSms == 1
        ) {
            XXPermissions.with(mContext).permission(smsPermission)
                .request(object : OnPermissionCallback {
                    override fun onDenied(
                        permissions: MutableList<String>, doNotAskAgain: Boolean
                    ) {
                        super.onDenied(permissions, doNotAskAgain)
                        if (doNotAskAgain) {
                            showPermissionsDialog(
                                mContext,
                                ResourceUtils.getString(R.string.c_permiss_15),
                                OPEN_SMS_PERMISSIONS,
                                refuse
                            )
                        } else {
                            showPermissionsDialog(
                                mContext,
                                ResourceUtils.getString(R.string.c_permiss_14),
                                OPEN_SMS_PERMISSIONS,
                                refuse
                            )
                        }
                    }

                    override fun onGranted(
                        permissions: MutableList<String>, allGranted: Boolean
                    ) {
                        // A partial grant leaves isOpenSms as it was.
                        if (allGranted) {
                            setSmsNotificationSwitchState(bean.isOpenSms)
                        }
                    }
                })
        } else {
            setSmsNotificationSwitchState(bean.isOpenSms)
        }
    }

    /**
     * No permission is involved, so the requested value is stored at once.
     */
    fun clickOtherNotificationSwitch(mContext: Context, dataJson: String) {
        val bean = GsonUtils.fromJson(
            dataJson, DeviceNotificationSwitchStatusBean::class.java
        ) as DeviceNotificationSwitchStatusBean
        setOtherNotificationSwitchState(bean.isOpenOther)
    }

    fun clickWeChatNotificationSwitch(mContext: Context, dataJson: String) {
        val bean = GsonUtils.fromJson(
            dataJson, DeviceNotificationSwitchStatusBean::class.java
        ) as DeviceNotificationSwitchStatusBean
        setWeChatNotificationSwitchState(bean.isOpenWeChat)
    }

    fun clickSkgNotificationSwitch(mContext: Context, dataJson: String) {
        val bean = GsonUtils.fromJson(
            dataJson, DeviceNotificationSwitchStatusBean::class.java
        ) as DeviceNotificationSwitchStatusBean
        // Turning on needs the app's own notifications to be enabled. Otherwise only the system
        // notification settings are opened and the stored value stays as before. Turning off is
        // stored immediately.
        if (bean.isOpenSkg == 1) {
            //手机通知
            if (NotificationUtils.isNotificationEnabled(mContext)) {
                setSkgNotificationSwitchState(bean.isOpenSkg)
            } else {
                //去开启手机通知
                NotificationUtils.openSystemNotification(mContext, OPEN_NOTIFY_SETTING_REQUEST_CODE)
            }
        } else {
            setSkgNotificationSwitchState(bean.isOpenSkg)
        }
    }

    /**
     * The left button runs the caller's refuse callback. The right button opens this app's details
     * page in system settings with requestCode.
     */
    private fun showPermissionsDialog(
        context: Context, message: String, requestCode: Int, refuse: () -> Unit
    ) {
        DialogUtils.showDialogTip(context, content = message,
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    refuse()
                }
            },
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // The context is cast to Activity below, so a non-Activity context throws
                    // ClassCastException when the right button is pressed.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    //下面这种方案是直接跳转到当前应用的设置界面。
                    val uri = Uri.parse("package:" + AppUtils.getInstance(context).packageName)
                    intent.data = uri
                    (context as Activity).startActivityForResult(intent, requestCode)
                }
            })
    }

}
