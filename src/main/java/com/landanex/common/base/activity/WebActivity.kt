/*
 * Hosts a web page with its URL and extra parameters read from intent extras, and turns some JS
 * messages into activity results. gotoControlPage finishes with RESULT_CANCELED. The two test-page
 * messages finish with RESULT_OK, carrying key_detection_role (1 for others, 0 for self) and the
 * bean's state. onKeyDown picks the back behaviour from key_back_operation_type: let the browser
 * handle it, finish, or leave as gotoControlPage does.
 */
package com.landanex.common.base.activity

import android.content.Intent
import android.view.KeyEvent
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.enums.WebBackOperationType
import com.landanex.common.utils.activitymessenger.extraAct

/**
 * desc: webactivity
 *
 */
class WebActivity : BaseWebActivity<BaseViewModel>() {
    private var h5Url:String? by  extraAct("h5Url")
    private var param:HashMap<String,String>? by  extraAct("param")
    private var backOperationType:Int by  extraAct("key_back_operation_type",WebBackOperationType.TYPE_DEFAULT_BACK.type)

    override fun getUrl(): String? {
        return h5Url
    }

    override fun getComParam(): HashMap<String,String> {
        // A passed map receives the base parameters in place, and putAll lets base values win on
        // equal keys: param {a=1} with base {a=2, b=3} gives {a=2, b=3}. Without param, the base
        // map alone is returned.
        return param?.apply {
            putAll(super.getComParam())
        }?:super.getComParam()
    }
    override fun jsImp(content: Any) {
        // Base handling of the message happens before any finish below.
        super.jsImp(content)
        if (content is ComWebViewBean) {
            val bean = content
            // Unrecognized types fall through with no action.
            when (bean.type) {
                "gotoControlPage" -> goToControlPage()
                "gotoOthersTestPage" -> goToOtherTestPage(bean)
                "gotoAgainTestPage" -> goToSelfTestPage(bean)
            }
        }
    }

    /**
     * 测量页面重定向至量表页面
     */
    private fun goToControlPage(){
            setResult(RESULT_CANCELED)
            finish()

    }

    /**
     * 为他人测量页面重定向
     */
    private fun goToOtherTestPage(bean: ComWebViewBean) {
            val intent = Intent()
            intent.putExtra("key_detection_role", 1)
            intent.putExtra("state", bean.state)
            setResult(RESULT_OK, intent)
            finish()

    }

    /**
     * 重新为自己测量界面重定向
     * @param bean
     */
    private fun goToSelfTestPage(bean: ComWebViewBean) {
            val intent = Intent()
            intent.putExtra("key_detection_role", 0)
            intent.putExtra("state", bean.state)
            setResult(RESULT_OK, intent)
            finish()

    }

    /**
     *处理返回事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The finish and scoring branches act on the back key only; other keys go to super.
        when(backOperationType){
            WebBackOperationType.TYPE_DEFAULT_BACK.type -> {
               // Only a key the browser reports as unhandled reaches the activity's default
               // handling.
               if (!browser.handleKeyEvent(keyCode, event)) {
                   return super.onKeyDown(keyCode, event)
               }
            }
            WebBackOperationType.TYPE_DEFAULT_FINISH.type -> if (keyCode == KeyEvent.KEYCODE_BACK) finish() else return super.onKeyDown(keyCode, event)
            // Back ends the screen with RESULT_CANCELED, the same as the gotoControlPage message.
            WebBackOperationType.TYPE_SCORING_RESULTS.type->if (keyCode == KeyEvent.KEYCODE_BACK) goToControlPage() else return super.onKeyDown(keyCode, event)
            else -> return super.onKeyDown(keyCode, event)
        }
        // Reached by every branch that did not return, so the key counts as consumed, including
        // when the browser handled it.
        return true
    }

}
