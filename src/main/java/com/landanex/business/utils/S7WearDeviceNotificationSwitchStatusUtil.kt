/*
 * Keeps a watch's notification switches (general, other, Skg, SMS, telephone, WeChat) in one
 * cached DeviceNotificationSwitchStatusBean and saves it to MMKV as JSON. init() must run first:
 * it loads the cached bean, and until then the setters change nothing and
 * getNotificationConfigBean throws. Each click* method parses a JSON bean from the caller, checks
 * system access or runtime permissions where needed, then calls the matching set* method. Each
 * set* method changes one field of the cached bean and writes the whole bean back. The get*
 * methods read the cached flags, and some also check live system state.
 */
package com.landanex.business.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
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

/**
 * 手表通知配置工具类
 *
 */
object S7WearDeviceNotificationSwitchStatusUtil {
    /**
     * Telephone permissions requested and checked as one group; READ_CONTACTS is in this group and
     * in smsPermission.
     */
    val phonePermission=
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.ANSWER_PHONE_CALLS
        )
    /**
     * SMS permissions checked by clickSmsNotificationSwitch and getSmsNotificationSwitchState
     * before the SMS flag counts as on.
     */
    val smsPermission=
        arrayOf(
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CONTACTS,
        )

    /**
     * Request codes passed to startActivityForResult, so the calling Activity's onActivityResult
     * can tell which settings screen returned.
     */
    val OPEN_PHONE_PERMISSIONS = 120
    val OPEN_SMS_PERMISSIONS = 121
    val OPEN_NOTIFY_SETTING_REQUEST_CODE = 119

    /**
     * 本地关键字,方便保存对应通知配置信息
     */
    const val S7_WATCH_NOTIFICATION_CONFIG: String = "S7_watch_%s_notification_config"

    /**
     * 本地关键字，方便保存对应通知配置信息的实时响应Bean
     */
    private var bean: DeviceNotificationSwitchStatusBean? = null

	/**
	 * Both this reader and setLocalNotificationConfigData format the template with the same empty
	 * argument, so reads and writes always use one MMKV key. The result is cast to String, so the
	 * stored value must be a string.
	 */
	private fun getLocalNotificationConfigData(): String {
		val key = String.format(S7_WATCH_NOTIFICATION_CONFIG, "")
		val localJson = MmkvUtil.getParam(key, "") as String
		return localJson
	}

	/**
	 * Returns a default-constructed bean when nothing is stored. Otherwise it returns whatever
	 * Gson builds from the saved JSON.
	 */
	private fun getNotificationConfigData(): DeviceNotificationSwitchStatusBean {
		var bean=DeviceNotificationSwitchStatusBean()
		val jsonString = getLocalNotificationConfigData()
		if (StringUtils.isNotEmpty(jsonString)){
			bean = GsonUtils.fromJson<DeviceNotificationSwitchStatusBean>(
				jsonString,
				DeviceNotificationSwitchStatusBean::class.java
			)
		}

		return bean
	}

	/**
	 * Saves the whole cached bean, not just the field that changed, so every set* call overwrites
	 * all six flags on disk.
	 */
	private fun setLocalNotificationConfigData() {
		val key = String.format(S7_WATCH_NOTIFICATION_CONFIG, "")
		val jsonString = GsonUtils.toJson(bean)
		MmkvUtil.setParam(key, jsonString)
	}

    /**
     * Shows a two-button tip: the left button runs refuse, and the right button opens this app's
     * system details page. The context must be an Activity, because the right button casts it in
     * order to start the page for a result.
     */
    internal fun showPermissionsDialog(
        context: Context,
        msg: String,
        requestCode: Int,
        refuse: () -> Unit
    ) {
        DialogUtils.showDialogTip(context, content = msg, leftListener = object :
            DefaultDialogTipViewHoder.IDialogClickListener {
            override fun onClick(content: String, dialog: IDialog) {
                refuse()
            }
        }, rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
            override fun onClick(content: String, dialog: IDialog) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A "package:" URI naming this app, so the details page opens for this app and not
                // a list of apps.
                val uri = Uri.parse("package:" + AppUtils.getInstance(context).packageName)
                intent.data = uri
                (context as Activity).startActivityForResult(
                    intent,
                    requestCode
                )
            }
        })
    }



    /**
     * Saves the requested state in both branches. When notification-listener access is off, it
     * also sends the user to the access settings. A stored 1 still reads as off in
     * getNotificationSwitchState until access is granted.
     */
    fun clickNotificationSwitch(mContext: Context, dataJson: String, refuse: () -> Unit) {
        val bean =
            GsonUtils.fromJson(dataJson, DeviceNotificationSwitchStatusBean::class.java)
        if (NotificationUtils.isNotificationListenersEnabled(mContext)) {
            setNotificationSwitchState(mContext, bean.isOpenNotification)
        } else {
            setNotificationSwitchState(mContext,bean.isOpenNotification)
            NotificationUtils.gotoNotificationAccessSetting(mContext)
        }
    }

    /**
     * Saves the Other flag with no permission or system check.
     */
    fun clickOtherNotificationSwitch(mContext: Context, dataJson: String) {
        val bean =
            GsonUtils.fromJson(dataJson, DeviceNotificationSwitchStatusBean::class.java)
        setOtherNotificationSwitchState(bean.isOpenOther)
    }

    fun clickSkgNotificationSwitch(mContext: Context, dataJson: String) {
        val bean =
            GsonUtils.fromJson(dataJson, DeviceNotificationSwitchStatusBean::class.java)
        // Turning Skg on while app notifications are disabled only opens the system notification
        // screen, with request code 119, and saves nothing. Turning it off, or turning it on with
        // notifications already enabled, saves at once.
        if (bean.isOpenSkg == 1) {
            if (!NotificationUtils.isNotificationEnabled(mContext))
                NotificationUtils.openSystemNotification(
                    mContext,
                    OPEN_NOTIFY_SETTING_REQUEST_CODE
                )
            else {
                setSkgNotificationSwitchState(bean.isOpenSkg)
            }
        } else {
            setSkgNotificationSwitchState(bean.isOpenSkg)
        }
    }

    /**
     * Asks for SMS permissions only when turning the switch on without them. Turning it off, or
     * turning it on with them already granted, saves directly.
     */
    fun clickSmsNotificationSwitch(mContext: Context, dataJson: String,refuse: () -> Unit) {
        val data =
            GsonUtils.fromJson(dataJson, DeviceNotificationSwitchStatusBean::class.java)
        if (!XXPermissions.isGranted(mContext, smsPermission) && data.isOpenSms == 1) {
            XXPermissions.with(mContext).permission(smsPermission)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        // On a partial grant, such as READ_SMS but not RECEIVE_SMS, nothing is
                        // saved and the flag keeps its old value.
                        if (!allGranted) {
                            return
                        }
                        setSmsNotificationSwitchState(data.isOpenSms)
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        super.onDenied(permissions, doNotAskAgain)
                        // doNotAskAgain means the system will not show the prompt again, so each
                        // branch shows a dialog leading to app settings. Only the message text
                        // differs between the two branches.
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
                })
        } else {
            setSmsNotificationSwitchState(data.isOpenSms)
        }
    }

    /**
     * Follows the same flow as the SMS switch, using phonePermission and request code 120. Saving
     * goes through setTelephoneNotificationSwitchState, which also starts phone-state handling
     * when the state is 1.
     */
    fun clickTelephoneNotificationSwitch(mContext: Context, dataJson: String,refuse: () -> Unit) {
        val data =
            GsonUtils.fromJson(dataJson, DeviceNotificationSwitchStatusBean::class.java)
        if (!XXPermissions.isGranted(mContext, phonePermission) && data.isOpenTelephone == 1) {
            XXPermissions.with(mContext).permission(phonePermission)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        if (!allGranted) {
                            return
                        }
                        setTelephoneNotificationSwitchState(mContext,data.isOpenTelephone)
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        doNotAskAgain: Boolean
                    ) {
                        super.onDenied(permissions, doNotAskAgain)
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
                })
        } else {
            setTelephoneNotificationSwitchState(mContext,data.isOpenTelephone)
        }
    }


    /**
     * Saves the WeChat flag with no permission or system check.
     */
    fun clickWeChatNotificationSwitch(mContext: Context, dataJson: String) {
        val data =
            GsonUtils.fromJson(dataJson, DeviceNotificationSwitchStatusBean::class.java)
        setWeChatNotificationSwitchState(data.isOpenWeChat)
    }


    /**
     * 获取保存的通知配置信息
     */
    fun getNotificationConfigBean(): DeviceNotificationSwitchStatusBean {
        // Throws a NullPointerException if init() has not run yet.
        return bean!!
    }

    /**
     * Returns true only if the saved flag is 1 and listener access is on right now. For example,
     * with isOpenNotification = 1 and access revoked, it returns false.
     */
    fun getNotificationSwitchState(mContext: Context): Boolean {
        if (ObjectUtils.isNotEmpty(bean)) {
            if ((bean!!.isOpenNotification == 1) && NotificationUtils.isNotificationListenersEnabled(
                    mContext
                )
            )
                return true
        }
        return false
    }

    /**
     * Reads the saved flag only; any value other than 1 counts as off.
     */
    fun getOtherNotificationSwitchState(mContext: Context): Boolean {
        if (ObjectUtils.isNotEmpty(bean)) {
            if ((bean!!.isOpenOther == 1))
                return true
        }
        return false
    }

    fun getSkgNotificationSwitchState(mContext: Context): Boolean {
        if (ObjectUtils.isNotEmpty(bean)) {
            if ((bean!!.isOpenSkg == 1))
                return true
        }
        return false
    }
    fun getSmsNotificationSwitchState(mContext: Context): Boolean {
        if (ObjectUtils.isNotEmpty(bean)) {
            // Permissions are checked live, so a saved 1 reads as off if the user has revoked any
            // SMS permission since it was saved.
            if ((bean!!.isOpenSms == 1) && XXPermissions.isGranted(mContext,smsPermission))
                return true
        }
        return false
    }

    fun getTelephoneNotificationSwitchState(mContext: Context): Boolean {
        if (ObjectUtils.isNotEmpty(bean)) {
            // Returns true only when the saved flag is 1 and every phonePermission entry is
            // currently granted.
            if ((bean!!.isOpenTelephone == 1)&& XXPermissions.isGranted(mContext,phonePermission))
                return true
        }
        return false
    }


    /**
     * Reads the saved flag only, with no live check.
     */
    fun getWeChatNotificationSwitchState(mContext: Context): Boolean {
        if (ObjectUtils.isNotEmpty(bean)) {
            if ((bean!!.isOpenWeChat == 1))
                return true
        }
        return false
    }

    /***
     * 初始化
     */
    fun init() {
        // Replaces the cached bean with what is stored on disk. Any unsaved changes to the
        // previous instance are dropped.
        bean = getNotificationConfigData()
    }

    /**
     * If init() has not run, the field update is skipped, but the listener toggle and the save
     * still happen.
     */
    fun setNotificationSwitchState(mContext: Context, state: Int) {
        bean?.let {
            it.isOpenNotification = state
        }
        if (state == 1){
            // Runs only when turning the switch on; turning it off only saves the flag.
            NotificationUtils.toggleNotificationListenerService(mContext)
        }
        setLocalNotificationConfigData()
    }

    /**
     * Like the other simple setters, it updates the cached field if a bean is loaded and then
     * writes the whole bean.
     */
    fun setOtherNotificationSwitchState(state: Int) {
        bean?.let {
            it.isOpenOther = state
        }
        setLocalNotificationConfigData()
    }

    fun setSkgNotificationSwitchState(state: Int) {
        bean?.let {
            it.isOpenSkg = state
        }
        setLocalNotificationConfigData()
    }

    fun setSmsNotificationSwitchState(state: Int) {
        bean?.let {
            it.isOpenSms = state
        }
        setLocalNotificationConfigData()
    }

    /**
     * The phone-state setup runs only for state 1; other values just update and save the flag.
     */
    fun setTelephoneNotificationSwitchState(mContext: Context, state: Int) {
        bean?.let {
            it.isOpenTelephone = state
        }
        if (state == 1){
            PhoneStateUtils.initPhoneState(mContext)
        }
        setLocalNotificationConfigData()
    }

    /**
     * Updates the WeChat field on the cached bean if one is loaded, then saves the whole bean.
     */
    fun setWeChatNotificationSwitchState(state: Int) {
        bean?.let {
            it.isOpenWeChat = state
        }
        setLocalNotificationConfigData()
    }

}
