/*
 * Copies the pageIndex route extra into a HealthyTaskGuideActivity. When the extra is missing,
 * getIntExtra returns the field's current value, which is -1 unless already changed.
 */
package com.landanex.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route parameters of HealthyTaskGuideActivity.
 */
class `HealthyTaskGuideActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw.
        val substitute = target as HealthyTaskGuideActivity
        substitute.pageIndex =
            substitute.intent.getIntExtra("pageIndex", substitute.pageIndex)
    }
}
