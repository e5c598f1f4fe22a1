/*
 * When ARouter injects a JkyyVideoPlayActivity, this reads its Parcelable "entity" intent extra
 * into videoPlayBean.
 */
package com.landanex.home.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JkyyVideoPlayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if the target is any other type, so this class must only be used for
        // this activity.
        val substitute = target as JkyyVideoPlayActivity
        substitute.videoPlayBean = substitute.intent.getParcelableExtra("entity")
    }
}
