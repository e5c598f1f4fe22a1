/*
 * Copies the "feedbackTypeName" intent extra into the activity's field, keeping the field's
 * current value when the extras or that key are missing.
 */
package com.landanex.user.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HelpAndFeedbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than HelpAndFeedbackActivity fails on this cast.
        val substituteObj = target as HelpAndFeedbackActivity
        substituteObj.feedbackTypeName =
            substituteObj.intent.extras?.getString("feedbackTypeName", substituteObj.feedbackTypeName)
                ?: substituteObj.feedbackTypeName
    }
}
