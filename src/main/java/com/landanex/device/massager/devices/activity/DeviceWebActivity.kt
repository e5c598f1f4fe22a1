/*
 * Hosts an H5 page inside the shared web business activity and reports the page's choices back to
 * the caller through activity results. The intent supplies the page URL, an optional parameter map
 * merged into the common parameters, a bottom button label with its operation type, and a back-key
 * mode. Messages from the page arrive in jsImp, and three type strings map to finishing with
 * RESULT_CANCELED, or with RESULT_OK plus a detection role and state. The footer reads footBtnStr,
 * so its label only shows if initIntentData has already filled it. The back-key mode picks one of
 * the onKeyDown branches.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import com.landanex.business.activity.WebCommonBusinessActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.MessageEvent
import com.landanex.common.bean.enums.WebBackOperationType
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.EventBusUtil
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.button.ButtonView
import com.landanex.device.R
import com.landanex.device.massager.enum_.DeviceCustomIntentPutCode
import com.landanex.device.module.conversiondata.business.device.enums.FootBtnOperateType

import java.util.HashMap

class DeviceWebActivity : WebCommonBusinessActivity<BaseViewModel>() {

    /**
     * h5链接；
     */
    private var h5Url: String? by extraAct("h5Url")

    //参数
    private var paramDevice: HashMap<String, String>? = null

    /**
     * 底部按钮文本
     */
    private var footBtnStr: String? = null


    /**
     * 底部按钮操作类型
     */
    private var footBtnOperateType = -1

    /**
     * 底部按钮
     */
    private var footBtn: ButtonView? = null

    /**
     * Read from the launching intent and defaults to TYPE_DEFAULT_BACK, so callers that pass
     * nothing get browser-first back handling in onKeyDown.
     */
    private var backOperationType: Int by extraAct(
        "key_back_operation_type",
        WebBackOperationType.TYPE_DEFAULT_BACK.type
    )

    /**
     * 底部按钮点击事件
     */
    private fun clickFootBtn() {
        // Only the reconnect-pairing operation type acts; any other value, including the -1
        // default from initIntentData, makes the click do nothing. The event is sticky, so a
        // subscriber that registers after this page closes still receives it.
        if (footBtnOperateType == FootBtnOperateType.FOOT_OPERATE_CONNECTION_PAIRING.key) {
            //重连
            EventBusUtil.sendStickyEvent(
                MessageEvent(
                    MessageEventCode.EVENT_CODE_RETRY_CONNECTION_PAIRING.code,
                    true
                )
            )
            finish()
            // Zero animation resources close the page without a transition animation.
            overridePendingTransition(0, 0)
        }


    }

    /**
     * 回到控制页面。
     */
    private fun goToControlPage() {
        // Finishes with no data intent, so the caller only sees the cancelled code. The
        // scoring-results back key also ends up here.
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * 开始代测。
     */
    private fun goToOtherTestPage(mBean: ComWebViewBean) {
        val nowIntent = Intent()
        // Role 1 marks detection for someone else; goToSelfTestPage sends 0 under the same key.
        nowIntent.putExtra("key_detection_role", 1)
        nowIntent.putExtra("state", mBean.state)
        setResult(RESULT_OK, nowIntent)
        finish()
    }

    /**
     * 开始自测。
     */
    private fun goToSelfTestPage(mBean: ComWebViewBean) {
        val nowIntent = Intent()
        nowIntent.putExtra("key_detection_role", 0)
        nowIntent.putExtra("state", mBean.state)
        //state 2:为修改状态
        nowIntent.putExtra(
            DeviceCustomIntentPutCode.IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE.nameStr,
            mBean.state == "2"
        )
        // For example, state "2" sends true for the update-personal-info flag, and any other
        // state, including null, sends false.
        setResult(RESULT_OK, nowIntent)
        finish()
    }


    override fun addFootContainer(): View? {
        val footView =
            LayoutInflater.from(this).inflate(R.layout.view_comm_foot_btn, null)
        footBtn = footView.findViewById<ButtonView?>(R.id.footBtn)
        footBtn!!.text = footBtnStr.orEmpty()
        // A null label is treated as empty, so the button is hidden (GONE) unless a non-empty
        // footBtnStr was passed.
        footBtn!!.visibility =
            if (StringUtils.isNotEmpty(footBtnStr.orEmpty())) View.VISIBLE else View.GONE
        return footView
    }


    override fun getComParam(): HashMap<String, String> {
        // When a "param" map came in, the base parameters are merged into that same map, and on a
        // clash the base value wins. Each call merges again into the stored map. Without a map,
        // the base parameters are returned alone.
        val rMap = paramDevice
        if (rMap != null) {
            rMap.putAll(super.getComParam())
        }
        return rMap ?: super.getComParam()
    }


    override fun getUrl(): String? {
        return h5Url
    }

    override fun initIntentData() {
        // The extra is assumed to be a String-to-String map; the cast is unchecked.
        if (intent.getSerializableExtra("param") != null) {
            paramDevice =
                intent.getSerializableExtra("param") as HashMap<String, String>
        }
        footBtnStr = intent.getStringExtra("footBtnStr")
        // -1 means no operation, because clickFootBtn only acts on the pairing key.
        footBtnOperateType = intent.getIntExtra("footBtnOperateType", -1)

    }

    override fun initListener() {
        // The click guard comes from setOnclickNoRepeat; dispatch is by view id, and only the
        // footer button is handled.
        setOnclickNoRepeat(footBtn) {
            when (it.id) {
                R.id.footBtn -> {
                    //跳转底部按钮事件
                    clickFootBtn()
                }

            }
        }
    }

    override fun jsImp(content: Any) {
        // The base class sees every message first. Only ComWebViewBean content is routed here, and
        // unknown type strings are ignored.
        super.jsImp(content)

        if (content !is ComWebViewBean) return


        when (content.type) {
            "gotoControlPage" -> {
                goToControlPage()
            }

            "gotoAgainTestPage" -> {
                //开始自测
                goToSelfTestPage(content)
            }

            "gotoOthersTestPage" -> {
                //开始代测
                goToOtherTestPage(content)
            }

        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (backOperationType){
            WebBackOperationType.TYPE_DEFAULT_BACK.type -> {
                // The browser gets the key first, for example to step back in its own history;
                // only an unhandled key reaches the activity.
                if (browser.handleKeyEvent(keyCode, event)) {
                    true
                }else{
                    super.onKeyDown(keyCode, event)
                }
            }

            // The back key is consumed here and the page closes without giving the browser a chance.
            WebBackOperationType.TYPE_DEFAULT_FINISH.type -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
                finish()
                true
            }

            // Back behaves like the page's gotoControlPage message and finishes with
            // RESULT_CANCELED; other keys go to the default handling.
            WebBackOperationType.TYPE_SCORING_RESULTS.type -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
                goToControlPage()
                true
            }
            else ->{
                // Unknown back modes fall back to plain activity key handling without consulting
                // the browser.
                super.onKeyDown(keyCode, event)
            }
        }
    }


}
