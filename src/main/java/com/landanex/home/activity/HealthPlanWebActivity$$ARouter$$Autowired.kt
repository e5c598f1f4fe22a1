/*
 * Copies the h5Url route extra into a HealthPlanWebActivity. The field keeps its current value
 * when the intent has no extras or the key is absent.
 */
package com.landanex.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route parameters of HealthPlanWebActivity.
 */
class `HealthPlanWebActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target that is not a HealthPlanWebActivity.
        val substitute = target as HealthPlanWebActivity
        substitute.h5Url=if(substitute.intent.getExtras() == null) substitute.h5Url else substitute.intent.extras!!.getString("h5Url",substitute.h5Url)
    }
}
