/*
 * Runs the settings screen: it shows the app version and sends each settings row to its own screen
 * or action. initListener binds every clickable row to one shared handler, which picks the action
 * by view id. initView sets the toolbar and the visible sections, ties the device-use reminder
 * view model to this activity's lifecycle, and loads the stored reminder JSON into oldRemindEvent.
 * Logging out goes through a confirm dialog: its right button calls LoginOutUtil.logOut and then
 * posts a connection-state event on the bus.
 */
package com.landanex.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.landanex.business.activity.WebActivity
import com.landanex.business.bean.LocalDeviceUseRemindBean
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.business.utils.DeviceUseRemindUtil
import com.landanex.business.viewmodel.DeviceUseRemindViewModel
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.business.utils.LoginOutUtil
import com.landanex.common.enums.LoginOutType
import com.landanex.user.R
import com.landanex.user.databinding.ActivitySettingBinding
import com.landanex.user.viewmodel.request.AboutFutureWearModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.r6.event.ConnectStateEvent

class SettingActivity : TopBarBaseActivity<AboutFutureWearModel, ActivitySettingBinding>() {
	/**
	 * Added as a lifecycle observer in initView, so it gets this activity's lifecycle callbacks.
	 */
	private val mDeviceUseRemindViewModel by viewModels<DeviceUseRemindViewModel>()
	/**
	 * Parsed from the stored reminder JSON in initView, and null until then.
	 */
	private var oldRemindEvent: LocalDeviceUseRemindBean? = null

	override fun layoutId(): Int {
		return R.layout.activity_setting
	}

	override fun createObserver() {}

	override fun initListener() {
		setOnclickNoRepeat(
			findViewById(R.id.btnQuit),
			findViewById<RelativeLayout>(R.id.llFeed),
			findViewById(R.id.rl_cn_about),
			findViewById(R.id.rl_cn_about),
			findViewById(R.id.rl_feed_back),
			findViewById<RelativeLayout>(R.id.rlLogOutUser),
			findViewById<RelativeLayout>(R.id.rlEnLogOutUser),
			findViewById<RelativeLayout>(R.id.rlAuthorManage),
			findViewById(R.id.rl_privacy_and_terms),
			findViewById(R.id.tv_log_out),
			findViewById(R.id.llH5DebugHelp),
		) {
			// Some actions are bound to two ids, so either of the two rows starts the same action.
			when (it.id) {
				R.id.rlEnLogOutUser,R.id.rlLogOutUser -> {
					onClickUnsubscribe()
				}
				R.id.rlAuthorManage -> {//第三方授权管理
					onClickAuthorManage()
				}
				R.id.llH5DebugHelp -> openH5DebugHelpActivity()
				R.id.rl_cn_about -> clickAboutFutureW()
				R.id.rl_feed_back,R.id.llFeed -> clickProblemFeedback()
				R.id.rl_privacy_and_terms -> clickPrivacy()
				R.id.tv_log_out,R.id.btnQuit -> ckickQuit()
			}
		}
	}

	override fun initView(savedInstanceState: Bundle?) {
		setToolbar(
			CustomToolBarBean(
				isNeedBackImg = true,
				titleResource = getString(R.string.m_setting_1),
				isNeedLine = false
			)
		)
		// Shown here in code no matter what the layout XML sets for this section.
		findViewById<LinearLayout>(R.id.ll_ovrseas_setting).visibility = View.VISIBLE
		// The version name from AppUtils is put into the m_about_3 string, so the text and the
		// version are in one localized string.
		findViewById<TextView>(R.id.tv_version).text = getString(R.string.m_about_3, AppUtils.getAppVersionName())
		// Hidden here, so its click branch runs only if the row is made visible again.
		findViewById<RelativeLayout>(R.id.llH5DebugHelp).visibility = View.GONE
		// Registering the view model lets it react to this activity's lifecycle events.
		lifecycle.addObserver(mDeviceUseRemindViewModel)
		oldRemindEvent = GsonUtils.fromJson(DeviceUseRemindUtil.localDeviceUsrRemind, LocalDeviceUseRemindBean::class.java)
	}

	/**
	 * 关于
	 */
	private fun clickAboutFutureW(){
		showActivity(AboutusActivity::class.java)
	}

	/**
	 * 隐私协议
	 */
	private fun clickPrivacy(){
		showActivity(PrivacyActivity::class.java)
	}

	/**
	 * 问题反馈
	 */
	private fun clickProblemFeedback(){
		// 点击意见反馈
		DataAcquisitionUtil.getInstance().clickFeedbackEvent()
		showActivity(ProblemFeedbackActivity::class.java)
	}

	/**
	 * 退出
	 */
	private fun ckickQuit(){
		// Only the right button gets a listener, so logout happens only after the user confirms
		// with it.
		DialogUtils.showDialogTip(
			this,
			getString(R.string.c_dialog_18),
			getString(R.string.c_dialog_19),
			rightBtnStr = getString(R.string.m_setting_7),
			leftBtnStr = getString(R.string.m_setting_8),
			rightBtnColor = R.color.text_red,
			rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
				override fun onClick(content: String, dialog: IDialog) {
					// Logout runs before the state event is posted, so "connect_r6_state"
					// listeners get the event after the account has been logged out.
					LoginOutUtil.logOut(type = LoginOutType.TYPE_ACCOUNT_EXIT.type)
					// 3: R6 disconnected state
					LiveEventBus.get<ConnectStateEvent>("connect_r6_state").post(ConnectStateEvent(3))
				}
			})
	}
	/**
	 * 注销账户
	 */
	private fun onClickUnsubscribe() {
		showActivity(UnsubscribeActivity::class.java)
	}

	/**
	 * 第三方授权管理
	 */
	private fun onClickAuthorManage(){
		// WebActivity reads the page address from the "h5Url" extra, and here it comes from
		// ParamsUtils' appDeauthorizationUrl.
		startActivity(
			Intent(this, WebActivity::class.java).putExtras(
				"h5Url" to ParamsUtils.get().appDeauthorizationUrl,
			)
		)
	}


	/**
	 * 打开H5问题帮助列表
	 */
	fun openH5DebugHelpActivity() {
		// This uses the activitymessenger extension, which takes the context and the target class.
		startActivity(this, H5DebugHelpActivity::class.java)
	}

}
