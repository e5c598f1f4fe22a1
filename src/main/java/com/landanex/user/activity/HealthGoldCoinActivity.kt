/*
 * Hosts a web page, whose address the router injects under "h5Url", that offers a check-in
 * reminder. It keeps the page's reminder switch in step with the stored setting and the system
 * notification permission. After the first page load it asks the view model for the stored state.
 * When the page turns the reminder on, it checks notification permission and either saves the
 * state or offers a dialog that leads to system settings, rechecking on return. Every path,
 * including failed requests and declining the dialog, ends in setCheckInReminder, which pushes the
 * effective value back to the page.
 */
package com.landanex.user.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.landanex.common.base.activity.BaseWebActivity
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.ext.parseState
import com.landanex.common.utils.DialogUtils
import com.landanex.business.utils.NotificationUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.user.R
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.user.viewmodel.request.HealthGoldCoinViewModel
import kotlin.jvm.JvmField

@Route(path = "/user/healthGoldCoin")
class HealthGoldCoinActivity:BaseWebActivity<HealthGoldCoinViewModel>(){

    /**
     * Filled by ARouter.inject in initView and null before that.
     */
    @Autowired(name = "h5Url")
    @JvmField
    var activityH5Url:String?=null

    override val url: String?
        get() = activityH5Url

    override fun initView(savedInstanceState: Bundle?) {
        // Injection runs before super.initView so that url already returns the injected address
        // during the base initialization.
        ARouter.getInstance().inject(this)
        super.initView(savedInstanceState)
    }

    override fun createObserver() {
        // Result of the initial state query; a null payload or a failed call is reported to the
        // page as off.
        mViewModel.healthCoinNotifyRelease.observe(this) { resultState ->
            parseState(resultState, {
                if(it==null){
                    setCheckInReminder()
                }else{
                    setCheckInReminder(it.notify)
                }
            }, {
                //接口调用失败直接不响应通知
                setCheckInReminder()
            })
        }
        // Result of saving the state; on success it toasts which way the reminder was set, then
        // echoes the saved value to the page.
        mViewModel.updateHealthCoinNotifyRelease.observe(this) { resultState ->
            parseState(resultState, {
                if(it==null){
                    setCheckInReminder()
                }else{
                    if(it.notify){
                        showToast(ResourceUtils.getString(R.string.m_health_gold_5))
                    }else{
                        showToast(ResourceUtils.getString(R.string.m_health_gold_6))
                    }
                    setCheckInReminder(it.notify)
                }
            }, {
                //接口调用失败直接不响应通知
                setCheckInReminder()
            })
        }
    }

    /**
     * Page messages go through the base handling first, then are dispatched by type; any other
     * type is ignored here.
     */
    override fun jsImp(params: Any) {
        super.jsImp(params)
        if(params is ComWebViewBean){
            when(params.type){
                "gotoHealthReportPage"->gotoHealthReportPage()
                "checkInReminder"->checkInReminder(params)
            }
        }
    }

    override fun firstLoadComplete() {
        // The state is queried only once the page has loaded, so the page is there to receive the
        // later getCheckInReminder call.
        mViewModel.getHealthCoinNotifyState()
    }

    /**
     * 查看我的健康报告
     */
    private fun gotoHealthReportPage(){
        showActivity(HealthReportActivity::class.java)
    }


    /**
     * h5传递是否打开签到提醒
     */
    private fun checkInReminder(params: ComWebViewBean){
        // toBoolean gives true only for "true" in any letter case; any other text counts as
        // turning the reminder off.
        val isCheckIn=params.data.toBoolean()
        // Turning on needs notification permission first, while turning off is saved directly.
        if(isCheckIn){
            if(NotificationUtils.isNotificationEnabled(this)){
                mViewModel.updateHealthCoinNotifyState(isCheckIn)
            }else{
                showOpenNotifyDialog()
            }
        }else{
            mViewModel.updateHealthCoinNotifyState(isCheckIn)
        }
    }

    /**
     *提示开启通知
     */
    private fun showOpenNotifyDialog(){
        val title=getString(R.string.m_health_gold_1)
        val content=getString(R.string.m_health_gold_2)
        val noContent=getString(R.string.m_setting_7)
        val yesContent=getString(R.string.m_health_gold_3)
        val yesContentColor=R.color.green_42D7C8
        // Declining resets the page switch to off without saving anything.
        val noListener= object : DefaultDialogTipViewHoder.IDialogClickListener {
            override fun onClick(content: String, dialog: IDialog) {
                setCheckInReminder()
            }

        }
        val yesListener=object : DefaultDialogTipViewHoder.IDialogClickListener {
            override fun onClick(content: String, dialog: IDialog) {
                // The request code lets onActivityResult recognise the return from system
                // settings.
                NotificationUtils.openSystemNotification(this@HealthGoldCoinActivity,ActivityRequestCode.OPEN_NOTIFY_SETTING_REQUEST_CODE.code)
            }

        }
        DialogUtils.showDialogTip(
            this,
            title,
            content,
            leftBtnStr=noContent,
            rightBtnStr = yesContent,
            rightBtnColor=yesContentColor,
            leftListener = noListener,
            rightListener = yesListener
        )
    }

    /**
     * 把签到提醒状态同步给h5（需已开启系统通知）
     */
    internal fun setCheckInReminder(isCheckIn:Boolean=false){
        // The page sees on only when permission is granted too, so a stored true with
        // notifications disabled is sent as "false".
        val checkInReminder=NotificationUtils.isNotificationEnabled(this) && isCheckIn
        browser.jsAccessEntrace.quickCallJs("getCheckInReminder",checkInReminder.toString())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from settings, granted permission saves true; otherwise the page switch is reset to
        // off.
        if(requestCode==ActivityRequestCode.OPEN_NOTIFY_SETTING_REQUEST_CODE.code){
            if(NotificationUtils.isNotificationEnabled(this)){
                mViewModel.updateHealthCoinNotifyState(true)
            }else{
                setCheckInReminder()
            }
        }
    }

}
