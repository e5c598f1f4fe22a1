/*
 * Shows a web page on top of WebCommonBusinessActivity, reading the URL, extra request parameters
 * and a back-key mode from intent extras. Messages from the page arrive as ComWebViewBean through
 * jsImp, and their type string picks an action. The actions are returning a detection role to the
 * caller, cancelling authorisation, opening an external app or browser, or returning to the
 * control page. Role results come back as RESULT_OK with key_detection_role and state extras,
 * while the control-page return is RESULT_CANCELED with no data.
 */
package com.landanex.business.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import com.blankj.utilcode.util.AppUtils
import com.landanex.business.utils.LoginOutUtil
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.enums.WebBackOperationType
import com.landanex.common.utils.activitymessenger.extraAct

/**
 * <pre>
 *     desc : 检测商城
 * </pre>
 */
class WebActivity : WebCommonBusinessActivity<BaseViewModel>() {

    private var h5Url: String? by extraAct("h5Url")

    private var param: HashMap<String, String>? by extraAct("param")

    /**
     * When the extra is absent, the mode falls back to TYPE_DEFAULT_BACK.
     */
    private var backOperationType: Int by extraAct("key_back_operation_type", WebBackOperationType.TYPE_DEFAULT_BACK.type)

    override fun getUrl(): String? = h5Url

    override fun getComParam(): HashMap<String, String> {
            // The passed map is changed in place, and the base parameters win on shared keys.
            // Example: param {a=1} and base {a=2, b=3} give {a=2, b=3}. Without param only the
            // base map is used.
            return param?.also {
                it.putAll(super.getComParam())
            } ?: super.getComParam()
        }

    override fun jsImp(content: Any) {
        // The base handling always runs first; any content that is not a ComWebViewBean, or has an
        // unlisted type, gets no extra action here.
        super.jsImp(content)
        when (content) {
            is ComWebViewBean -> {
                when (content.type) {
                    "gotoAgainTestPage" -> {
                        goToSelfTestPage(content)
                    }
                    "deauthorization" -> {
                        LoginOutUtil.cancelAuthorization()
                    }
                    "gotoOthersTestPage" -> {
                        goToOtherTestPage(content)
                    }
                    "callLtpdApp" -> {
                        goToLtpdApp(content)
                    }
                    "gotoControlPage" -> {
                        goToControlPage()
                    }
                }
            }
            else -> {}
        }

    }

    /**
     * In the default mode the web page handles the key first and the normal key handling is only
     * the fallback. The finish and scoring modes act on the back key only; other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (backOperationType) {
            WebBackOperationType.TYPE_DEFAULT_BACK.type -> {
                // The || stops early, so the normal key handling runs only when the browser did
                // not consume the key.
                val yes = browser.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event)

                return yes
            }
            WebBackOperationType.TYPE_DEFAULT_FINISH.type -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
                finish()
                return true
            }
            WebBackOperationType.TYPE_SCORING_RESULTS.type -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
                goToControlPage()
                return true
            }
            else ->{
                return super.onKeyDown(keyCode, event)
            }
        }



    }

    /**
     * 返回本人检测页面，检测角色为 0
     */
    private fun goToSelfTestPage(bean: ComWebViewBean) {
        val intent = Intent().apply {
            putExtra("key_detection_role", 0)
            putExtra("state", bean.state)
        }
        // The caller gets the same result code as for the other-person page. The role extra tells
        // the two apart.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 跳到他人检测的页面，检测角色为 1
     */
    private fun goToOtherTestPage(bean: ComWebViewBean) {
        val intent = Intent().apply {
            putExtra("key_detection_role", 1)
            putExtra("state", bean.state)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     *  已安装目标应用时通过 scheme 打开，否则用系统浏览器打开 data
     */
    private fun goToLtpdApp(bean: ComWebViewBean) {
        // Uses the installed-app check to choose between launching the app by URI and opening
        // bean.data in a browser.
        if (AppUtils.isAppInstalled("com.mld.mulan")) {
            val intent = Intent()
            intent.data = Uri.parse("ltpd://com.mld.mulan/SplashActivity?from=1&index=2")
            // NEW_TASK makes the target app start in its own task rather than on top of this one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            gotoSystemBrowser(bean.data)

        }
    }

    /**
     *  返回检测控制界面
     */
    private fun goToControlPage() {
        // No extras are attached, which lets the caller tell this apart from the test-page
        // results.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
    /**
     * 跳转到系统浏览器
     */
    private fun gotoSystemBrowser(url: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val content_url = Uri.parse(url)
        intent.data = content_url
        // The chooser lets the user pick a browser each time instead of using a default handler.
        startActivity(Intent.createChooser(intent, "请选择一款浏览器"))
    }
}
