/*
 * Fills TeachingPlayerActivity's routed fields from its launching intent when ARouter.inject is
 * called on it. Each field keeps its current value when its extra is missing: the strings through
 * a getString default plus an elvis fallback when the extras bundle itself is null, orientation
 * through the getIntExtra default.
 */
package com.landanex.teaching.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeachingPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as TeachingPlayerActivity
        substitute.playerUrl = substitute.intent.extras?.getString("playerUrl", substitute.playerUrl)?:substitute.playerUrl
        substitute.titleStr = substitute.intent.extras?.getString("title", substitute.titleStr)?:substitute.titleStr
        substitute.orientation = substitute.intent.getIntExtra("PLAY_VIDEO_ORIENTATION", substitute.orientation)
    }
}
