/*
 * Shows the account-cancellation confirmation screen, where tapping continue asks
 * confirmLogoutViewModel to unsubscribe and createObserver watches its unsubscribeLiveViewModel
 * result. When parseState reports success with a null payload, logoutClean broadcasts a
 * connection-state event and then runs the cancel-account logout. initView also attaches the
 * loading observer, ties the device-reminder view model to the activity lifecycle, and reads the
 * stored reminder JSON into oldRemindEvent.
 */
package com.landanex.user.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.r6.event.ConnectStateEvent
import com.landanex.business.bean.LocalDeviceUseRemindBean
import com.landanex.business.utils.DeviceUseRemindUtil
import com.landanex.business.utils.LoginOutUtil
import com.landanex.business.viewmodel.DeviceUseRemindViewModel
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.enums.LoginOutType
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.GsonUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.user.R
import com.landanex.user.databinding.ActivityUnsubscribeBinding
import com.landanex.user.viewmodel.request.ConfirmLogoutViewModel

class ConfirmLogoutActivity : TopBarBaseActivity<ConfirmLogoutViewModel, ActivityUnsubscribeBinding>() {
    private val confirmLogoutViewModel: ConfirmLogoutViewModel by viewModels()
    private val mDeviceUseRemindViewModel by viewModels<DeviceUseRemindViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        // Registers confirmLogoutViewModel, the same instance whose ConfirmUnsubscribe runs on
        // continue and whose result createObserver observes.
        addLoadingObserve(confirmLogoutViewModel)
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = ""
            )
        )
        lifecycle.addObserver(mDeviceUseRemindViewModel)
        // Parses the locally stored reminder JSON string into a LocalDeviceUseRemindBean kept in
        // oldRemindEvent.
        oldRemindEvent = GsonUtils.fromJson(DeviceUseRemindUtil.localDeviceUsrRemind, LocalDeviceUseRemindBean::class.java)
    }

    override fun layoutId() = R.layout.activity_confirm_logout



    override fun initListener() {
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.btnContinue)) {
            when (it.id) {
                R.id.btnContinue -> {
                    ClickContinue()
                }
            }
        }
    }

    private fun ClickContinue() {
        confirmLogoutViewModel.ConfirmUnsubscribe()
    }


    /**
     * 退出登录信息清除
     */
    fun logoutClean() {
        // The state value 3 is posted on the connect_r6_state channel before logOut runs with the
        // cancel-account type.
        LiveEventBus.get<ConnectStateEvent>("connect_r6_state").post(ConnectStateEvent(3))
        LoginOutUtil.logOut(type = LoginOutType.TYPE_CANCEL_ACCOUNT.type)
    }

    override fun createObserver() {

        confirmLogoutViewModel.run {
            unsubscribeLiveViewModel.observe(this@ConfirmLogoutActivity) { resultState ->
                parseState(resultState, {
                    // Only a successful result whose payload is null triggers cleanup; a non-null
                    // success payload does nothing here.
                    if (it==null){
                        logoutClean()
                    }
                })

            }
        }
    }



    private var oldRemindEvent: LocalDeviceUseRemindBean? = null

}
