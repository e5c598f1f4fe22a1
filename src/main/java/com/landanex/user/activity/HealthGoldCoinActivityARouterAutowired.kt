package com.landanex.user.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HealthGoldCoinActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Fills activityH5Url from the "h5Url" extra the route carries; without it the field keeps its value.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substituteObj = target as HealthGoldCoinActivity
        substituteObj.activityH5Url =
            substituteObj.intent.extras?.getString("h5Url", substituteObj.activityH5Url)
                ?: substituteObj.activityH5Url
    }
}
